/*
 * Interpolates linearly between two BigDecimal animation values as start + (end − start) ×
 * fraction. For example, 10 to 20 at fraction 0.25 gives 12.50.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

class BigDecimalEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal startBigDecimal = (BigDecimal) startValue;
        BigDecimal endBigDecimal = (BigDecimal) endValue;
        // The fraction passes through its decimal string, so BigDecimal gets 0.25 and not the
        // float's binary expansion.
        return endBigDecimal.subtract(startBigDecimal).multiply(new BigDecimal(fraction + "")).add(startBigDecimal);
    }
}

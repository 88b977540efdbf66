package com.belvelia.global_phone_call.free2022.appData.widget;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

class BigDecimalEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal startBigInteger = (BigDecimal) startValue;
        BigDecimal endBigInteger = (BigDecimal) endValue;
        // start + (end - start) * fraction. Going through the float's string form keeps 0.1f as
        // "0.1" rather than its binary expansion.
        BigDecimal outValue = endBigInteger.subtract(startBigInteger).multiply(new BigDecimal(fraction + "")).add(startBigInteger);
        return outValue;
    }
}

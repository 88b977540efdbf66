package com.belvelia.global_phone_call.free2022.appData.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows a number by counting from the value shown before (0 the first time) up to the value
 * given, over one second. Text that is not a number is shown as it is.
 */
public class NumberRunningTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    /**
     * The last number given; the next count starts from it.
     */
    private BigDecimal mCurrent = BigDecimal.ZERO;
    private ValueAnimator mAnimator;

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts up to content, e.g. "120" shows 0, 12, 57 ... 120. The same value again only
     * re-shows it, so a resume or a tab switch does not restart the count.
     */
    public void setContent(final String content) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final BigDecimal end;
        try {
            end = new BigDecimal(content);
        } catch (NumberFormatException e) {
            // "" before the preferences exist, or any other text.
            setText(content);
            return;
        }
        if (end.compareTo(mCurrent) == 0) {
            setText(content);
            return;
        }
        final int scale = Math.max(end.scale(), 0);
        mAnimator = ValueAnimator.ofObject(new BigDecimalEvaluator(), mCurrent, end);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            BigDecimal value = (BigDecimal) animation.getAnimatedValue();
            setText(value.setScale(scale, RoundingMode.DOWN).toPlainString());
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also reached on cancel, so the text always ends on the exact value given.
                setText(content);
            }
        });
        mCurrent = end;
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}

package com.belvelia.global_phone_call.free2022.appData.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.belvelia.global_phone_call.free2022.appData.util.Util;

/**
 * The prize wheel inside LuckPanLayout: eight slices of credits, slice 0 at the top and the rest
 * clockwise, in the order of TurnTableFragment's prize table (pointsArr). The slice under the
 * top of the wheel (12 o'clock) is the one landed on.
 */
public class RotatePan extends View {

    /**
     * Same values and order as TurnTableFragment.pointsArr: the slice at index i shows
     * POINTS[i] and rotate(i, ...) stops on it.
     */
    private static final int[] POINTS = {5, 10, 20, 50, 100, 2, 200, 500};
    private static final float SLICE_ANGLE = 360f / POINTS.length;
    private static final int[] COLORS = {Color.parseColor("#FFD23F"), Color.parseColor("#FE6026")};
    private static final int TURNS = 6;
    private static final long DURATION = 4000;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * How far the wheel is turned clockwise, in degrees.
     */
    private float mAngle;
    private ValueAnimator mAnimator;

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(Util.sp2px(context, 18));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    /**
     * Turns the wheel several times and stops with slice position at the top. The caller adds
     * its end listener to the animator returned.
     */
    ValueAnimator startRotate(int position) {
        float from = mAngle % 360;
        // Slice i is centred i slices clockwise of the top, so turning the wheel back by that
        // brings it to the top.
        float to = 360 * TURNS + (360 - position * SLICE_ANGLE) % 360;
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
        return mAnimator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square, the smaller of the sizes given, 260dp when free.
        int size = Math.min(resolveSize(Util.dip2px(getContext(), 260), widthMeasureSpec),
                resolveSize(Util.dip2px(getContext(), 260), heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.save();
        canvas.rotate(mAngle, cx, cy);
        for (int i = 0; i < POINTS.length; i++) {
            // Canvas angles start at 3 o'clock; 270 is the top, and slice 0 is centred there.
            mSlicePaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(mOval, 270 - SLICE_ANGLE / 2 + i * SLICE_ANGLE, SLICE_ANGLE, true, mSlicePaint);
        }
        for (int i = 0; i < POINTS.length; i++) {
            canvas.save();
            canvas.rotate(i * SLICE_ANGLE, cx, cy);
            canvas.drawText(String.valueOf(POINTS[i]), cx, cy - radius * 0.7f, mTextPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}

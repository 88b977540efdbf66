package com.belvelia.global_phone_call.free2022.appData.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belvelia.global_phone_call.free2022.appData.util.Util;

/**
 * The frame of the lucky wheel: draws a ring of lights around its RotatePan child (its first
 * child, centred inside the ring) and spins that wheel on request. While the wheel turns, the
 * lights blink; when it stops, the listener is told the slice it stopped on.
 */
public class LuckPanLayout extends RelativeLayout {

    private static final int LIGHTS = 16;
    private static final int RING_COLOR = Color.parseColor("#E2403F");
    private static final int LIGHT_ON = Color.parseColor("#FFF176");
    private static final int LIGHT_OFF = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRingWidth;
    private AnimationEndListener mAnimationEndListener;
    /**
     * Which half of the lights is lit; swapped every mDelayTime ms while spinning.
     */
    private boolean mBlink;
    private int mDelayTime;
    private final Runnable mBlinkRunnable = new Runnable() {
        @Override
        public void run() {
            mBlink = !mBlink;
            invalidate();
            postDelayed(this, mDelayTime);
        }
    };

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = Util.dip2px(context, 14);
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false);
    }

    public void setAnimationEndListener(AnimationEndListener l) {
        mAnimationEndListener = l;
    }

    /**
     * Spins the wheel to stop on slice position (an index of TurnTableFragment's prize table),
     * blinking the lights every delayTime ms meanwhile, then calls endAnimation(position) once.
     */
    public void rotate(final int position, int delayTime) {
        RotatePan rotatePan = (RotatePan) getChildAt(0);
        mDelayTime = delayTime;
        removeCallbacks(mBlinkRunnable);
        post(mBlinkRunnable);
        rotatePan.startRotate(position).addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // The wheel was taken off the screen mid-spin.
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeCallbacks(mBlinkRunnable);
                if (!mCancelled && mAnimationEndListener != null) {
                    mAnimationEndListener.endAnimation(position);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);

        mPaint.setColor(RING_COLOR);
        canvas.drawCircle(cx, cy, radius, mPaint);

        float lightRadius = radius - mRingWidth / 2f;
        for (int i = 0; i < LIGHTS; i++) {
            double angle = Util.change(360.0 * i / LIGHTS);
            mPaint.setColor((i % 2 == 0) == mBlink ? LIGHT_ON : LIGHT_OFF);
            canvas.drawCircle(cx + (float) (lightRadius * Math.cos(angle)),
                    cy + (float) (lightRadius * Math.sin(angle)), mRingWidth / 4f, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mBlinkRunnable);
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }
}

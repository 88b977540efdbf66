package com.belvelia.global_phone_call.free2022.appData.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line ticker: shows the views it is given one at a time, each sliding up and out as the
 * next slides in from below, every three seconds, in a loop.
 */
public class VerticalMarqueeLayout extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int SLIDE_DURATION = 500;

    public VerticalMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SLIDE_DURATION);
        return animation;
    }

    /**
     * Replaces the views shown with these and starts scrolling them from the first. The list may
     * hold views this layout already shows, from an earlier call.
     */
    public void setViewList(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}

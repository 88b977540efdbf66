/*
 * Provides an image view that shows and runs, or stops and hides, an animated drawable. start and
 * stop both cast the current drawable to Animatable, so the view needs an animatable drawable set
 * before either is called.
 */
package com.belvelia.global_phone_call.free2022.appData.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ProgressImageView extends AppCompatImageView {
    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        setVisibility(VISIBLE);
        Animatable progress = (Animatable) getDrawable();
        // Checking isRunning first keeps a repeated start call from restarting an animation that
        // is already running.
        if (!progress.isRunning()) {
            progress.start();
        }
    }


    public void stop() {
        Animatable progress = (Animatable) getDrawable();
        if (progress.isRunning()) {
            progress.stop();
        }
        // The view is hidden with GONE only after the animation stops, so it takes up no layout
        // space while idle.
        setVisibility(GONE);

    }


}

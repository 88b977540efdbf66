package com.belvelia.global_phone_call.free2022.appData.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belvelia.global_phone_call.free2022.appData.util.Util;

/**
 * An on/off toggle drawn as a rounded track with a round knob, the knob on the right when on.
 * A tap flips it and tells the listener; setChecked only changes what is shown.
 * <p>
 * A switch with no listener takes no taps, so a tap falls through to its parent row (the
 * setting screen's number switch is changed by its row, through the server, and then set).
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = Color.parseColor("#0086FE");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        mOnCheckedChangeListener = l;
        setClickable(l != null);
    }

    @Override
    public boolean performClick() {
        setChecked(!mChecked);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 50dp x 30dp unless the layout gives a size.
        setMeasuredDimension(resolveSize(Util.dip2px(getContext(), 50), widthMeasureSpec),
                resolveSize(Util.dip2px(getContext(), 30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;

        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        mRect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        mPaint.setColor(Color.WHITE);
        float knobX = mChecked ? left + w - radius : left + radius;
        canvas.drawCircle(knobX, top + radius, radius - Util.dip2px(getContext(), 2), mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}

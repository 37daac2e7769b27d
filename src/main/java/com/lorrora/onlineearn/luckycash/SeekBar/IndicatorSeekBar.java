package com.lorrora.onlineearn.luckycash.SeekBar;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Progress bar of the games: a seek bar with its own minimum (so it works below API 26, where
 * SeekBar has no minimum) that can be made read-only with setUserSeekAble(false).
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    // No initialisers: the super constructor already calls setMin/setMax, which store these.
    private int mMin;
    private int mMax;
    private boolean mUserSeekAble;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mUserSeekAble = true;
    }

    @Override
    public synchronized void setMin(int min) {
        // Without super.setMin, the platform minimum stays 0 on API 26 and above; the range is
        // shifted here instead.
        mMin = min;
        super.setMax(mMax - mMin);
    }

    @Override
    public synchronized void setMax(int max) {
        mMax = max;
        super.setMax(mMax - mMin);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Stored offset by the minimum: with min 10 and max 50 the bar's max is 40, and
        // setProgress(30) stores 20, which getProgress returns.
        super.setProgress(progress - mMin);
    }

    public void setUserSeekAble(boolean userSeekAble) {
        mUserSeekAble = userSeekAble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When read-only, super is not called and false is returned, so the touch passes to the
        // parent.
        return mUserSeekAble && super.onTouchEvent(event);
    }
}

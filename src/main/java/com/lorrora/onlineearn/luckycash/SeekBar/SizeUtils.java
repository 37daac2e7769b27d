package com.lorrora.onlineearn.luckycash.SeekBar;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the current display.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 2.625 gives 7.875, so 8 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

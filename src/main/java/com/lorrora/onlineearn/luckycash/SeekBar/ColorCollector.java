/*
 * Callback filling an int color array for track sections, returning a boolean.
 */
package com.lorrora.onlineearn.luckycash.SeekBar;

import android.support.annotation.ColorInt;

public interface ColorCollector {

  boolean collectSectionTrackColor(@ColorInt int[] colors);
}

/*
 * Draws a small filled triangle pointing down, whose edge spans the view's top and whose tip sits
 * at bottom centre. Size is fixed at 12dp by 7dp, converted once in the constructor.
 */
package com.lorrora.onlineearn.luckycash.SeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ArrowView extends View {
  private final int mWidth;
  private final int mHeight;
  private final Path mPath;
  private final Paint mPaint;

  public ArrowView(Context context) {
    this(context, null);
  }

  public ArrowView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    mWidth = SizeUtils.dp2px(context, 12);
    mHeight = SizeUtils.dp2px(context, 7);

    mPath = new Path();
    mPath.moveTo(0, 0);
    mPath.lineTo(mWidth, 0);
    // Tip at half width: a 36x21 px view puts it at (18, 21).
    mPath.lineTo(mWidth / 2f, mHeight);
    mPath.close();

    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    // Paint keeps its default fill style, so the path is filled and this width has no visible
    // effect.
    mPaint.setStrokeWidth(1);
  }

  @Override protected void onDraw(Canvas canvas) {
    canvas.drawPath(mPath, mPaint);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Ignores the parent's measure specs, so layout params cannot resize the arrow.
    setMeasuredDimension(mWidth, mHeight);
  }

  /**
   * Invalidates so the new color is drawn; until then the paint's default black applies.
   */
  void setColor(int color) {
    mPaint.setColor(color);
    invalidate();
  }
}

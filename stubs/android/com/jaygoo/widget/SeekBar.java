// Stand-in for RangeSeekBar's SeekBar: one thumb of a RangeSeekBar, with its value and the
// indicator bubble that shows its text above it.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The thumb is a plain white circle here, while the library draws its thumb from a drawable.
 */
public class SeekBar {
  /** Indicator mode: always shown; in any other mode it shows while the thumb is dragged. */
  public static final int INDICATOR_ALWAYS_SHOW = 3;

  private final RangeSeekBar rangeSeekBar;
  float value;
  private String indicatorText;
  private int indicatorShowMode;
  private int paddingLeft, paddingRight, paddingTop, paddingBottom;
  int indicatorHeight;
  private int indicatorRadius;
  private int indicatorBackgroundColor = Color.DKGRAY;
  private int indicatorTextColor = Color.WHITE;

  SeekBar(RangeSeekBar rangeSeekBar) {
    this.rangeSeekBar = rangeSeekBar;
  }

  public float getProgress() {
    return value;
  }

  public Context getContext() {
    return rangeSeekBar.getContext();
  }

  public void setIndicatorText(String text) {
    indicatorText = text;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorShowMode(int mode) {
    indicatorShowMode = mode;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorPaddingLeft(int padding) {
    paddingLeft = padding;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorPaddingRight(int padding) {
    paddingRight = padding;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorPaddingTop(int padding) {
    paddingTop = padding;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorPaddingBottom(int padding) {
    paddingBottom = padding;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorHeight(int height) {
    indicatorHeight = height;
    rangeSeekBar.requestLayout();
  }

  public void setIndicatorRadius(int radius) {
    indicatorRadius = radius;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorBackgroundColor(int color) {
    indicatorBackgroundColor = color;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorTextColor(int color) {
    indicatorTextColor = color;
    rangeSeekBar.invalidate();
  }

  void draw(Canvas canvas, Paint paint, float x, float y, float thumbRadius, boolean dragged) {
    paint.setColor(Color.WHITE);
    canvas.drawCircle(x, y, thumbRadius, paint);
    if (indicatorText == null || (indicatorShowMode != INDICATOR_ALWAYS_SHOW && !dragged)) {
      return;
    }
    float textHeight = paint.descent() - paint.ascent();
    float width = paint.measureText(indicatorText) + paddingLeft + paddingRight;
    float height = Math.max(indicatorHeight, textHeight + paddingTop + paddingBottom);
    RectF bubble = new RectF(x - width / 2, y - thumbRadius - height, x + width / 2, y - thumbRadius);
    paint.setColor(indicatorBackgroundColor);
    // Only a rounded box is drawn here, while the library's bubble can also carry an arrow
    // pointing down at the thumb.
    canvas.drawRoundRect(bubble, indicatorRadius, indicatorRadius, paint);
    paint.setColor(indicatorTextColor);
    canvas.drawText(indicatorText, bubble.left + paddingLeft,
        bubble.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
  }
}

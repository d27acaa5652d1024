// Stand-in for RangeSeekBar's RangeSeekBar: a seek bar over a range of values with one thumb
// (mode 1) or two (mode 2), optionally snapping to steps; the thumbs are dragged or set.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
  private final SeekBar leftSeekBar = new SeekBar(this);
  private final SeekBar rightSeekBar = new SeekBar(this);
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float thumbRadius;
  private float min = 0;
  private float max = 100;
  private int seekBarMode = 2;
  private int steps;
  private int stepsColor = Color.GRAY;
  private int stepsWidth;
  private int stepsHeight;
  private boolean stepsAutoBonding;
  private int progressColor = Color.BLUE;
  private OnRangeChangedListener listener;
  private SeekBar dragged;

  public RangeSeekBar(Context context) {
    this(context, null);
  }

  public RangeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    thumbRadius = 12 * density;
    paint.setTextSize(14 * density);
    rightSeekBar.value = max;
  }

  public SeekBar getLeftSeekBar() {
    return leftSeekBar;
  }

  public SeekBar getRightSeekBar() {
    return rightSeekBar;
  }

  /** Sets the values' bounds; the thumbs are moved into them. */
  public void setRange(float min, float max) {
    // Any pair of bounds is accepted here, even a max at or below min, where the library's
    // setRange throws IllegalArgumentException. With max equal to min, every value is drawn at the
    // track's start.
    this.min = min;
    this.max = max;
    setProgress(leftSeekBar.value, rightSeekBar.value);
  }

  public void setProgress(float value) {
    setProgress(value, rightSeekBar.value);
  }

  public void setProgress(float leftValue, float rightValue) {
    leftSeekBar.value = clamp(leftValue);
    rightSeekBar.value = clamp(rightValue);
    changed(false);
  }

  public int getSeekBarMode() {
    return seekBarMode;
  }

  public void setSeekBarMode(int mode) {
    seekBarMode = mode;
    invalidate();
  }

  public int getSteps() {
    return steps;
  }

  public void setSteps(int steps) {
    this.steps = steps;
    invalidate();
  }

  public void setStepsColor(int color) {
    stepsColor = color;
    invalidate();
  }

  public void setStepsWidth(int width) {
    stepsWidth = width;
    invalidate();
  }

  public void setStepsHeight(int height) {
    stepsHeight = height;
    invalidate();
  }

  public boolean isStepsAutoBonding() {
    return stepsAutoBonding;
  }

  /** When on, a dragged thumb snaps to the nearest step. */
  public void setStepsAutoBonding(boolean autoBonding) {
    stepsAutoBonding = autoBonding;
  }

  /** Tick mark texts are not drawn by this stand-in, so their mode changes nothing. */
  public void setTickMarkMode(int mode) {}

  public void setProgressColor(int color) {
    progressColor = color;
    invalidate();
  }

  public void setOnRangeChangedListener(OnRangeChangedListener listener) {
    this.listener = listener;
  }

  private float clamp(float value) {
    return Math.max(min, Math.min(max, value));
  }

  private void changed(boolean fromUser) {
    invalidate();
    if (listener != null) {
      listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, fromUser);
    }
  }

  private float trackLeft() {
    return getPaddingLeft() + thumbRadius;
  }

  private float trackWidth() {
    return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - trackLeft());
  }

  private float xOf(float value) {
    return max == min ? trackLeft() : trackLeft() + (value - min) / (max - min) * trackWidth();
  }

  private float valueAt(float x) {
    float value = clamp(min + (x - trackLeft()) / trackWidth() * (max - min));
    if (steps > 0 && stepsAutoBonding) {
      float step = (max - min) / steps;
      value = min + Math.round((value - min) / step) * step;
    }
    return value;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    float value = valueAt(event.getX());
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        boolean left = seekBarMode == 1
            || Math.abs(value - leftSeekBar.value) <= Math.abs(value - rightSeekBar.value);
        dragged = left ? leftSeekBar : rightSeekBar;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) {
          listener.onStartTrackingTouch(this, left);
        }
        // the thumb moves to the touch point too
      case MotionEvent.ACTION_MOVE:
        if (dragged != null) {
          dragged.value = value;
          changed(true);
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragged != null && listener != null) {
          listener.onStopTrackingTouch(this, dragged == leftSeekBar);
        }
        dragged = null;
        invalidate();
        return true;
      default:
        return true;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int indicator = Math.max(leftSeekBar.indicatorHeight, rightSeekBar.indicatorHeight);
    int height = getPaddingTop() + indicator + (int) (2 * thumbRadius) + getPaddingBottom();
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float y = getHeight() - getPaddingBottom() - thumbRadius;
    float start = seekBarMode == 1 ? xOf(min) : xOf(Math.min(leftSeekBar.value, rightSeekBar.value));
    float end = xOf(seekBarMode == 1 ? leftSeekBar.value : Math.max(leftSeekBar.value, rightSeekBar.value));
    paint.setStrokeWidth(thumbRadius / 3);
    paint.setColor(Color.LTGRAY);
    canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, paint);
    paint.setColor(progressColor);
    canvas.drawLine(start, y, end, y, paint);
    paint.setColor(stepsColor);
    for (int i = 0; steps > 0 && i <= steps; i++) {
      float x = trackLeft() + trackWidth() * i / steps;
      canvas.drawRect(x - stepsWidth / 2f, y - stepsHeight / 2f, x + stepsWidth / 2f, y + stepsHeight / 2f, paint);
    }
    leftSeekBar.draw(canvas, paint, xOf(leftSeekBar.value), y, thumbRadius, dragged == leftSeekBar);
    if (seekBarMode != 1) {
      rightSeekBar.draw(canvas, paint, xOf(rightSeekBar.value), y, thumbRadius, dragged == rightSeekBar);
    }
  }
}

// Stand-in for ahbottomnavigation's AHBottomNavigation: a bottom bar of tabs (icon, title and a
// notification badge each) with a current tab and a listener asked on each tap.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
  /** Called when a tab is tapped; the tab becomes current only if this returns true. */
  public interface OnTabSelectedListener {
    boolean onTabSelected(int position, boolean wasSelected);
  }

  private final List<AHBottomNavigationItem> items = new ArrayList<>();
  private final List<String> notifications = new ArrayList<>();
  private int currentItem = -1;
  private int accentColor = Color.BLUE;
  private int inactiveColor = Color.GRAY;
  private OnTabSelectedListener listener;

  public AHBottomNavigation(Context context) {
    this(context, null);
  }

  public AHBottomNavigation(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public void addItem(AHBottomNavigationItem item) {
    items.add(item);
    notifications.add(null);
    if (currentItem < 0) {
      currentItem = 0;
    }
    createItems();
  }

  public void removeAllItems() {
    items.clear();
    notifications.clear();
    currentItem = -1;
    createItems();
  }

  public int getItemsCount() {
    return items.size();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public void setCurrentItem(int position) {
    setCurrentItem(position, true);
  }

  /** With useCallback the listener is asked first, as on a tap. */
  public void setCurrentItem(int position, boolean useCallback) {
    if (position < 0 || position >= items.size()) {
      return;
    }
    if (useCallback && listener != null
        && !listener.onTabSelected(position, position == currentItem)) {
      return;
    }
    currentItem = position;
    createItems();
  }

  public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    this.listener = listener;
  }

  /** Shows the text in a badge on the tab; null or empty hides the badge. */
  public void setNotification(String text, int position) {
    notifications.set(position, text);
    createItems();
  }

  public void setAccentColor(int color) {
    accentColor = color;
    createItems();
  }

  public void setInactiveColor(int color) {
    inactiveColor = color;
    createItems();
  }

  public void setDefaultBackgroundColor(int color) {
    setBackgroundColor(color);
  }

  public void hideBottomNavigation() {
    // This stub hides the bar by setting it GONE, and isHidden reads the visibility. The library
    // instead slides the bar away with a translation animation.
    setVisibility(GONE);
  }

  public void restoreBottomNavigation() {
    setVisibility(VISIBLE);
  }

  public boolean isHidden() {
    return getVisibility() != VISIBLE;
  }

  private void createItems() {
    removeAllViews();
    for (int i = 0; i < items.size(); i++) {
      final int position = i;
      int color = i == currentItem ? accentColor : inactiveColor;
      LinearLayout tab = new LinearLayout(getContext());
      tab.setOrientation(VERTICAL);
      tab.setGravity(Gravity.CENTER);
      tab.setOnClickListener(v -> setCurrentItem(position, true));
      FrameLayout iconFrame = new FrameLayout(getContext());
      ImageView icon = new ImageView(getContext());
      icon.setImageResource(items.get(i).drawableRes);
      icon.setImageTintList(ColorStateList.valueOf(color));
      iconFrame.addView(icon);
      String notification = notifications.get(i);
      if (!TextUtils.isEmpty(notification)) {
        TextView badge = new TextView(getContext());
        badge.setText(notification);
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(Color.RED);
        iconFrame.addView(badge, new FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
      }
      TextView title = new TextView(getContext());
      title.setText(items.get(i).title);
      title.setTextColor(color);
      tab.addView(iconFrame);
      tab.addView(title);
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
  }
}

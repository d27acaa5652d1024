// Stand-in for ahbottomnavigation's AHBottomNavigationItem: a tab's title and icon.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
  final String title;
  final int drawableRes;

  public AHBottomNavigationItem(String title, int drawableRes) {
    this.title = title;
    this.drawableRes = drawableRes;
  }
}

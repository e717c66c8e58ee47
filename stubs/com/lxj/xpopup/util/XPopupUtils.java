// Stand-in for XPopup's com.lxj.xpopup.util.XPopupUtils (JitPack only): the screen helpers the
// app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Configuration;

public class XPopupUtils {
  private XPopupUtils() {
  }

  public static int dp2px(Context context, float value) {
    return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  public static boolean isLandscape(Context context) {
    return context.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_LANDSCAPE;
  }
}

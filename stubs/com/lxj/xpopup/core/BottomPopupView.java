// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (JitPack only): the impl layout sits at
// the bottom of the popup layer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
  public BottomPopupView(Context context) {
    super(context);
  }

  @Override
  protected void addInnerContent() {
    addImplContent(Gravity.BOTTOM);
  }
}

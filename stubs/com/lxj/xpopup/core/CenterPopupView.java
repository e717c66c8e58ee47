// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (JitPack only): the impl layout sits at
// the center of the popup layer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
  public CenterPopupView(Context context) {
    super(context);
  }

  @Override
  protected void addInnerContent() {
    addImplContent(Gravity.CENTER);
  }
}

// Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView (JitPack only): the impl layout sits at
// the top of the popup layer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
  public PositionPopupView(Context context) {
    super(context);
  }

  @Override
  protected void addInnerContent() {
    addImplContent(Gravity.TOP);
  }
}

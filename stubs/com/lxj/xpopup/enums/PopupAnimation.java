// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (JitPack only); this stand-in shows
// popups without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
  ScaleAlphaFromCenter
}

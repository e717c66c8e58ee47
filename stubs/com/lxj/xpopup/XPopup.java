// Stand-in for XPopup (com.lxj.xpopup, served only from JitPack): the builder that the app's
// popups are shown with. Only the options that the app sets are kept.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
  private XPopup() {
  }

  /** Collects the options and hands them to the popup that asCustom or asImageViewer returns. */
  public static class Builder {
    private final Context context;
    private final BasePopupView.PopupInfo info = new BasePopupView.PopupInfo();

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * This option is dropped here, as are isDestroyOnDismiss, enableDrag, autoOpenSoftInput,
     * moveUpToKeyboard, isCenterHorizontal and popupAnimation; XPopup applies each of them.
     */
    public Builder hasBlurBg(boolean value) {
      return this;
    }

    public Builder hasShadowBg(Boolean value) {
      info.hasShadowBg = value;
      return this;
    }

    public Builder shadowBgColor(int color) {
      info.shadowBgColor = color;
      return this;
    }

    public Builder isDestroyOnDismiss(boolean value) {
      return this;
    }

    public Builder dismissOnBackPressed(Boolean value) {
      info.dismissOnBackPressed = value;
      return this;
    }

    public Builder dismissOnTouchOutside(Boolean value) {
      info.dismissOnTouchOutside = value;
      return this;
    }

    public Builder autoDismiss(Boolean value) {
      info.autoDismiss = value;
      return this;
    }

    public Builder enableDrag(boolean value) {
      return this;
    }

    public Builder autoOpenSoftInput(Boolean value) {
      return this;
    }

    public Builder moveUpToKeyboard(Boolean value) {
      return this;
    }

    public Builder isCenterHorizontal(boolean value) {
      return this;
    }

    public Builder isTouchThrough(boolean value) {
      info.isTouchThrough = value;
      return this;
    }

    public Builder offsetY(int offsetY) {
      info.offsetY = offsetY;
      return this;
    }

    public Builder popupAnimation(PopupAnimation animation) {
      return this;
    }

    public BasePopupView asCustom(BasePopupView popupView) {
      popupView.popupInfo = info;
      return popupView;
    }

    public ImageViewerPopupView asImageViewer(ImageView srcView, Object url,
        XPopupImageLoader imageLoader) {
      ImageViewerPopupView popupView = new ImageViewerPopupView(context);
      // srcView is ignored here; XPopup uses it to animate the viewer open from that view and
      // back.
      popupView.setSingleSrcView(srcView, url);
      popupView.setXPopupImageLoader(imageLoader);
      popupView.popupInfo = info;
      return popupView;
    }
  }
}

// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView (JitPack only): shows one image
// full screen through the given loader, or the subclass's own layout; a tap on the image closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
  /**
   * Nothing reads this flag here; XPopup's viewer shows a save button while it is true.
   */
  public boolean isShowSaveBtn = true;
  private Object url;
  private XPopupImageLoader imageLoader;
  private ImageView imageView;

  public ImageViewerPopupView(Context context) {
    super(context);
  }

  public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
    this.url = url;
    return this;
  }

  public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
    this.imageLoader = imageLoader;
    return this;
  }

  @Override
  protected void addInnerContent() {
    if (getImplLayoutId() != 0) {
      addImplContent(Gravity.CENTER);
      return;
    }
    setBackgroundColor(Color.BLACK);
    imageView = new ImageView(getContext());
    imageView.setOnClickListener(v -> dismiss());
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    if (imageView != null && imageLoader != null && url != null) {
      imageLoader.loadImage(0, url, imageView);
    }
  }
}

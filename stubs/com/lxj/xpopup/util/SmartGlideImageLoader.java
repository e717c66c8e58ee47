// Stand-in for XPopup's com.lxj.xpopup.util.SmartGlideImageLoader (JitPack only): loads the
// viewer's image with Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
  @Override
  public void loadImage(int position, Object uri, ImageView imageView) {
    Glide.with(imageView).load(uri).into(imageView);
  }
}

/*
 * Wraps a layout made of a single ImageView, so the root and the one named field are the same view
 * and no child lookup takes place.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class ShopPaymentAttrsFlagItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivLabel;

  private ShopPaymentAttrsFlagItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivLabel) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPaymentAttrsFlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPaymentAttrsFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_payment_attrs_flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPaymentAttrsFlagItemBinding bind(@NonNull View rootView) {
    // Fails at once on a null root with a message naming the argument, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivLabel is the root itself, cast to ImageView; a root of any other type throws
    // ClassCastException here.
    ImageView ivLabel = (ImageView) rootView;

    return new ShopPaymentAttrsFlagItemBinding((ImageView) rootView, ivLabel);
  }
}

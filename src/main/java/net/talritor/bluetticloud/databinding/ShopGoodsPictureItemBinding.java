/*
 * Binds the shop_goods_picture_item layout, whose only view is an ImageView root. bind casts that
 * root and stores it twice, once as the root and once as ivGoodsPicture. Both inflate overloads
 * forward to bind.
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

public final class ShopGoodsPictureItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView, since the layout has no children.
   */
  @NonNull
  public final ImageView ivGoodsPicture;

  private ShopGoodsPictureItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivGoodsPicture) {
    this.rootView = rootView;
    this.ivGoodsPicture = ivGoodsPicture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.shop_goods_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsPictureItemBinding bind(@NonNull View rootView) {
    // Rejects a null root before the casts, which would otherwise let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView; otherwise this cast throws ClassCastException.
    ImageView ivGoodsPicture = (ImageView) rootView;

    return new ShopGoodsPictureItemBinding((ImageView) rootView, ivGoodsPicture);
  }
}

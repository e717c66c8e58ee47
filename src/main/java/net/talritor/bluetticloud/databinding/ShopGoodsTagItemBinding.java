/*
 * Binds R.layout.shop_goods_tag_item, whose whole layout is a single AppCompatTextView. bind does
 * no ID lookup; it casts the root and uses that same view as both root and tvGoodsTag.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class ShopGoodsTagItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same object as rootView; changing the text through either changes the one view.
   */
  @NonNull
  public final AppCompatTextView tvGoodsTag;

  private ShopGoodsTagItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGoodsTag) {
    this.rootView = rootView;
    this.tvGoodsTag = tvGoodsTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view is the text view itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.shop_goods_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsTagItemBinding bind(@NonNull View rootView) {
    // Without child lookups there is no labelled block; a null root is rejected directly with a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not an AppCompatTextView this cast throws ClassCastException.
    AppCompatTextView tvGoodsTag = (AppCompatTextView) rootView;

    return new ShopGoodsTagItemBinding((AppCompatTextView) rootView, tvGoodsTag);
  }
}

/*
 * Binds the shop_goods_combination_item layout, whose root is itself a ShopGoodsCombinationView,
 * so there are no children to look up. rootView and viewGoodsCombination hold the same object,
 * letting callers use either getRoot or the named field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShopGoodsCombinationView;

public final class ShopGoodsCombinationItemBinding implements ViewBinding {
  @NonNull
  private final ShopGoodsCombinationView rootView;

  @NonNull
  public final ShopGoodsCombinationView viewGoodsCombination;

  private ShopGoodsCombinationItemBinding(@NonNull ShopGoodsCombinationView rootView,
      @NonNull ShopGoodsCombinationView viewGoodsCombination) {
    this.rootView = rootView;
    this.viewGoodsCombination = viewGoodsCombination;
  }

  @Override
  @NonNull
  public ShopGoodsCombinationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsCombinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsCombinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_goods_combination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsCombinationItemBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is what rejects a null root; a cast of null would
    // otherwise succeed and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ShopGoodsCombinationView viewGoodsCombination = (ShopGoodsCombinationView) rootView;
    return new ShopGoodsCombinationItemBinding((ShopGoodsCombinationView) rootView,
        viewGoodsCombination);
  }
}

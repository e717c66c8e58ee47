/*
 * Binds the shop_goods_options_sub_item layout, whose root is itself a TextView. No child lookups
 * are needed: bind reuses the root for the one named field, and inflate forwards to bind as in the
 * other bindings.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class ShopGoodsOptionsSubItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, because the layout consists of the TextView alone.
   */
  @NonNull
  public final TextView tvOptionName;

  private ShopGoodsOptionsSubItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsOptionsSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsOptionsSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.shop_goods_options_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsOptionsSubItemBinding bind(@NonNull View rootView) {
    // An explicit null check, because the casts below would not reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root to TextView, so a layout whose root is any other type throws
    // ClassCastException.
    TextView tvOptionName = (TextView) rootView;

    return new ShopGoodsOptionsSubItemBinding((TextView) rootView, tvOptionName);
  }
}

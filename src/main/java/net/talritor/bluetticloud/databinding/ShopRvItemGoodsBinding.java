/*
 * Binds the shop_rv_item_goods layout, whose only required child is a ShopOrderGoodsItemView.
 * inflate builds the layout and passes its root to bind, which either returns the binding or
 * throws, naming shop_view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView;

public final class ShopRvItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Written with the fully qualified name, but it is the same imported ShopOrderGoodsItemView
   * type. The lookup in bind assigns to that type.
   */
  @NonNull
  public final net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView shopView;

  private ShopRvItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView shopView) {
    this.rootView = rootView;
    this.shopView = shopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRvItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the addView step in the three-argument
    // form is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRvItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item root itself, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.shop_rv_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRvItemGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.shop_view;
      // The child found under shop_view must be a ShopOrderGoodsItemView or a subclass, or the
      // assignment throws ClassCastException.
      ShopOrderGoodsItemView shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      return new ShopRvItemGoodsBinding((ConstraintLayout) rootView, shopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

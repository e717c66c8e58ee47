/*
 * Binds the shop_order_goods_item layout, whose one required view is a ShopOrderGoodsItemView
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind. If item is
 * absent, bind throws a NullPointerException naming that id, so a returned binding always has item
 * set.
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

public final class ShopOrderGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopOrderGoodsItemView item;

  private ShopOrderGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopOrderGoodsItemView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back, then adds it by hand.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shop_order_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopOrderGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      ShopOrderGoodsItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout throws a ClassCastException.
      return new ShopOrderGoodsItemBinding((ConstraintLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

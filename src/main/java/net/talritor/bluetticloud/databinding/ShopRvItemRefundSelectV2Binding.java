/*
 * Binds one shop_rv_item_refund_select_v2 row: an order goods view and a RecyclerView, both under
 * a ConstraintLayout root. inflate returns the root detached or adds it to the given parent, then
 * calls bind. bind looks up order_goods_view and then rv_sku_select by id. Both must exist for the
 * binding to be built, and the first one missing ends the search with a NullPointerException.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView;

/**
 * Views of one shop_rv_item_refund_select_v2 row: the order line and the list of its SKUs to pick for a refund.
 */
public final class ShopRvItemRefundSelectV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopOrderGoodsItemView orderGoodsView;

  /**
   * Only the list view is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvSkuSelect;

  private ShopRvItemRefundSelectV2Binding(@NonNull ConstraintLayout rootView, @NonNull ShopOrderGoodsItemView orderGoodsView, @NonNull RecyclerView rvSkuSelect) {
    this.rootView = rootView;
    this.orderGoodsView = orderGoodsView;
    this.rvSkuSelect = rvSkuSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRvItemRefundSelectV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRvItemRefundSelectV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater build the root's layout params
    // from that parent.
    View root = inflater.inflate(R.layout.shop_rv_item_refund_select_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRvItemRefundSelectV2Binding bind(@NonNull View rootView) {
    // The first view that is missing ends the lookups, and its id goes into the message.
    int id;
    missingId: {
      // Looked up first, so when both views are absent the error names order_goods_view.
      id = R.id.order_goods_view;
      ShopOrderGoodsItemView orderGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsView == null) {
        break missingId;
      }

      id = R.id.rv_sku_select;
      RecyclerView rvSkuSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuSelect == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast to ConstraintLayout fails if the layout
      // root is of another type.
      return new ShopRvItemRefundSelectV2Binding((ConstraintLayout) rootView, orderGoodsView, rvSkuSelect);
    }
    // Converts the failed id into its resource name for the exception text, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

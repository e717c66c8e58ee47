/*
 * Holds typed references to the views of the shop_bucks_shop_fragment layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads end in bind, and bind can also be called directly on
 * a root inflated elsewhere. bind looks up each required child by id in a fixed order and builds
 * the holder only when all of them are found. Otherwise it throws, naming the first missing id.
 * The private constructor sets every reference once, so any holder that exists is fully populated.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.RecyclerViewAtVP;

public final class ShopBucksShopFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutPlaceHolderViewBinding empty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBucksGoods;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerViewAtVP rvCoupon;

  @NonNull
  public final TextView signRecord;

  private ShopBucksShopFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutPlaceHolderViewBinding empty, @NonNull NestedScrollView nestedScrollView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvBucksGoods,
      @NonNull RecyclerView rvContent, @NonNull RecyclerViewAtVP rvCoupon,
      @NonNull TextView signRecord) {
    this.rootView = rootView;
    this.empty = empty;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.rvBucksGoods = rvBucksGoods;
    this.rvContent = rvContent;
    this.rvCoupon = rvCoupon;
    this.signRecord = signRecord;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBucksShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBucksShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. With false
    // the inflater does not add the view; that happens below when requested.
    View root = inflater.inflate(R.layout.shop_bucks_shop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBucksShopFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      View empty;
      id = R.id.empty;
      empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is bound through its own class before the remaining lookups run.
      LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast instead of looked up. A root of any
      // other type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_bucks_goods;
      RecyclerView rvBucksGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvBucksGoods == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerViewAtVP rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.sign_record;
      TextView signRecord = ViewBindings.findChildViewById(rootView, id);
      if (signRecord == null) {
        break missingId;
      }

      return new ShopBucksShopFragmentBinding((SwipeRefreshLayout) rootView, binding_empty,
          nestedScrollView, refreshLayout, rvBucksGoods, rvContent, rvCoupon, signRecord);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, a missing
    // rv_content puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shop_goods_list_activity screen layout, exposing its top bar, back and cart icons, two
 * RecyclerViews, a SwipeRefreshLayout, a title and a PlaceHolderView as typed fields. Either
 * inflate overload inflates the layout and calls bind, which can also be used on a view already
 * set as content. bind checks all eight IDs in a fixed order and throws at the first one missing.
 * Only a fully resolved set of views reaches the private constructor. Callers get the root from
 * getRoot, for example to pass to setContentView.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public final class ShopGoodsListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, found by ID like any other child.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShoppingCart;

  /**
   * rvCategory and rvGoods are separate RecyclerView instances under distinct IDs, so each can
   * carry its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The app's own PlaceHolderView; the field type must match the class the layout declares under
   * view_empty.
   */
  @NonNull
  public final PlaceHolderView viewEmpty;

  private ShopGoodsListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShoppingCart, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvGoods, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull PlaceHolderView viewEmpty) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivShoppingCart = ivShoppingCart;
    this.rvCategory = rvCategory;
    this.rvGoods = rvGoods;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, the usual form for a screen whose root is
    // handed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; when attachToParent is true, addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_goods_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_top_bar, iv_back, iv_shopping_cart, rv_category, rv_goods,
    // swipeRefreshLayout, tv_title, view_empty, and id always names the one being tried. If
    // rv_goods were absent, the first four would pass and the exception would name rv_goods.
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      AppCompatImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      // This ID is spelled in camel case, unlike the others, so the constant is
      // R.id.swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      PlaceHolderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ShopGoodsListActivityBinding((ConstraintLayout) rootView, clTopBar, ivBack,
          ivShoppingCart, rvCategory, rvGoods, swipeRefreshLayout, tvTitle, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

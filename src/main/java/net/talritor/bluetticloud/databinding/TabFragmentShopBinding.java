/*
 * Holds typed references to fourteen views of the tab_fragment_shop layout plus its
 * ConstraintLayout root, so callers reach them through fields rather than repeated lookups. A
 * caller either inflates the layout, which then hands the new root to bind, or calls bind directly
 * on a root it already has. bind searches for each required child by ID and builds the instance
 * only when every one is found; otherwise it throws, naming the first ID it could not find. All
 * references are final and set once in the private constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;

public final class TabFragmentShopBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; this is the one view a caller
   * attaches, and the public fields all sit beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerDiscount;

  @NonNull
  public final Banner bannerTop;

  /**
   * A nested ConstraintLayout found by its own ID, distinct from the private root.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivBroadcast;

  @NonNull
  public final AppCompatImageView ivCoupons;

  @NonNull
  public final AppCompatImageView ivOrders;

  @NonNull
  public final AppCompatImageView ivShoppingCart;

  @NonNull
  public final ProgressBar pbScroll;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found non-null; each argument is stored as given.
   */
  private TabFragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerDiscount,
      @NonNull Banner bannerTop, @NonNull ConstraintLayout clTopBar,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeableImageView ivBroadcast,
      @NonNull AppCompatImageView ivCoupons, @NonNull AppCompatImageView ivOrders,
      @NonNull AppCompatImageView ivShoppingCart, @NonNull ProgressBar pbScroll,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabCategory,
      @NonNull AppCompatTextView tvSearch, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerDiscount = bannerDiscount;
    this.bannerTop = bannerTop;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivBroadcast = ivBroadcast;
    this.ivCoupons = ivCoupons;
    this.ivOrders = ivOrders;
    this.ivShoppingCart = ivShoppingCart;
    this.pbScroll = pbScroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabCategory = tabCategory;
    this.tvSearch = tvSearch;
    this.viewpager = viewpager;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout, so callers get the concrete
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no LayoutParams from a
   * container, and the caller must add it somewhere itself.
   */
  @NonNull
  public static TabFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from the parent's type,
    // while forcing attachToRoot false makes it return the inflated root instead of the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.tab_fragment_shop, parent, false);
    // Attaching here, after inflation, keeps that return value; when attachToParent is true,
    // parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentShopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; each step assigns id before it searches.
    int id;
    // Any failed lookup breaks out to the throw below and skips construction. Lookups run in this
    // order, so if both banner views are absent, id ends as R.id.banner_discount and only that ID
    // is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants; its generic result is cast to the
      // variable's type on assignment, so a view of the wrong class under this ID throws
      // ClassCastException here rather than the missing-ID error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_discount;
      Banner bannerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bannerDiscount == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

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

      id = R.id.iv_broadcast;
      ShapeableImageView ivBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_coupons;
      AppCompatImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.iv_orders;
      AppCompatImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      AppCompatImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.pb_scroll;
      ProgressBar pbScroll = ViewBindings.findChildViewById(rootView, id);
      if (pbScroll == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_category;
      TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root itself to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new TabFragmentShopBinding((ConstraintLayout) rootView, appBarLayout, bannerDiscount,
          bannerTop, clTopBar, ivBack, ivBroadcast, ivCoupons, ivOrders, ivShoppingCart, pbScroll,
          swipeRefreshLayout, tabCategory, tvSearch, viewpager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shop summary layout: three LinearLayoutCompat containers, three AppCompatImageView
 * icons and six AppCompatTextView labels. The inflate overloads build
 * R.layout.user_shop_about_layout and pass the root to bind. bind finds the twelve children by id
 * in order and throws with the first missing id's name. The root is exposed twice, through getRoot
 * and through the public parent field, which bind fills by casting the root rather than by a
 * lookup.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class UserShopAboutLayoutBinding implements ViewBinding {
  /**
   * Same object as parent; kept private behind getRoot as the ViewBinding interface exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat clCoupon;

  @NonNull
  public final LinearLayoutCompat clOrders;

  @NonNull
  public final LinearLayoutCompat clShopCart;

  @NonNull
  public final AppCompatImageView ivMyCoupon;

  @NonNull
  public final AppCompatImageView ivMyOrders;

  @NonNull
  public final AppCompatImageView ivShopCart;

  /**
   * Not found by id: bind sets it to the root itself, so parent == getRoot() always holds.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView tvCouponsTotal;

  @NonNull
  public final AppCompatTextView tvMyCoupons;

  @NonNull
  public final AppCompatTextView tvMyOrders;

  @NonNull
  public final AppCompatTextView tvOrdersNumber;

  @NonNull
  public final AppCompatTextView tvShopCart;

  @NonNull
  public final AppCompatTextView tvShopCartNumber;

  /**
   * Private; bind passes the root twice, once as rootView and once as parent.
   */
  private UserShopAboutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clCoupon, @NonNull LinearLayoutCompat clOrders,
      @NonNull LinearLayoutCompat clShopCart, @NonNull AppCompatImageView ivMyCoupon,
      @NonNull AppCompatImageView ivMyOrders, @NonNull AppCompatImageView ivShopCart,
      @NonNull ConstraintLayout parent, @NonNull AppCompatTextView tvCouponsTotal,
      @NonNull AppCompatTextView tvMyCoupons, @NonNull AppCompatTextView tvMyOrders,
      @NonNull AppCompatTextView tvOrdersNumber, @NonNull AppCompatTextView tvShopCart,
      @NonNull AppCompatTextView tvShopCartNumber) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.clOrders = clOrders;
    this.clShopCart = clShopCart;
    this.ivMyCoupon = ivMyCoupon;
    this.ivMyOrders = ivMyOrders;
    this.ivShopCart = ivShopCart;
    this.parent = parent;
    this.tvCouponsTotal = tvCouponsTotal;
    this.tvMyCoupons = tvMyCoupons;
    this.tvMyOrders = tvMyOrders;
    this.tvOrdersNumber = tvOrdersNumber;
    this.tvShopCart = tvShopCart;
    this.tvShopCartNumber = tvShopCartNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserShopAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with XML layout params not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserShopAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; attaching happens through addView, so attachToParent
    // true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.user_shop_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are located under rootView in field order; the first one absent ends the search.
   */
  @NonNull
  public static UserShopAboutLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with the three containers; whichever of the twelve is missing first is the
      // one reported.
      id = R.id.cl_coupon;
      LinearLayoutCompat clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.cl_orders;
      LinearLayoutCompat clOrders = ViewBindings.findChildViewById(rootView, id);
      if (clOrders == null) {
        break missingId;
      }

      id = R.id.cl_shop_cart;
      LinearLayoutCompat clShopCart = ViewBindings.findChildViewById(rootView, id);
      if (clShopCart == null) {
        break missingId;
      }

      id = R.id.iv_my_coupon;
      AppCompatImageView ivMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoupon == null) {
        break missingId;
      }

      id = R.id.iv_my_orders;
      AppCompatImageView ivMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrders == null) {
        break missingId;
      }

      id = R.id.iv_shop_cart;
      AppCompatImageView ivShopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCart == null) {
        break missingId;
      }

      // This cast runs only after the six earlier lookups succeed, and before the text lookups. A
      // root that is not a ConstraintLayout therefore throws ClassCastException here, even when a
      // later text view is also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_coupons_total;
      AppCompatTextView tvCouponsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsTotal == null) {
        break missingId;
      }

      id = R.id.tv_my_coupons;
      AppCompatTextView tvMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoupons == null) {
        break missingId;
      }

      id = R.id.tv_my_orders;
      AppCompatTextView tvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tv_orders_number;
      AppCompatTextView tvOrdersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersNumber == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart;
      AppCompatTextView tvShopCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCart == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart_number;
      AppCompatTextView tvShopCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCartNumber == null) {
        break missingId;
      }

      // Repeats the cast already done for parent, so both fields refer to one ConstraintLayout.
      return new UserShopAboutLayoutBinding((ConstraintLayout) rootView, clCoupon, clOrders,
          clShopCart, ivMyCoupon, ivMyOrders, ivShopCart, parent, tvCouponsTotal, tvMyCoupons,
          tvMyOrders, tvOrdersNumber, tvShopCart, tvShopCartNumber);
    }
    // Reached only by break; for a missing tv_shop_cart_number, id is that id and getResourceName
    // yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

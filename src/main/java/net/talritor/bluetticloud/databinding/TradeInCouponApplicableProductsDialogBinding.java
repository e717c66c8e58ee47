/*
 * Binds the trade_in_coupon_applicable_products_dialog layout, whose whole content is one TextView
 * that serves as both the root and tvCouponApplicableProducts. inflate creates the view and
 * optionally adds it to a parent, and bind wraps it without any ID search.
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

public final class TradeInCouponApplicableProductsDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCouponApplicableProducts;

  private TradeInCouponApplicableProductsDialogBinding(@NonNull TextView rootView,
      @NonNull TextView tvCouponApplicableProducts) {
    this.rootView = rootView;
    this.tvCouponApplicableProducts = tvCouponApplicableProducts;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInCouponApplicableProductsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInCouponApplicableProductsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflated TextView comes back instead of the parent;
    // attaching is done just below.
    View root = inflater.inflate(R.layout.trade_in_coupon_applicable_products_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInCouponApplicableProductsDialogBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; both fields end up holding the
    // same object.
    TextView tvCouponApplicableProducts = (TextView) rootView;
    return new TradeInCouponApplicableProductsDialogBinding((TextView) rootView,
        tvCouponApplicableProducts);
  }
}

/*
 * Binds the shop_rv_item_coupon_clon coupon layout: one image and five text views under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind checks each ID
 * in turn and returns a fully populated binding or throws, naming the first ID that is not found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopRvItemCouponClonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain ImageView here, unlike the AppCompatImageView in the coupon binding, so any ImageView
   * subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final ImageView ivCoupon;

  /**
   * Also a plain TextView. The layout element may be any TextView subclass, including a custom
   * one.
   */
  @NonNull
  public final TextView tvBucks;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyUnit;

  @NonNull
  public final TextView tvDiscount;

  private ShopRvItemCouponClonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoupon, @NonNull TextView tvBucks, @NonNull TextView tvCondition,
      @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyUnit,
      @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.ivCoupon = ivCoupon;
    this.tvBucks = tvBucks;
    this.tvCondition = tvCondition;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyUnit = tvCurrencyUnit;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRvItemCouponClonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which is accepted because attachToParent is false and addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRvItemCouponClonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this item's root. The addView step below then
    // attaches it only when asked, and needs a non-null parent when it is.
    View root = inflater.inflate(R.layout.shop_rv_item_coupon_clon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRvItemCouponClonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookup order: iv_coupon, tv_bucks, tv_condition, tv_currency, tv_currency_unit, tv_discount.
    // The first null lookup leaves the block, and later IDs are not checked.
    missingId: {
      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      TextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_unit;
      TextView tvCurrencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Only reached after all six children are found, so every public field of the result is
      // non-null.
      return new ShopRvItemCouponClonBinding((ConstraintLayout) rootView, ivCoupon, tvBucks,
          tvCondition, tvCurrency, tvCurrencyUnit, tvDiscount);
    }
    // Resolves the failed ID to its resource name before throwing NullPointerException with that
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

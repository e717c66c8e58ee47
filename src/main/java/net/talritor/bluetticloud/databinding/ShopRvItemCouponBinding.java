/*
 * Gives a coupon list item typed access to its image, its container row and six text views,
 * including one custom DrawableCenterTextView. inflate creates the shop_rv_item_coupon layout and
 * hands its root to bind. bind resolves the eight children in a fixed order and fails fast on the
 * first one that is missing, so a returned binding always has every field set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.textview.DrawableCenterTextView;

public final class ShopRvItemCouponBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. It is filled by casting the view given to bind, which
   * must therefore be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoupon;

  /**
   * A container rather than a text or image view. Code that fills the item reaches its children
   * through this field.
   */
  @NonNull
  public final LinearLayout llMore;

  /**
   * Declared with the custom text view type, so the tv_bucks element in the layout must be a
   * DrawableCenterTextView or a subclass of it.
   */
  @NonNull
  public final DrawableCenterTextView tvBucks;

  @NonNull
  public final AppCompatTextView tvCondition;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyUnit;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvType;

  private ShopRvItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCoupon, @NonNull LinearLayout llMore,
      @NonNull DrawableCenterTextView tvBucks, @NonNull AppCompatTextView tvCondition,
      @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyUnit, @NonNull TextView tvDiscount,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCoupon = ivCoupon;
    this.llMore = llMore;
    this.tvBucks = tvBucks;
    this.tvCondition = tvCondition;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyUnit = tvCurrencyUnit;
    this.tvDiscount = tvDiscount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRvItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached item with no parent for layout params. A RecyclerView
    // adapter normally uses the three-argument form with the list as parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRvItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the item root itself. Attaching then
    // happens only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_rv_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRvItemCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // findChildViewById is generic, so the declared local type decides the cast. A view with the
    // right ID but an incompatible class fails with ClassCastException rather than with the
    // missing-view exception.
    missingId: {
      id = R.id.iv_coupon;
      AppCompatImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      DrawableCenterTextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      AppCompatTextView tvCondition = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast here is the only check on the
      // root's own type.
      return new ShopRvItemCouponBinding((ConstraintLayout) rootView, ivCoupon, llMore, tvBucks,
          tvCondition, tvCurrency, tvCurrencyUnit, tvDiscount, tvType);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null. If only
    // tv_discount is absent, the message names tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

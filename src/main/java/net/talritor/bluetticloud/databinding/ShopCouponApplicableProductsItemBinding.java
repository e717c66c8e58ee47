/*
 * Wraps an inflated shop_coupon_applicable_products_item layout and exposes its seven required
 * child views as typed final fields. Both inflate overloads end in bind. bind looks up every child
 * by ID in a fixed order and hands the results to the private constructor, so a binding exists
 * only when all seven views were found. The root and the fields are set once in the constructor,
 * so one instance stays tied to one inflated view tree.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

/**
 * A view binding for {@link ConstraintLayout} representing the inflated
 * {@code shop_coupon_applicable_products_item}.
 *
 * Instances of this class are acquired by calling {@link #inflate LayoutInflater} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or by calling {@link #bind(View)} on the
 * root {@link View View} (i.e. {@link #getRoot()}) of a previously inflated view layout.
 */
public final class ShopCouponApplicableProductsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivGoodsPicture;

  @NonNull
  public final AppCompatImageView ivShoppingCart;

  @NonNull
  public final AppCompatTextView tvBucks;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final TextView tvTitle;

  private ShopCouponApplicableProductsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivGoodsPicture, @NonNull AppCompatImageView ivShoppingCart,
      @NonNull AppCompatTextView tvBucks, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull AppCompatTextView tvTaxFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivShoppingCart = ivShoppingCart;
    this.tvBucks = tvBucks;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTaxFlag = tvTaxFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCouponApplicableProductsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCouponApplicableProductsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; a given parent only supplies layout params. Attaching is done separately below, and
    // with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.shop_coupon_applicable_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCouponApplicableProductsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the code after this block, where id still holds the ID that
    // was not found, so the lookups stop at the first miss. For example, if tv_bucks is absent,
    // both image views are found, id stays R.id.tv_bucks, and the last four views are never looked
    // up.
    missingId: {
      id = R.id.iv_goods_picture;
      ShapeableImageView ivGoodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      AppCompatImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      AppCompatTextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax_flag;
      AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShopCouponApplicableProductsItemBinding((ConstraintLayout) rootView,
          ivGoodsPicture, ivShoppingCart, tvBucks, tvOriginalPrice, tvPrice, tvTaxFlag, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated shop_goods_group_variant_item layout in an object that exposes its root
 * ConstraintLayout and eight child views as typed final fields. Callers either use an inflate
 * overload, which inflates the layout and passes the new view to bind, or call bind on a view
 * inflated elsewhere. bind is the only way to reach the private constructor, so every instance has
 * had all eight lookups succeed. The fields never change after construction, so a holder can keep
 * the binding and reuse the same view references on every update.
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

public final class ShopGoodsGroupVariantItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsTag;

  @NonNull
  public final ShapeableImageView ivPicture;

  @NonNull
  public final AppCompatTextView tvBucks;

  @NonNull
  public final AppCompatTextView tvMark;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ShopGoodsGroupVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoodsTag, @NonNull ShapeableImageView ivPicture,
      @NonNull AppCompatTextView tvBucks, @NonNull AppCompatTextView tvMark,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvTaxFlag, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivGoodsTag = ivGoodsTag;
    this.ivPicture = ivPicture;
    this.tvBucks = tvBucks;
    this.tvMark = tvMark;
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
  public static ShopGoodsGroupVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsGroupVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies LayoutParams
    // and attaching is done by addView below. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.shop_goods_group_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsGroupVariantItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null the break leaves id holding
    // that view's ID. The labeled block lets all eight checks share the single throw after it, and
    // only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.iv_goods_tag;
      AppCompatImageView ivGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTag == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ShapeableImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      AppCompatTextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      AppCompatTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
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
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ShopGoodsGroupVariantItemBinding((ConstraintLayout) rootView, ivGoodsTag,
          ivPicture, tvBucks, tvMark, tvOriginalPrice, tvPrice, tvTaxFlag, tvTitle);
    }
    // Turns the numeric ID into its resource name, in the package:id/name form, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

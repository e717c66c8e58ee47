/*
 * Binds the shop_goods_group_variant_select_sub_item layout, a ConstraintLayout holding a tax flag
 * and two text views for a variant's name and price. Both inflate overloads end in bind. bind
 * checks the three IDs in order and throws at the first one it cannot find. Instances can only be
 * made through bind, since the constructor is private.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopGoodsGroupVariantSelectSubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ID tv_tax_flag also appears in other shop layouts. Each lookup searches only under the
   * rootView passed to bind, so the view found here belongs to this item alone.
   */
  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final TextView tvVariantName;

  @NonNull
  public final TextView tvVariantPrice;

  private ShopGoodsGroupVariantSelectSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTaxFlag, @NonNull TextView tvVariantName,
      @NonNull TextView tvVariantPrice) {
    this.rootView = rootView;
    this.tvTaxFlag = tvTaxFlag;
    this.tvVariantName = tvVariantName;
    this.tvVariantPrice = tvVariantPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsGroupVariantSelectSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsGroupVariantSelectSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.shop_goods_group_variant_select_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsGroupVariantSelectSubItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id set to the view that could not be found, and the shared throw below
    // reports it. For example, if only tv_variant_price is absent, the first two lookups pass and
    // the message names tv_variant_price.
    missingId: {
      id = R.id.tv_tax_flag;
      AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFlag == null) {
        break missingId;
      }

      id = R.id.tv_variant_name;
      TextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      id = R.id.tv_variant_price;
      TextView tvVariantPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ShopGoodsGroupVariantSelectSubItemBinding((ConstraintLayout) rootView, tvTaxFlag,
          tvVariantName, tvVariantPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

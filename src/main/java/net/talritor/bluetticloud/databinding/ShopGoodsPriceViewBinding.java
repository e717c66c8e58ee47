/*
 * Binds the shop_goods_price_view layout: a ConstraintLayout holding a bucks label, a price text
 * and a tax flag. inflate builds the view tree and hands it to bind. bind looks up tv_bucks,
 * tv_price and tv_tax_flag in that order and throws at the first missing one. The three IDs are
 * also used in shop_goods_group_variant_item, but each binding searches only under its own root.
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

public final class ShopGoodsPriceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBucks;

  /**
   * Typed as a plain TextView while its neighbours are AppCompatTextView, so the layout's view
   * under tv_price only needs to be a TextView.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  private ShopGoodsPriceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBucks, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvTaxFlag) {
    this.rootView = rootView;
    this.tvBucks = tvBucks;
    this.tvPrice = tvPrice;
    this.tvTaxFlag = tvTaxFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shop_goods_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_bucks and tv_price are found but tv_tax_flag is not, id equals
    // R.id.tv_tax_flag at the break, and the message names tv_tax_flag.
    missingId: {
      id = R.id.tv_bucks;
      AppCompatTextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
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

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ShopGoodsPriceViewBinding((ConstraintLayout) rootView, tvBucks, tvPrice, tvTaxFlag);
    }
    // Converts the ID to a readable resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

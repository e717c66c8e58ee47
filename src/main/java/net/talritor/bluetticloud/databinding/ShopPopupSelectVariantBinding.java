/*
 * Binds the views of the shop_popup_select_variant layout, whose root is a ConstraintLayout, to
 * typed final fields so callers reach each child without their own lookups. Both inflate overloads
 * read the layout and pass its root to bind. bind looks up ten children by id in a fixed order and
 * builds the binding only when all ten are found. Otherwise it throws a NullPointerException
 * naming the first missing id. Instances hold no other state and never change once built.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopPopupSelectVariantBinding implements ViewBinding {
  /**
   * Root the ten children were found under; getRoot returns this same instance on every call, and
   * it is the view to add to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvGoodsGroupTitle;

  @NonNull
  public final TextView tvOriginalPriceGroup;

  @NonNull
  public final TextView tvPriceGroup;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ShopPopupSelectVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuy, @NonNull AppCompatImageView ivClose, @NonNull View line1,
      @NonNull RecyclerView rvOptions, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvGoodsGroupTitle,
      @NonNull TextView tvOriginalPriceGroup, @NonNull TextView tvPriceGroup,
      @NonNull AppCompatTextView tvTaxFlag) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.rvOptions = rvOptions;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvGoodsGroupTitle = tvGoodsGroupTitle;
    this.tvOriginalPriceGroup = tvOriginalPriceGroup;
    this.tvPriceGroup = tvPriceGroup;
    this.tvTaxFlag = tvTaxFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ShopPopupSelectVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPopupSelectVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root to find the children. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.shop_popup_select_variant, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView would otherwise
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPopupSelectVariantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run in field order, so the first absent id wins. If both iv_close and tv_address are
    // missing, the block breaks at iv_close with id still holding R.id.iv_close, and only that id
    // reaches the message.
    missingId: {
      id = R.id.btn_buy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_group_title;
      AppCompatTextView tvGoodsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price_group;
      TextView tvOriginalPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceGroup == null) {
        break missingId;
      }

      id = R.id.tv_price_group;
      TextView tvPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGroup == null) {
        break missingId;
      }

      id = R.id.tv_tax_flag;
      AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFlag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ShopPopupSelectVariantBinding((ConstraintLayout) rootView, btnBuy, ivClose, line1,
          rvOptions, scrollView, tvAddress, tvGoodsGroupTitle, tvOriginalPriceGroup, tvPriceGroup,
          tvTaxFlag);
    }
    // The id always comes from R, so getResourceName resolves it to a full name such as
    // net.talritor.bluetticloud:id/tv_tax_flag for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so a caller catching it
    // reads which view is absent only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShopGoodsPriceView;
import net.talritor.bluetticloud.ui.shop.view.ShopOrderGoodsItemView;

/**
 * Typed handles to the views of the shop_order_item layout, including the custom price and goods
 * views. Every field is non-null once bind returns.
 */
public final class ShopOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public ImageView ivGoodsPicture;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvOrderNumber;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvOrderTime;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvPrice;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvQuantity;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvSku;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvTitle;

  @NonNull
  public final TextView actual;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ShopGoodsPriceView sgpv;

  @NonNull
  public final ShopOrderGoodsItemView shopView;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvMixName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final TextView tvSum;

  private ShopOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actual,
      @NonNull View divider, @NonNull ImageView ivCopy, @NonNull ShopGoodsPriceView sgpv,
      @NonNull ShopOrderGoodsItemView shopView, @NonNull TextView tvLogistics,
      @NonNull TextView tvMixName, @NonNull TextView tvOrderNo,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.actual = actual;
    this.divider = divider;
    this.ivCopy = ivCopy;
    this.sgpv = sgpv;
    this.shopView = shopView;
    this.tvLogistics = tvLogistics;
    this.tvMixName = tvMixName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout attributes, and attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.shop_order_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.actual;
      TextView actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.sgpv;
      ShopGoodsPriceView sgpv = ViewBindings.findChildViewById(rootView, id);
      if (sgpv == null) {
        break missingId;
      }

      id = R.id.shop_view;
      ShopOrderGoodsItemView shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_mix_name;
      TextView tvMixName = ViewBindings.findChildViewById(rootView, id);
      if (tvMixName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here instead of the
      // missing-view error.
      ShopOrderItemBinding binding = new ShopOrderItemBinding((ConstraintLayout) rootView, actual, divider, ivCopy, sgpv,
          shopView, tvLogistics, tvMixName, tvOrderNo, tvOrderStatus, tvSum);
      binding.ivGoodsPicture = ViewBindings.findChildViewById(rootView, R.id.iv_goods_picture);
      binding.tvOrderNumber = ViewBindings.findChildViewById(rootView, R.id.tv_order_number);
      binding.tvOrderTime = ViewBindings.findChildViewById(rootView, R.id.tv_order_time);
      binding.tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      binding.tvQuantity = ViewBindings.findChildViewById(rootView, R.id.tv_quantity);
      binding.tvSku = ViewBindings.findChildViewById(rootView, R.id.tv_sku);
      binding.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      return binding;
    }
    // Only reached by a break, so id names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

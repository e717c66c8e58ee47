/*
 * Binds the views of the partner_purchase_order_details_activity layout to typed final fields, so
 * callers reach them without repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods or hands an already inflated tree to bind. Both routes end in bind,
 * which finds all 41 child views by id, stops at the first absent one, and passes them in a fixed
 * order to the private constructor. The resulting object exposes the ConstraintLayout root through
 * getRoot and each child through a public field, all belonging to that one inflated tree.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.AddressShowView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.KeyValueView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

/**
 * Final and built only through bind, so every instance has all of its fields set to views found
 * under one root. Holding the binding keeps those views reachable for as long as it is kept.
 */
public final class PartnerPurchaseOrderDetailsActivityBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the View given to bind. It is returned by getRoot and is the
   * only view here not found by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressShowView addressView;

  /**
   * The six amount fields and kvvSum share the KeyValueView type. If two of them were swapped in
   * the constructor or in bind, the compiler could not tell.
   */
  @NonNull
  public final KeyValueView amountCoins;

  @NonNull
  public final KeyValueView amountPayable;

  @NonNull
  public final KeyValueView amountProductTaxes;

  @NonNull
  public final KeyValueView amountShipping;

  @NonNull
  public final KeyValueView amountShippingTaxes;

  @NonNull
  public final KeyValueView amountSubtotal;

  @NonNull
  public final AppCompatButton btnSettle;

  @NonNull
  public final TextView btnUnfold;

  @NonNull
  public final ConstraintLayout clSum;

  /**
   * dashLine and divider are declared only as View, so without a cast only the base View API, such
   * as visibility, is available on them.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final KeyValueVerticalView kvvPayNo;

  @NonNull
  public final KeyValueView kvvSum;

  @NonNull
  public final RoundConstraintLayout layoutAddress;

  @NonNull
  public final RoundConstraintLayout layoutLogistics;

  @NonNull
  public final RoundConstraintLayout layoutOrderConfirmed;

  @NonNull
  public final LinearLayout layoutOrderInfo;

  @NonNull
  public final LinearLayout llLogistics;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final KeyValueVerticalView orderId;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final KeyValueVerticalView orderPayTime;

  @NonNull
  public final KeyValueVerticalView orderPaymentMethod;

  @NonNull
  public final KeyValueVerticalView orderTime;

  @NonNull
  public final TextView refundInfo;

  /**
   * rvProducts, rvRefund and rvShippingInfo get no adapter or layout manager in this class;
   * whatever fills them must attach those after binding.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvRefund;

  @NonNull
  public final RecyclerView rvShippingInfo;

  @NonNull
  public final TextView sum;

  @NonNull
  public final AppCompatTextView titleAddress;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLogisticsCount;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvShippingNoDataTips;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so bind, after every lookup has succeeded, is the only way to build an instance. Many
   * parameters share a type such as TextView, so if this parameter order and the argument order in
   * bind drifted apart, the code would still compile and silently swap views.
   */
  private PartnerPurchaseOrderDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressShowView addressView, @NonNull KeyValueView amountCoins,
      @NonNull KeyValueView amountPayable, @NonNull KeyValueView amountProductTaxes,
      @NonNull KeyValueView amountShipping, @NonNull KeyValueView amountShippingTaxes,
      @NonNull KeyValueView amountSubtotal, @NonNull AppCompatButton btnSettle,
      @NonNull TextView btnUnfold, @NonNull ConstraintLayout clSum, @NonNull View dashLine,
      @NonNull View divider, @NonNull ImageView ivOrderStatus,
      @NonNull KeyValueVerticalView kvvPayNo, @NonNull KeyValueView kvvSum,
      @NonNull RoundConstraintLayout layoutAddress, @NonNull RoundConstraintLayout layoutLogistics,
      @NonNull RoundConstraintLayout layoutOrderConfirmed, @NonNull LinearLayout layoutOrderInfo,
      @NonNull LinearLayout llLogistics, @NonNull TextView logistics,
      @NonNull KeyValueVerticalView orderId, @NonNull TextView orderInfo,
      @NonNull KeyValueVerticalView orderPayTime,
      @NonNull KeyValueVerticalView orderPaymentMethod, @NonNull KeyValueVerticalView orderTime,
      @NonNull TextView refundInfo, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvRefund, @NonNull RecyclerView rvShippingInfo, @NonNull TextView sum,
      @NonNull AppCompatTextView titleAddress, @NonNull HeadTopView titleBar,
      @NonNull TextView tvCount, @NonNull TextView tvLogisticsCount,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvProductCount,
      @NonNull TextView tvRefundCount, @NonNull TextView tvShippingNoDataTips,
      @NonNull TextView tvSign, @NonNull TextView tvUpdateTime) {
    // Plain stores of the found views; nothing is checked again here because bind has already
    // turned any null into an exception.
    this.rootView = rootView;
    this.addressView = addressView;
    this.amountCoins = amountCoins;
    this.amountPayable = amountPayable;
    this.amountProductTaxes = amountProductTaxes;
    this.amountShipping = amountShipping;
    this.amountShippingTaxes = amountShippingTaxes;
    this.amountSubtotal = amountSubtotal;
    this.btnSettle = btnSettle;
    this.btnUnfold = btnUnfold;
    this.clSum = clSum;
    this.dashLine = dashLine;
    this.divider = divider;
    this.ivOrderStatus = ivOrderStatus;
    this.kvvPayNo = kvvPayNo;
    this.kvvSum = kvvSum;
    this.layoutAddress = layoutAddress;
    this.layoutLogistics = layoutLogistics;
    this.layoutOrderConfirmed = layoutOrderConfirmed;
    this.layoutOrderInfo = layoutOrderInfo;
    this.llLogistics = llLogistics;
    this.logistics = logistics;
    this.orderId = orderId;
    this.orderInfo = orderInfo;
    this.orderPayTime = orderPayTime;
    this.orderPaymentMethod = orderPaymentMethod;
    this.orderTime = orderTime;
    this.refundInfo = refundInfo;
    this.rvProducts = rvProducts;
    this.rvRefund = rvRefund;
    this.rvShippingInfo = rvShippingInfo;
    this.sum = sum;
    this.titleAddress = titleAddress;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvLogisticsCount = tvLogisticsCount;
    this.tvOrderStatus = tvOrderStatus;
    this.tvProductCount = tvProductCount;
    this.tvRefundCount = tvRefundCount;
    this.tvShippingNoDataTips = tvShippingNoDataTips;
    this.tvSign = tvSign;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the object to pass to setContentView
   * or to add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and are dropped. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static PartnerPurchaseOrderDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static PartnerPurchaseOrderDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. The parent then serves only to build
    // the root's layout params, and inflate returns the layout's own top view rather than the
    // parent, which is what bind needs as its root.
    View root = inflater.inflate(R.layout.partner_purchase_order_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere from the same layout. That tree must have a
   * ConstraintLayout at its top and contain every one of the 41 ids.
   */
  @NonNull
  public static PartnerPurchaseOrderDetailsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup leave by break with id still set to the id just
    // tried, so one shared error path after the block can name it.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it holds the view that was not
      // found. Lookups run top to bottom, so if both address_view and tv_sign were absent, only
      // address_view would be reported.
      id = R.id.address_view;
      // findChildViewById searches under rootView and returns the result already typed, so no cast
      // is written. A view with this id but of another class would fail with a ClassCastException
      // at this assignment.
      AddressShowView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.amount_coins;
      KeyValueView amountCoins = ViewBindings.findChildViewById(rootView, id);
      if (amountCoins == null) {
        break missingId;
      }

      id = R.id.amount_payable;
      KeyValueView amountPayable = ViewBindings.findChildViewById(rootView, id);
      if (amountPayable == null) {
        break missingId;
      }

      id = R.id.amount_product_taxes;
      KeyValueView amountProductTaxes = ViewBindings.findChildViewById(rootView, id);
      if (amountProductTaxes == null) {
        break missingId;
      }

      id = R.id.amount_shipping;
      KeyValueView amountShipping = ViewBindings.findChildViewById(rootView, id);
      if (amountShipping == null) {
        break missingId;
      }

      id = R.id.amount_shipping_taxes;
      KeyValueView amountShippingTaxes = ViewBindings.findChildViewById(rootView, id);
      if (amountShippingTaxes == null) {
        break missingId;
      }

      id = R.id.amount_subtotal;
      KeyValueView amountSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (amountSubtotal == null) {
        break missingId;
      }

      id = R.id.btn_settle;
      AppCompatButton btnSettle = ViewBindings.findChildViewById(rootView, id);
      if (btnSettle == null) {
        break missingId;
      }

      id = R.id.btn_unfold;
      TextView btnUnfold = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfold == null) {
        break missingId;
      }

      id = R.id.cl_sum;
      ConstraintLayout clSum = ViewBindings.findChildViewById(rootView, id);
      if (clSum == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.kvv_pay_no;
      KeyValueVerticalView kvvPayNo = ViewBindings.findChildViewById(rootView, id);
      if (kvvPayNo == null) {
        break missingId;
      }

      id = R.id.kvv_sum;
      KeyValueView kvvSum = ViewBindings.findChildViewById(rootView, id);
      if (kvvSum == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RoundConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_logistics;
      RoundConstraintLayout layoutLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistics == null) {
        break missingId;
      }

      id = R.id.layout_order_confirmed;
      RoundConstraintLayout layoutOrderConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderConfirmed == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      LinearLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_logistics;
      LinearLayout llLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llLogistics == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.order_id;
      KeyValueVerticalView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_info;
      TextView orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.order_pay_time;
      KeyValueVerticalView orderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTime == null) {
        break missingId;
      }

      id = R.id.order_payment_method;
      KeyValueVerticalView orderPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethod == null) {
        break missingId;
      }

      id = R.id.order_time;
      KeyValueVerticalView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.refund_info;
      TextView refundInfo = ViewBindings.findChildViewById(rootView, id);
      if (refundInfo == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_refund;
      RecyclerView rvRefund = ViewBindings.findChildViewById(rootView, id);
      if (rvRefund == null) {
        break missingId;
      }

      id = R.id.rv_shipping_info;
      RecyclerView rvShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvShippingInfo == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title_address;
      AppCompatTextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      // This lookup uses the camel-case id titleBar, unlike the snake-case ids around it, so a
      // rename in the layout must use exactly this spelling.
      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_logistics_count;
      TextView tvLogisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_refund_count;
      TextView tvRefundCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_shipping_no_data_tips;
      TextView tvShippingNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNoDataTips == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded. The cast throws a ClassCastException if the
      // given root is not a ConstraintLayout; the root itself is never checked by id.
      return new PartnerPurchaseOrderDetailsActivityBinding((ConstraintLayout) rootView,
          addressView, amountCoins, amountPayable, amountProductTaxes, amountShipping,
          amountShippingTaxes, amountSubtotal, btnSettle, btnUnfold, clSum, dashLine, divider,
          ivOrderStatus, kvvPayNo, kvvSum, layoutAddress, layoutLogistics, layoutOrderConfirmed,
          layoutOrderInfo, llLogistics, logistics, orderId, orderInfo, orderPayTime,
          orderPaymentMethod, orderTime, refundInfo, rvProducts, rvRefund, rvShippingInfo, sum,
          titleAddress, titleBar, tvCount, tvLogisticsCount, tvOrderStatus, tvProductCount,
          tvRefundCount, tvShippingNoDataTips, tvSign, tvUpdateTime);
    }
    // Turns the int id left by the break into its full resource name, in the package:type/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // exception signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the shop_order_details_activity layout to typed fields so screen code can
 * reach them directly. Either inflate overload builds the view tree and passes its root to bind; a
 * caller that already has an inflated tree can call bind directly. bind looks up every required
 * view in a fixed order and throws as soon as one is absent, so a binding it returns has all its
 * final fields set. It then looks up a second group of views without checks, and those public
 * fields stay null when the layout lacks them. getRoot hands back the root layout that all the
 * fields point into.
 */
package net.talritor.bluetticloud.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.AddressShowView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class ShopOrderDetailsActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, taken from the view passed to bind. bind casts it to ConstraintLayout
   * only after all required lookups succeed, so a layout with another root type fails with a
   * ClassCastException even when every id is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public ImageView ivGoodsPicture;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public ImageView ivLogisticsStatus;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public LinearLayout llLogistics;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvAddressInfo;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvContact;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvLogisticsStatus;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvLogisticsTime;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvOrderId;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvOrderStatus;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvOrderTime;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvQuantity;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvShippingAmount;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvSkuInfo;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvSubtotal;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvTaxesAmount;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvTitle;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public TextView tvTotalPrice;

  /**
   * Every field from here on is required. bind returns only after finding each one, so none is
   * null on a binding it returned, and being final each keeps pointing at the same view for the
   * binding's life.
   */
  @NonNull
  public final TextView addressReceipt;

  @NonNull
  public final AddressShowView addressView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final KeyValueVerticalView kvvBillAddress;

  @NonNull
  public final KeyValueVerticalView kvvId;

  @NonNull
  public final KeyValueVerticalView kvvPayTime;

  @NonNull
  public final KeyValueVerticalView kvvPayType;

  @NonNull
  public final KeyValueVerticalView kvvRemark;

  @NonNull
  public final TextView logisticsInfo;

  @NonNull
  public final TextView orderDesc;

  @NonNull
  public final TextView products;

  @NonNull
  public final TextView refundInfo;

  /**
   * The three RecyclerViews are bound only as views. Nothing here sets an adapter or layout
   * manager on them, so the screen's code has to attach those before any list content appears.
   */
  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvRefund;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillSign;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountMethod;

  @NonNull
  public final TextView tvDiscountMethodAmount;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLogisticsCount;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTaxProduct;

  @NonNull
  public final TextView tvTaxProductTitle;

  @NonNull
  public final TextView tvTaxShipping;

  @NonNull
  public final TextView tvTaxShippingTitle;

  @NonNull
  public final TextView tvTransFee;

  /**
   * Private, so bind is the only way to get an instance. It receives the views in the same order
   * bind finds them. Adding a required view means adding a field, a parameter in the matching
   * position and a lookup in bind; otherwise the call in bind no longer lines up with this
   * parameter list.
   */
  private ShopOrderDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressReceipt, @NonNull AddressShowView addressView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clDetails,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clState,
      @NonNull TextView discount, @NonNull ImageView ivCopy, @NonNull ImageView ivState,
      @NonNull KeyValueVerticalView kvvBillAddress, @NonNull KeyValueVerticalView kvvId,
      @NonNull KeyValueVerticalView kvvPayTime, @NonNull KeyValueVerticalView kvvPayType,
      @NonNull KeyValueVerticalView kvvRemark, @NonNull TextView logisticsInfo,
      @NonNull TextView orderDesc, @NonNull TextView products, @NonNull TextView refundInfo,
      @NonNull RecyclerView rvLogistics, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvRefund, @NonNull HeadTopView titleBar, @NonNull TextView tvAmount,
      @NonNull TextView tvBillSign, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountMethod, @NonNull TextView tvDiscountMethodAmount,
      @NonNull TextView tvGroupName, @NonNull TextView tvLogisticsCount, @NonNull TextView tvPart,
      @NonNull TextView tvProducts, @NonNull TextView tvRefundCount, @NonNull TextView tvSpread,
      @NonNull TextView tvState, @NonNull TextView tvStateDesc, @NonNull TextView tvSum,
      @NonNull TextView tvTaxProduct, @NonNull TextView tvTaxProductTitle,
      @NonNull TextView tvTaxShipping, @NonNull TextView tvTaxShippingTitle,
      @NonNull TextView tvTransFee) {
    // These are plain assignments with no checks. The NonNull annotations are not enforced here,
    // so the no-null guarantee rests entirely on bind having rejected missing views before calling
    // this.
    this.rootView = rootView;
    this.addressReceipt = addressReceipt;
    this.addressView = addressView;
    this.clAddress = clAddress;
    this.clDetails = clDetails;
    this.clPrice = clPrice;
    this.clState = clState;
    this.discount = discount;
    this.ivCopy = ivCopy;
    this.ivState = ivState;
    this.kvvBillAddress = kvvBillAddress;
    this.kvvId = kvvId;
    this.kvvPayTime = kvvPayTime;
    this.kvvPayType = kvvPayType;
    this.kvvRemark = kvvRemark;
    this.logisticsInfo = logisticsInfo;
    this.orderDesc = orderDesc;
    this.products = products;
    this.refundInfo = refundInfo;
    this.rvLogistics = rvLogistics;
    this.rvProducts = rvProducts;
    this.rvRefund = rvRefund;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvBillSign = tvBillSign;
    this.tvDiscount = tvDiscount;
    this.tvDiscountMethod = tvDiscountMethod;
    this.tvDiscountMethodAmount = tvDiscountMethodAmount;
    this.tvGroupName = tvGroupName;
    this.tvLogisticsCount = tvLogisticsCount;
    this.tvPart = tvPart;
    this.tvProducts = tvProducts;
    this.tvRefundCount = tvRefundCount;
    this.tvSpread = tvSpread;
    this.tvState = tvState;
    this.tvStateDesc = tvStateDesc;
    this.tvSum = tvSum;
    this.tvTaxProduct = tvTaxProduct;
    this.tvTaxProductTitle = tvTaxProductTitle;
    this.tvTaxShipping = tvTaxShipping;
    this.tvTaxShippingTitle = tvTaxShippingTitle;
    this.tvTransFee = tvTransFee;
  }

  /**
   * Returns the same root view bind received, so the tree the caller displays is the one every
   * field refers into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater has
   * no parent from which to build LayoutParams for the root, so the root gets its params only when
   * the caller later adds it somewhere.
   */
  @NonNull
  public static ShopOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout's own root rather than the parent, which bind needs. Passing parent still lets
    // the inflater build LayoutParams that suit it. The view is then added by hand, which needs a
    // non-null parent: attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.shop_order_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopOrderDetailsActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed; the error message below reads it.
    int id;
    // Each required lookup first sets id, then searches under rootView, and a null result breaks
    // out of this block, skipping construction. ViewBindings.findChildViewById searches the
    // subtrees of rootView's children, so the root itself never matches. The order decides which
    // view gets reported. For example, if address_receipt and address_view are found but
    // cl_address is not, id is R.id.cl_address at the break and no later view is checked, even if
    // several are missing.
    missingId: {
      id = R.id.address_receipt;
      TextView addressReceipt = ViewBindings.findChildViewById(rootView, id);
      if (addressReceipt == null) {
        break missingId;
      }

      id = R.id.address_view;
      AddressShowView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_details;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_state;
      ConstraintLayout clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.kvv_bill_address;
      KeyValueVerticalView kvvBillAddress = ViewBindings.findChildViewById(rootView, id);
      if (kvvBillAddress == null) {
        break missingId;
      }

      id = R.id.kvv_id;
      KeyValueVerticalView kvvId = ViewBindings.findChildViewById(rootView, id);
      if (kvvId == null) {
        break missingId;
      }

      id = R.id.kvv_pay_time;
      KeyValueVerticalView kvvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvPayTime == null) {
        break missingId;
      }

      id = R.id.kvv_pay_type;
      KeyValueVerticalView kvvPayType = ViewBindings.findChildViewById(rootView, id);
      if (kvvPayType == null) {
        break missingId;
      }

      id = R.id.kvv_remark;
      KeyValueVerticalView kvvRemark = ViewBindings.findChildViewById(rootView, id);
      if (kvvRemark == null) {
        break missingId;
      }

      id = R.id.logistics_info;
      TextView logisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (logisticsInfo == null) {
        break missingId;
      }

      id = R.id.order_desc;
      TextView orderDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc == null) {
        break missingId;
      }

      id = R.id.products;
      TextView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.refund_info;
      TextView refundInfo = ViewBindings.findChildViewById(rootView, id);
      if (refundInfo == null) {
        break missingId;
      }

      id = R.id.rv_logistics;
      RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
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

      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bill_sign;
      TextView tvBillSign = ViewBindings.findChildViewById(rootView, id);
      if (tvBillSign == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_method;
      TextView tvDiscountMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMethod == null) {
        break missingId;
      }

      id = R.id.tv_discount_method_amount;
      TextView tvDiscountMethodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMethodAmount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_logistics_count;
      TextView tvLogisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tv_products;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_refund_count;
      TextView tvRefundCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      TextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_tax_product;
      TextView tvTaxProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxProduct == null) {
        break missingId;
      }

      id = R.id.tv_tax_product_title;
      TextView tvTaxProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_tax_shipping;
      TextView tvTaxShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxShipping == null) {
        break missingId;
      }

      id = R.id.tv_tax_shipping_title;
      TextView tvTaxShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxShippingTitle == null) {
        break missingId;
      }

      id = R.id.tv_trans_fee;
      TextView tvTransFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransFee == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view. The cast assumes the root is a
      // ConstraintLayout; a different root type throws ClassCastException here even though all ids
      // were found.
      ShopOrderDetailsActivityBinding binding = new ShopOrderDetailsActivityBinding((ConstraintLayout) rootView, addressReceipt,
          addressView, clAddress, clDetails, clPrice, clState, discount, ivCopy, ivState,
          kvvBillAddress, kvvId, kvvPayTime, kvvPayType, kvvRemark, logisticsInfo, orderDesc,
          products, refundInfo, rvLogistics, rvProducts, rvRefund, titleBar, tvAmount, tvBillSign,
          tvDiscount, tvDiscountMethod, tvDiscountMethodAmount, tvGroupName, tvLogisticsCount,
          tvPart, tvProducts, tvRefundCount, tvSpread, tvState, tvStateDesc, tvSum, tvTaxProduct,
          tvTaxProductTitle, tvTaxShipping, tvTaxShippingTitle, tvTransFee);
      // The optional views are looked up only after construction, because the constructor takes
      // just the required ones. Each result goes straight into its field with no null check, so an
      // id that is absent from the layout leaves that field null instead of failing bind, and
      // callers must test it before use. Their order has no effect on the outcome.
      binding.ivGoodsPicture = ViewBindings.findChildViewById(rootView, R.id.iv_goods_picture);
      binding.ivLogisticsStatus = ViewBindings.findChildViewById(rootView, R.id.iv_logistics_status);
      binding.llLogistics = ViewBindings.findChildViewById(rootView, R.id.ll_logistics);
      binding.tvAddressInfo = ViewBindings.findChildViewById(rootView, R.id.tv_address_info);
      binding.tvContact = ViewBindings.findChildViewById(rootView, R.id.tv_contact);
      binding.tvLogisticsStatus = ViewBindings.findChildViewById(rootView, R.id.tv_logistics_status);
      binding.tvLogisticsTime = ViewBindings.findChildViewById(rootView, R.id.tv_logistics_time);
      binding.tvOrderId = ViewBindings.findChildViewById(rootView, R.id.tv_order_id);
      binding.tvOrderStatus = ViewBindings.findChildViewById(rootView, R.id.tv_order_status);
      binding.tvOrderTime = ViewBindings.findChildViewById(rootView, R.id.tv_order_time);
      binding.tvQuantity = ViewBindings.findChildViewById(rootView, R.id.tv_quantity);
      binding.tvShippingAmount = ViewBindings.findChildViewById(rootView, R.id.tv_shipping_amount);
      binding.tvSkuInfo = ViewBindings.findChildViewById(rootView, R.id.tv_sku_info);
      binding.tvSubtotal = ViewBindings.findChildViewById(rootView, R.id.tv_subtotal);
      binding.tvTaxesAmount = ViewBindings.findChildViewById(rootView, R.id.tv_taxes_amount);
      binding.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      binding.tvTotalPrice = ViewBindings.findChildViewById(rootView, R.id.tv_total_price);
      return binding;
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name of the form package:id/entry, so a missing cl_address gives the message Missing
    // required view with ID: followed by the app package and id/cl_address.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means inflate and bind never hand back a partial
    // binding; a layout edit that removes or renames a required id shows up the first time this
    // screen binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

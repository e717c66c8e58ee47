/*
 * Gives typed, final references to the twenty-four child views of the shop order confirmation
 * layout, six of them of type KeyValueView, plus the goods RecyclerView, the remark field and the
 * check-out button. Instances come only from bind, either called with an already inflated view or
 * reached through the inflate overloads, which inflate R.layout.shop_order_confirmation_activity
 * and forward the root. bind resolves every id in alphabetical order of the id names. It stops at
 * the first id it cannot find and reports that id's name in a NullPointerException; otherwise it
 * builds the holder. getRoot returns the bind argument cast to ConstraintLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShopGoodsPriceView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueView;

public final class ShopOrderConfirmationActivityBinding implements ViewBinding {
  /**
   * This is not a child lookup but the bind argument itself, so its type comes from the cast in
   * bind rather than from an id search.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared class must match the view class the layout uses for that id, or be a
   * superclass of it, because the generic lookup in bind casts to that class when assigning.
   */
  @NonNull
  public final AppCompatButton btnCheckOut;

  @NonNull
  public final ConstraintLayout clShippingAddress;

  @NonNull
  public final ConstraintLayout clSum;

  @NonNull
  public final AppCompatEditText edtRemark;

  @NonNull
  public final ConstraintLayout itemDiscountMethod;

  @NonNull
  public final AppCompatImageView ivDiscountArrow;

  @NonNull
  public final KeyValueView kvBucksDiscount;

  @NonNull
  public final KeyValueView kvDiscountAmount;

  @NonNull
  public final KeyValueView kvGoodsTotalPrice;

  @NonNull
  public final KeyValueView kvShipping;

  @NonNull
  public final KeyValueView kvTaxesProduct;

  @NonNull
  public final KeyValueView kvTaxesShipping;

  @NonNull
  public final LinearLayoutCompat llDiscountValue;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvCouponValue;

  @NonNull
  public final AppCompatTextView tvListExpand;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final AppCompatTextView tvShippingContact;

  @NonNull
  public final AppCompatTextView tvShippingMethod;

  @NonNull
  public final TextView tvTitleCoupon;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ShopGoodsPriceView viewCheckoutAmount;

  /**
   * Private so that every instance comes from bind, which has already rejected null for all
   * twenty-four views; the body only copies the references into final fields.
   */
  private ShopOrderConfirmationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckOut, @NonNull ConstraintLayout clShippingAddress,
      @NonNull ConstraintLayout clSum, @NonNull AppCompatEditText edtRemark,
      @NonNull ConstraintLayout itemDiscountMethod, @NonNull AppCompatImageView ivDiscountArrow,
      @NonNull KeyValueView kvBucksDiscount, @NonNull KeyValueView kvDiscountAmount,
      @NonNull KeyValueView kvGoodsTotalPrice, @NonNull KeyValueView kvShipping,
      @NonNull KeyValueView kvTaxesProduct, @NonNull KeyValueView kvTaxesShipping,
      @NonNull LinearLayoutCompat llDiscountValue, @NonNull RecyclerView rvGoodsList,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvCouponValue,
      @NonNull AppCompatTextView tvListExpand, @NonNull TextView tvQuantity,
      @NonNull TextView tvShippingAddress, @NonNull AppCompatTextView tvShippingContact,
      @NonNull AppCompatTextView tvShippingMethod, @NonNull TextView tvTitleCoupon,
      @NonNull TextView tvTotal, @NonNull ShopGoodsPriceView viewCheckoutAmount) {
    this.rootView = rootView;
    this.btnCheckOut = btnCheckOut;
    this.clShippingAddress = clShippingAddress;
    this.clSum = clSum;
    this.edtRemark = edtRemark;
    this.itemDiscountMethod = itemDiscountMethod;
    this.ivDiscountArrow = ivDiscountArrow;
    this.kvBucksDiscount = kvBucksDiscount;
    this.kvDiscountAmount = kvDiscountAmount;
    this.kvGoodsTotalPrice = kvGoodsTotalPrice;
    this.kvShipping = kvShipping;
    this.kvTaxesProduct = kvTaxesProduct;
    this.kvTaxesShipping = kvTaxesShipping;
    this.llDiscountValue = llDiscountValue;
    this.rvGoodsList = rvGoodsList;
    this.titleBar = titleBar;
    this.tvCouponValue = tvCouponValue;
    this.tvListExpand = tvListExpand;
    this.tvQuantity = tvQuantity;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingContact = tvShippingContact;
    this.tvShippingMethod = tvShippingMethod;
    this.tvTitleCoupon = tvTitleCoupon;
    this.tvTotal = tvTotal;
    this.viewCheckoutAmount = viewCheckoutAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOrderConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and receives no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params for root from
    // parent, while the actual attach is left to the following addView.
    View root = inflater.inflate(R.layout.shop_order_confirmation_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view raises its exception with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ShopOrderConfirmationActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // The order of lookups decides what a broken layout reports. For example, with both edt_remark
    // and tv_total missing, the break at edt_remark fires first, id still holds R.id.edt_remark
    // and the later lookups never run.
    missingId: {
      id = R.id.btn_check_out;
      // findChildViewById searches the views under rootView, and the assignment casts the match to
      // AppCompatButton. A view of another class under this id throws ClassCastException here
      // instead of reaching the missing-view message.
      AppCompatButton btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.cl_shipping_address;
      ConstraintLayout clShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (clShippingAddress == null) {
        break missingId;
      }

      id = R.id.cl_sum;
      ConstraintLayout clSum = ViewBindings.findChildViewById(rootView, id);
      if (clSum == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      AppCompatEditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.item_discount_method;
      ConstraintLayout itemDiscountMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountMethod == null) {
        break missingId;
      }

      id = R.id.iv_discount_arrow;
      AppCompatImageView ivDiscountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountArrow == null) {
        break missingId;
      }

      id = R.id.kv_bucks_discount;
      // Six KeyValueView lookups follow, each typed only by the app's own view class, so the
      // layout must declare KeyValueView or a subclass of it for these ids.
      KeyValueView kvBucksDiscount = ViewBindings.findChildViewById(rootView, id);
      if (kvBucksDiscount == null) {
        break missingId;
      }

      id = R.id.kv_discount_amount;
      KeyValueView kvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (kvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.kv_goods_total_price;
      KeyValueView kvGoodsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (kvGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.kv_shipping;
      KeyValueView kvShipping = ViewBindings.findChildViewById(rootView, id);
      if (kvShipping == null) {
        break missingId;
      }

      id = R.id.kv_taxes_product;
      KeyValueView kvTaxesProduct = ViewBindings.findChildViewById(rootView, id);
      if (kvTaxesProduct == null) {
        break missingId;
      }

      id = R.id.kv_taxes_shipping;
      KeyValueView kvTaxesShipping = ViewBindings.findChildViewById(rootView, id);
      if (kvTaxesShipping == null) {
        break missingId;
      }

      id = R.id.ll_discount_value;
      LinearLayoutCompat llDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountValue == null) {
        break missingId;
      }

      // When this RecyclerView is found, bind only stores it; no adapter or layout manager is set
      // up here.
      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      // titleBar sorts between rv_goods_list and tv_coupon_value by name, which is why it is
      // checked here rather than first.
      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      AppCompatTextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_list_expand;
      AppCompatTextView tvListExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvListExpand == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipping_contact;
      AppCompatTextView tvShippingContact = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingContact == null) {
        break missingId;
      }

      id = R.id.tv_shipping_method;
      AppCompatTextView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
        break missingId;
      }

      id = R.id.tv_title_coupon;
      TextView tvTitleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCoupon == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-four views were found.
      id = R.id.view_checkout_amount;
      ShopGoodsPriceView viewCheckoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; the missing-view
      // checks above never test the root's type.
      return new ShopOrderConfirmationActivityBinding((ConstraintLayout) rootView, btnCheckOut,
          clShippingAddress, clSum, edtRemark, itemDiscountMethod, ivDiscountArrow, kvBucksDiscount,
          kvDiscountAmount, kvGoodsTotalPrice, kvShipping, kvTaxesProduct, kvTaxesShipping,
          llDiscountValue, rvGoodsList, titleBar, tvCouponValue, tvListExpand, tvQuantity,
          tvShippingAddress, tvShippingContact, tvShippingMethod, tvTitleCoupon, tvTotal,
          viewCheckoutAmount);
    }
    // Reached only through a break; getResourceName maps the stored int id to a package-qualified
    // name like package:id/edt_remark, which says more in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException rather than returning null means bind and both inflate
    // overloads never hand back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

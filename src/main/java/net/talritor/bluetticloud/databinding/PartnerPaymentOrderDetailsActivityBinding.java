/*
 * Connects a payment order details layout to typed view fields so callers need no id lookups. The
 * layout comes in through inflate, or an already inflated view goes straight to bind, which finds
 * every required child by id and either builds the binding or throws naming the first missing one.
 * Instances exist only after every lookup has succeeded, so every public field holds a live view.
 * getRoot then gives the top-level LinearLayout that the caller attaches or shows.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

/**
 * Each public field is final and set once, so a binding always points at the views of the one
 * layout instance it was built from.
 */
public final class PartnerPaymentOrderDetailsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankInfo;

  @NonNull
  public final TextView certificate;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final KeyValueVerticalView kvAccount;

  @NonNull
  public final KeyValueVerticalView kvAccountName;

  @NonNull
  public final KeyValueVerticalView kvAddress;

  @NonNull
  public final KeyValueVerticalView kvBankCode;

  @NonNull
  public final KeyValueVerticalView kvCode;

  @NonNull
  public final KeyValueVerticalView kvName;

  @NonNull
  public final LinearLayout layoutOrderInfo;

  @NonNull
  public final RoundConstraintLayout layoutOrderStatus;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final KeyValueVerticalView orderAmount;

  @NonNull
  public final KeyValueVerticalView orderNo;

  @NonNull
  public final KeyValueVerticalView orderNumber;

  @NonNull
  public final KeyValueVerticalView orderTime;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private so that bind is the only way to construct a binding, which guarantees that no field is
   * null when a caller receives it.
   */
  private PartnerPaymentOrderDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankInfo, @NonNull TextView certificate, @NonNull ConstraintLayout clImg,
      @NonNull ImageView ivDelete, @NonNull ImageView ivOrderStatus, @NonNull ImageView ivPhoto,
      @NonNull KeyValueVerticalView kvAccount, @NonNull KeyValueVerticalView kvAccountName,
      @NonNull KeyValueVerticalView kvAddress, @NonNull KeyValueVerticalView kvBankCode,
      @NonNull KeyValueVerticalView kvCode, @NonNull KeyValueVerticalView kvName,
      @NonNull LinearLayout layoutOrderInfo, @NonNull RoundConstraintLayout layoutOrderStatus,
      @NonNull LinearLayout llInfo, @NonNull KeyValueVerticalView orderAmount,
      @NonNull KeyValueVerticalView orderNo, @NonNull KeyValueVerticalView orderNumber,
      @NonNull KeyValueVerticalView orderTime, @NonNull HeadTopView titleBar,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.bankInfo = bankInfo;
    this.certificate = certificate;
    this.clImg = clImg;
    this.ivDelete = ivDelete;
    this.ivOrderStatus = ivOrderStatus;
    this.ivPhoto = ivPhoto;
    this.kvAccount = kvAccount;
    this.kvAccountName = kvAccountName;
    this.kvAddress = kvAddress;
    this.kvBankCode = kvBankCode;
    this.kvCode = kvCode;
    this.kvName = kvName;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutOrderStatus = layoutOrderStatus;
    this.llInfo = llInfo;
    this.orderAmount = orderAmount;
    this.orderNo = orderNo;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.titleBar = titleBar;
    this.tvOrderStatus = tvOrderStatus;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * Returns the root handed to bind, not a copy, so adding this view to a hierarchy shows the
   * bound children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left detached
   * for the caller to place.
   */
  @NonNull
  public static PartnerPaymentOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerPaymentOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // kept false here and done by hand below, so the root passed to bind is this layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.partner_payment_order_details_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 22 required children among the descendants of rootView in a fixed order. It stops
   * at the first id that does not resolve, so only one missing view is ever reported even if
   * several are absent.
   */
  @NonNull
  public static PartnerPaymentOrderDetailsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Before each
    // lookup, id is set to the id being tried, so on a break it still holds the failing one. For
    // example, if bank_info resolves but certificate does not, id is R.id.certificate and the
    // later lookups never run.
    missingId: {
      id = R.id.bank_info;
      TextView bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.certificate;
      TextView certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_order_status;
      ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.kv_account;
      KeyValueVerticalView kvAccount = ViewBindings.findChildViewById(rootView, id);
      if (kvAccount == null) {
        break missingId;
      }

      id = R.id.kv_account_name;
      KeyValueVerticalView kvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (kvAccountName == null) {
        break missingId;
      }

      id = R.id.kv_address;
      KeyValueVerticalView kvAddress = ViewBindings.findChildViewById(rootView, id);
      if (kvAddress == null) {
        break missingId;
      }

      id = R.id.kv_bank_code;
      KeyValueVerticalView kvBankCode = ViewBindings.findChildViewById(rootView, id);
      if (kvBankCode == null) {
        break missingId;
      }

      id = R.id.kv_code;
      KeyValueVerticalView kvCode = ViewBindings.findChildViewById(rootView, id);
      if (kvCode == null) {
        break missingId;
      }

      id = R.id.kv_name;
      KeyValueVerticalView kvName = ViewBindings.findChildViewById(rootView, id);
      if (kvName == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      LinearLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.layout_order_status;
      RoundConstraintLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.order_amount;
      KeyValueVerticalView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_no;
      KeyValueVerticalView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_number;
      KeyValueVerticalView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_time;
      KeyValueVerticalView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a layout whose root is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new PartnerPaymentOrderDetailsActivityBinding((LinearLayout) rootView, bankInfo,
          certificate, clImg, ivDelete, ivOrderStatus, ivPhoto, kvAccount, kvAccountName, kvAddress,
          kvBankCode, kvCode, kvName, layoutOrderInfo, layoutOrderStatus, llInfo, orderAmount,
          orderNo, orderNumber, orderTime, titleBar, tvOrderStatus, tvUpdateTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

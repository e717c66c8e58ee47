/*
 * Binds the shop_order_success_activity layout, a ConstraintLayout root, to an object whose final
 * fields hold two images, three divider views, a HeadTopView title bar, and paired title and value
 * text views. Both inflate overloads end in bind, which looks up every child by ID in a fixed
 * order. It builds the object only when all of them are found, and otherwise throws with the first
 * missing ID. Once built, the object never changes its references, so callers read and fill the
 * views through the fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ShopOrderSuccessActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPicture;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * The three line fields are typed as plain View, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView titleAddress;

  /**
   * Unlike the other fields, this one has the app's own HeadTopView type rather than a platform
   * widget type.
   */
  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView titleBillingAddress;

  @NonNull
  public final TextView titleContact;

  @NonNull
  public final TextView titlePaymentMethod;

  @NonNull
  public final TextView titleShipping;

  /**
   * The second shipping pair, titleShipping2 and tvShipping2, is bound from the IDs ending in _2
   * and is separate from titleShipping and tvShipping.
   */
  @NonNull
  public final TextView titleShipping2;

  @NonNull
  public final TextView titleSubtotal;

  @NonNull
  public final TextView titleTaxes;

  @NonNull
  public final TextView titleTotal;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBillingAddress;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShipping2;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSuccessTips1;

  @NonNull
  public final TextView tvSuccessTips2;

  @NonNull
  public final TextView tvTaxes;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores each view as given, without checks; bind is the only caller and has already ruled out
   * null. Most parameters are TextView, so swapping two of them in the call at the end of bind
   * would still compile but put the wrong view in a field. The argument order there must match
   * this list.
   */
  private ShopOrderSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsPicture, @NonNull ImageView ivSuccess, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView titleAddress,
      @NonNull HeadTopView titleBar, @NonNull TextView titleBillingAddress,
      @NonNull TextView titleContact, @NonNull TextView titlePaymentMethod,
      @NonNull TextView titleShipping, @NonNull TextView titleShipping2,
      @NonNull TextView titleSubtotal, @NonNull TextView titleTaxes, @NonNull TextView titleTotal,
      @NonNull TextView tvAddress, @NonNull TextView tvBillingAddress, @NonNull TextView tvColor,
      @NonNull TextView tvContact, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvOrderId, @NonNull TextView tvPaymentMethod, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity, @NonNull TextView tvShipping, @NonNull TextView tvShipping2,
      @NonNull TextView tvSubtotal, @NonNull TextView tvSuccessTips1,
      @NonNull TextView tvSuccessTips2, @NonNull TextView tvTaxes, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivSuccess = ivSuccess;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.titleAddress = titleAddress;
    this.titleBar = titleBar;
    this.titleBillingAddress = titleBillingAddress;
    this.titleContact = titleContact;
    this.titlePaymentMethod = titlePaymentMethod;
    this.titleShipping = titleShipping;
    this.titleShipping2 = titleShipping2;
    this.titleSubtotal = titleSubtotal;
    this.titleTaxes = titleTaxes;
    this.titleTotal = titleTotal;
    this.tvAddress = tvAddress;
    this.tvBillingAddress = tvBillingAddress;
    this.tvColor = tvColor;
    this.tvContact = tvContact;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvShipping = tvShipping;
    this.tvShipping2 = tvShipping2;
    this.tvSubtotal = tvSubtotal;
    this.tvSuccessTips1 = tvSuccessTips1;
    this.tvSuccessTips2 = tvSuccessTips2;
    this.tvTaxes = tvTaxes;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOrderSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, while the false flag
    // keeps the root detached. The attach step below is separate, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.shop_order_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ShopOrderSuccessActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // IDs are checked in field declaration order, and id keeps the last one tried. If both
    // tv_color and tv_name are missing, the chain breaks at tv_color because it comes first, and
    // tv_name is never checked.
    missingId: {
      id = R.id.iv_goods_picture;
      // findViewById searches rootView itself and then its descendants, so the root would match if
      // it carried this ID.
      ImageView ivGoodsPicture = rootView.findViewById(id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = rootView.findViewById(id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The generic findViewById result is cast to HeadTopView on assignment. A different widget
      // type at this ID throws ClassCastException instead of taking the missing-view path.
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_billing_address;
      TextView titleBillingAddress = rootView.findViewById(id);
      if (titleBillingAddress == null) {
        break missingId;
      }

      id = R.id.title_contact;
      TextView titleContact = rootView.findViewById(id);
      if (titleContact == null) {
        break missingId;
      }

      id = R.id.title_payment_method;
      TextView titlePaymentMethod = rootView.findViewById(id);
      if (titlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.title_shipping;
      TextView titleShipping = rootView.findViewById(id);
      if (titleShipping == null) {
        break missingId;
      }

      id = R.id.title_shipping_2;
      TextView titleShipping2 = rootView.findViewById(id);
      if (titleShipping2 == null) {
        break missingId;
      }

      id = R.id.title_subtotal;
      TextView titleSubtotal = rootView.findViewById(id);
      if (titleSubtotal == null) {
        break missingId;
      }

      id = R.id.title_taxes;
      TextView titleTaxes = rootView.findViewById(id);
      if (titleTaxes == null) {
        break missingId;
      }

      id = R.id.title_total;
      TextView titleTotal = rootView.findViewById(id);
      if (titleTotal == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_billing_address;
      TextView tvBillingAddress = rootView.findViewById(id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = rootView.findViewById(id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_shipping_2;
      TextView tvShipping2 = rootView.findViewById(id);
      if (tvShipping2 == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_success_tips1;
      TextView tvSuccessTips1 = rootView.findViewById(id);
      if (tvSuccessTips1 == null) {
        break missingId;
      }

      id = R.id.tv_success_tips2;
      TextView tvSuccessTips2 = rootView.findViewById(id);
      if (tvSuccessTips2 == null) {
        break missingId;
      }

      id = R.id.tv_taxes;
      TextView tvTaxes = rootView.findViewById(id);
      if (tvTaxes == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root is a ConstraintLayout;
      // any other root type throws ClassCastException here instead of the missing-view exception.
      return new ShopOrderSuccessActivityBinding((ConstraintLayout) rootView, ivGoodsPicture,
          ivSuccess, line1, line2, line3, titleAddress, titleBar, titleBillingAddress, titleContact,
          titlePaymentMethod, titleShipping, titleShipping2, titleSubtotal, titleTaxes, titleTotal,
          tvAddress, tvBillingAddress, tvColor, tvContact, tvMessage, tvName, tvOrderId,
          tvPaymentMethod, tvPrice, tvQuantity, tvShipping, tvShipping2, tvSubtotal,
          tvSuccessTips1, tvSuccessTips2, tvTaxes, tvTotalPrice);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_name is reported
    // with a name of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No value is returned on this path, so callers get either a fully bound object or this
    // exception, whose message joins the fixed prefix and the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the trade-in payment dialog layout, whose root is a LinearLayoutCompat rather than the
 * ConstraintLayout used by the item layouts. inflate builds the tree and hands it to bind, which
 * checks six views in turn: two buttons, a RecyclerView and three text views. Only when all six
 * exist does the private constructor store them, so every field of a returned binding is non-null
 * and fixed.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class TradeInPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final RecyclerView rvPaymentChannel;

  @NonNull
  public final TextView titlePaymentMethod;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private so that only bind, after all six checks pass, can create an instance. The parameter
   * order must stay in step with bind's call.
   */
  private TradeInPaymentDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPay,
      @NonNull RecyclerView rvPaymentChannel, @NonNull TextView titlePaymentMethod,
      @NonNull TextView tvAmount, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.rvPaymentChannel = rvPaymentChannel;
    this.titlePaymentMethod = titlePaymentMethod;
    this.tvAmount = tvAmount;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout parameters; attaching happens below when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.trade_in_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInPaymentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in alphabetical order of id name: btn_cancel, btn_pay, rv_payment_channel,
    // title_payment_method, tv_amount, tv_msg. If several are missing, the first in this order is
    // the one reported.
    missingId: {
      // The order details binding uses this same id name. Both resolve to one R.id constant, but
      // each lookup searches only below its own root, so the two layouts do not interfere.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.rv_payment_channel;
      RecyclerView rvPaymentChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentChannel == null) {
        break missingId;
      }

      id = R.id.title_payment_method;
      TextView titlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (titlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all six lookups return views. The cast throws ClassCastException unless
      // the root is a LinearLayoutCompat.
      return new TradeInPaymentDialogBinding((LinearLayoutCompat) rootView, btnCancel, btnPay,
          rvPaymentChannel, titlePaymentMethod, tvAmount, tvMsg);
    }
    // The message names the failed id in full package:type/entry form, for example ending in
    // id/tv_msg when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

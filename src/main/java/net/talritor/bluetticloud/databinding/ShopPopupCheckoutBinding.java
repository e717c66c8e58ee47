/*
 * Binds the views of a checkout popup layout: nine required children plus two optional included
 * sub-layouts. bind first finds every required child, throwing with the resource name of the first
 * missing one, and only after building the binding does it look for the optional sub-layouts. Each
 * optional sub-layout that is present is bound through its own binding class and stored in a
 * non-final field; one that is absent leaves its field null, so callers must check those two
 * fields before use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopPopupCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public ShopPopupConfirmPurchaseBinding layoutConfirmPurchase;

  /** Found only where the layout has it (an older form of this screen reads it). */
  public ShopPopupOrderConfirmBinding layoutOrderConfirm;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView titleBillingAddress;

  @NonNull
  public final TextView titlePaymentMethod;

  @NonNull
  public final AppCompatTextView tvBillingAddress;

  @NonNull
  public final AppCompatTextView tvNoPaypal;

  @NonNull
  public final AppCompatTextView tvPaymentAmount;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  /**
   * Takes only the required views; the optional sub-layout fields are set afterwards by bind, so
   * they are still null right after construction.
   */
  private ShopPopupCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvPaymentMethod, @NonNull TextView titleBillingAddress,
      @NonNull TextView titlePaymentMethod, @NonNull AppCompatTextView tvBillingAddress,
      @NonNull AppCompatTextView tvNoPaypal, @NonNull AppCompatTextView tvPaymentAmount,
      @NonNull AppCompatTextView tvTaxFlag) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.rvPaymentMethod = rvPaymentMethod;
    this.titleBillingAddress = titleBillingAddress;
    this.titlePaymentMethod = titlePaymentMethod;
    this.tvBillingAddress = tvBillingAddress;
    this.tvNoPaypal = tvNoPaypal;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvTaxFlag = tvTaxFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPopupCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPopupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root pick up that parent's layout
    // parameters; addView then attaches it only on request, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.shop_popup_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPopupCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding that lookup's id; for example, if tv_no_paypal is absent the message names it and
    // the two lookups after it never run.
    missingId: {
      id = R.id.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.title_billing_address;
      TextView titleBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleBillingAddress == null) {
        break missingId;
      }

      id = R.id.title_payment_method;
      TextView titlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (titlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_billing_address;
      AppCompatTextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_no_paypal;
      AppCompatTextView tvNoPaypal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPaypal == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      AppCompatTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_flag;
      AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFlag == null) {
        break missingId;
      }

      // Built only after all nine required views are found, so the optional lookups below never
      // run for a layout that would fail anyway.
      ShopPopupCheckoutBinding binding = new ShopPopupCheckoutBinding((ConstraintLayout) rootView, btnPay, ivClose,
          rvPaymentMethod, titleBillingAddress, titlePaymentMethod, tvBillingAddress, tvNoPaypal,
          tvPaymentAmount, tvTaxFlag);
      // A missing sub-layout is not an error here and its field stays null; when it is present,
      // its contents are checked by that binding class's own bind.
      View layoutConfirmPurchaseView = ViewBindings.findChildViewById(rootView, R.id.layout_confirm_purchase);
      if (layoutConfirmPurchaseView != null) {
        binding.layoutConfirmPurchase = ShopPopupConfirmPurchaseBinding.bind(layoutConfirmPurchaseView);
      }
      // Handled independently of the lookup above, so either, both or neither sub-layout may end
      // up bound.
      View layoutOrderConfirmView = ViewBindings.findChildViewById(rootView, R.id.layout_order_confirm);
      if (layoutOrderConfirmView != null) {
        binding.layoutOrderConfirm = ShopPopupOrderConfirmBinding.bind(layoutOrderConfirmView);
      }
      return binding;
    }
    // Only a missing required view reaches here; getResourceName expands the id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

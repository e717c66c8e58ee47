/*
 * Binds the partner_dialog_info_confirm_before_signing layout to nine typed fields: one button,
 * two images and six KeyValueVerticalView rows. The root of this layout is a
 * RoundConstraintLayout. inflate creates the tree and calls bind. bind checks each required id in
 * a fixed order and constructs the binding only when every one is present; otherwise it throws
 * naming the first missing id. All fields are final and assigned once.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

/**
 * Instances come only from bind, so each field refers to a view that existed under the root when
 * it was bound.
 */
public final class PartnerDialogInfoConfirmBeforeSigningBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrower RoundConstraintLayout type, so callers need no
   * cast to use that class's members.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final KeyValueVerticalView businessName;

  @NonNull
  public final KeyValueVerticalView contactsName;

  @NonNull
  public final KeyValueVerticalView email;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final KeyValueVerticalView phone;

  @NonNull
  public final KeyValueVerticalView signingAccount;

  @NonNull
  public final KeyValueVerticalView signingPeriod;

  /**
   * Assigns without validation; only bind guarantees that the arguments are non-null.
   */
  private PartnerDialogInfoConfirmBeforeSigningBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatButton btnSign, @NonNull KeyValueVerticalView businessName,
      @NonNull KeyValueVerticalView contactsName, @NonNull KeyValueVerticalView email,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull KeyValueVerticalView phone,
      @NonNull KeyValueVerticalView signingAccount, @NonNull KeyValueVerticalView signingPeriod) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.businessName = businessName;
    this.contactsName = contactsName;
    this.email = email;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.phone = phone;
    this.signingAccount = signingAccount;
    this.signingPeriod = signingPeriod;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false: no parent layout params, and the root is left
   * unattached.
   */
  @NonNull
  public static PartnerDialogInfoConfirmBeforeSigningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the returned root is the layout's own root, then attaches
   * separately through addView. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static PartnerDialogInfoConfirmBeforeSigningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_dialog_info_confirm_before_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RoundConstraintLayout, because the constructor call casts it after all
   * lookups pass. A root of any other type fails there with ClassCastException.
   */
  @NonNull
  public static PartnerDialogInfoConfirmBeforeSigningBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so only the earliest missing id is reported. For example, if
      // email and phone are both absent, the message names email.
      id = R.id.btn_sign;
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.business_name;
      KeyValueVerticalView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.contacts_name;
      KeyValueVerticalView contactsName = ViewBindings.findChildViewById(rootView, id);
      if (contactsName == null) {
        break missingId;
      }

      id = R.id.email;
      KeyValueVerticalView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.phone;
      KeyValueVerticalView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.signing_account;
      KeyValueVerticalView signingAccount = ViewBindings.findChildViewById(rootView, id);
      if (signingAccount == null) {
        break missingId;
      }

      id = R.id.signing_period;
      KeyValueVerticalView signingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (signingPeriod == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new PartnerDialogInfoConfirmBeforeSigningBinding((RoundConstraintLayout) rootView,
          btnSign, businessName, contactsName, email, ivClose, ivLogo, phone, signingAccount,
          signingPeriod);
    }
    // id still holds the failed lookup's id at this point; getResourceName turns it into
    // package:id/name for the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

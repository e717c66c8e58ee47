/*
 * Binds the invoice-entry layout, partner_add_invoice_activity, to typed references: a private
 * root ConstraintLayout, a save button, three ConstraintLayout sections, fourteen titled text
 * fields, a country setting row and a title bar. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated view to bind. Both routes end in bind,
 * which looks up every view by ID and hands them to the private constructor. Once built, an
 * instance holds no mutable state: each field is final and points into the one view tree returned
 * by getRoot().
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * The public fields are non-null only because bind refuses to construct an instance when any
 * lookup fails; there is no other way to create one.
 */
public final class PartnerAddInvoiceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMedium;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditTextWithTitle edtAccount;

  @NonNull
  public final EditTextWithTitle edtAddress;

  @NonNull
  public final EditTextWithTitle edtBank;

  @NonNull
  public final EditTextWithTitle edtCity;

  @NonNull
  public final EditTextWithTitle edtCompany;

  @NonNull
  public final EditTextWithTitle edtEmail;

  @NonNull
  public final EditTextWithTitle edtFax;

  @NonNull
  public final EditTextWithTitle edtNo;

  @NonNull
  public final EditTextWithTitle edtPhone;

  @NonNull
  public final EditTextWithTitle edtPost;

  @NonNull
  public final EditTextWithTitle edtProvince;

  @NonNull
  public final EditTextWithTitle edtSwift;

  @NonNull
  public final EditTextWithTitle edtTaxId;

  @NonNull
  public final EditTextWithTitle edtTransfer;

  @NonNull
  public final SettingItemView stvCountry;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself performs no checks and only stores each reference.
   */
  private PartnerAddInvoiceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clMedium, @NonNull ConstraintLayout clTop,
      @NonNull EditTextWithTitle edtAccount, @NonNull EditTextWithTitle edtAddress,
      @NonNull EditTextWithTitle edtBank, @NonNull EditTextWithTitle edtCity,
      @NonNull EditTextWithTitle edtCompany, @NonNull EditTextWithTitle edtEmail,
      @NonNull EditTextWithTitle edtFax, @NonNull EditTextWithTitle edtNo,
      @NonNull EditTextWithTitle edtPhone, @NonNull EditTextWithTitle edtPost,
      @NonNull EditTextWithTitle edtProvince, @NonNull EditTextWithTitle edtSwift,
      @NonNull EditTextWithTitle edtTaxId, @NonNull EditTextWithTitle edtTransfer,
      @NonNull SettingItemView stvCountry, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.clMedium = clMedium;
    this.clTop = clTop;
    this.edtAccount = edtAccount;
    this.edtAddress = edtAddress;
    this.edtBank = edtBank;
    this.edtCity = edtCity;
    this.edtCompany = edtCompany;
    this.edtEmail = edtEmail;
    this.edtFax = edtFax;
    this.edtNo = edtNo;
    this.edtPhone = edtPhone;
    this.edtPost = edtPost;
    this.edtProvince = edtProvince;
    this.edtSwift = edtSwift;
    this.edtTaxId = edtTaxId;
    this.edtTransfer = edtTransfer;
    this.stvCountry = stvCountry;
    this.titleBar = titleBar;
  }

  /**
   * Returns the view that bind received, which is the top of the inflated tree and contains every
   * other field's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and must be placed somewhere by the caller.
   */
  @NonNull
  public static PartnerAddInvoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerAddInvoiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, and the fixed false
    // stops the inflater from attaching it. Attaching separately means bind always receives the
    // layout's own root rather than parent, which the inflater would return if attachToRoot were
    // true.
    View root = inflater.inflate(R.layout.partner_add_invoice_activity, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException results.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerAddInvoiceActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is assigned before each findViewById, so after a
    // break out of the labelled block it still names the view that was not found.
    int id;
    // Each lookup breaks out of this block on its first null result, and the only return is inside
    // it. Reaching the code after the block therefore always means a required view was missing.
    // Later views are not checked, so only the first missing one in this order is reported.
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and its descendants, and its result is cast by assignment.
      // A view with this ID but a different class would throw ClassCastException here instead of
      // producing the missing-view error.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_medium;
      ConstraintLayout clMedium = rootView.findViewById(id);
      if (clMedium == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditTextWithTitle edtAccount = rootView.findViewById(id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditTextWithTitle edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_bank;
      EditTextWithTitle edtBank = rootView.findViewById(id);
      if (edtBank == null) {
        break missingId;
      }

      id = R.id.edt_city;
      EditTextWithTitle edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditTextWithTitle edtCompany = rootView.findViewById(id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextWithTitle edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_fax;
      EditTextWithTitle edtFax = rootView.findViewById(id);
      if (edtFax == null) {
        break missingId;
      }

      id = R.id.edt_no;
      EditTextWithTitle edtNo = rootView.findViewById(id);
      if (edtNo == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextWithTitle edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_post;
      EditTextWithTitle edtPost = rootView.findViewById(id);
      if (edtPost == null) {
        break missingId;
      }

      id = R.id.edt_province;
      EditTextWithTitle edtProvince = rootView.findViewById(id);
      if (edtProvince == null) {
        break missingId;
      }

      id = R.id.edt_swift;
      EditTextWithTitle edtSwift = rootView.findViewById(id);
      if (edtSwift == null) {
        break missingId;
      }

      id = R.id.edt_tax_id;
      EditTextWithTitle edtTaxId = rootView.findViewById(id);
      if (edtTaxId == null) {
        break missingId;
      }

      id = R.id.edt_transfer;
      EditTextWithTitle edtTransfer = rootView.findViewById(id);
      if (edtTransfer == null) {
        break missingId;
      }

      id = R.id.stv_country;
      SettingItemView stvCountry = rootView.findViewById(id);
      if (stvCountry == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reaching this point means all twenty lookups succeeded. Casting rootView throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new PartnerAddInvoiceActivityBinding((ConstraintLayout) rootView, btnSave, clBottom,
          clMedium, clTop, edtAccount, edtAddress, edtBank, edtCity, edtCompany, edtEmail, edtFax,
          edtNo, edtPhone, edtPost, edtProvince, edtSwift, edtTaxId, edtTransfer, stvCountry,
          titleBar);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if btnSave
    // through edtFax are all found but edt_no is absent, id still holds R.id.edt_no and the
    // message ends in id/edt_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null upholds the @NonNull contract of bind and of both
    // inflate methods, which return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

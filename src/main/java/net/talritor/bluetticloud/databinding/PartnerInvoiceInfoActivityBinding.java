/*
 * Binds the views of the partner_invoice_info_activity layout to typed final fields, so callers
 * can use them without their own id lookups. A caller either uses one of the two inflate
 * overloads, which both end in bind, or passes an existing root to bind directly. bind searches
 * the root's descendants for 23 required ids in a fixed order and throws at the first one it
 * cannot find, naming that id's resource. Only when every lookup succeeds does it construct the
 * binding, and getRoot then returns the ConstraintLayout it was built from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.partner.view.TextWithTitle;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.PlaceHolderView;

/**
 * Holds one reference per required view. All are final and set once by the private constructor, so
 * the set of views cannot change after bind succeeds.
 */
public final class PartnerInvoiceInfoActivityBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of four ConstraintLayout fields found under the root. Like every public field here,
   * each is non-null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMedium;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The first of eleven KeyValueVerticalView fields, kvvAddress1 through kvvTaxIdNumber, each
   * matched by bind to the id of the same name in snake_case.
   */
  @NonNull
  public final KeyValueVerticalView kvvAddress1;

  @NonNull
  public final KeyValueVerticalView kvvAddress2;

  @NonNull
  public final KeyValueVerticalView kvvCity;

  @NonNull
  public final KeyValueVerticalView kvvCompany;

  @NonNull
  public final KeyValueVerticalView kvvCountry;

  @NonNull
  public final KeyValueVerticalView kvvEmail;

  @NonNull
  public final KeyValueVerticalView kvvFax;

  @NonNull
  public final KeyValueVerticalView kvvPhone;

  @NonNull
  public final KeyValueVerticalView kvvPostCode;

  @NonNull
  public final KeyValueVerticalView kvvProvince;

  @NonNull
  public final KeyValueVerticalView kvvTaxIdNumber;

  /**
   * Its id is R.id.nestedScrollView, written in camel case like the field, unlike the snake_case
   * ids of the other views.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * The first of four TextWithTitle fields, matched to twt_account, twt_bank, twt_swift and
   * twt_transfer.
   */
  @NonNull
  public final TextWithTitle twtAccount;

  @NonNull
  public final TextWithTitle twtBank;

  @NonNull
  public final TextWithTitle twtSwift;

  @NonNull
  public final TextWithTitle twtTransfer;

  @NonNull
  public final PlaceHolderView viewEmpty;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null.
   */
  private PartnerInvoiceInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clMedium, @NonNull ConstraintLayout clTop,
      @NonNull KeyValueVerticalView kvvAddress1, @NonNull KeyValueVerticalView kvvAddress2,
      @NonNull KeyValueVerticalView kvvCity, @NonNull KeyValueVerticalView kvvCompany,
      @NonNull KeyValueVerticalView kvvCountry, @NonNull KeyValueVerticalView kvvEmail,
      @NonNull KeyValueVerticalView kvvFax, @NonNull KeyValueVerticalView kvvPhone,
      @NonNull KeyValueVerticalView kvvPostCode, @NonNull KeyValueVerticalView kvvProvince,
      @NonNull KeyValueVerticalView kvvTaxIdNumber, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlAdd, @NonNull HeadTopView titleBar,
      @NonNull TextWithTitle twtAccount, @NonNull TextWithTitle twtBank,
      @NonNull TextWithTitle twtSwift, @NonNull TextWithTitle twtTransfer,
      @NonNull PlaceHolderView viewEmpty) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clBottom = clBottom;
    this.clMedium = clMedium;
    this.clTop = clTop;
    this.kvvAddress1 = kvvAddress1;
    this.kvvAddress2 = kvvAddress2;
    this.kvvCity = kvvCity;
    this.kvvCompany = kvvCompany;
    this.kvvCountry = kvvCountry;
    this.kvvEmail = kvvEmail;
    this.kvvFax = kvvFax;
    this.kvvPhone = kvvPhone;
    this.kvvPostCode = kvvPostCode;
    this.kvvProvince = kvvProvince;
    this.kvvTaxIdNumber = kvvTaxIdNumber;
    this.nestedScrollView = nestedScrollView;
    this.rlAdd = rlAdd;
    this.titleBar = titleBar;
    this.twtAccount = twtAccount;
    this.twtBank = twtBank;
    this.twtSwift = twtSwift;
    this.twtTransfer = twtTransfer;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same object that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the XML root's layout_ attributes into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static PartnerInvoiceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerInvoiceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot stays false and attaching is done by hand below, so the returned view is the
    // inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.partner_invoice_info_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails in the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Works on any hierarchy built from this layout. The root must be a ConstraintLayout; otherwise
   * the cast at construction throws ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static PartnerInvoiceInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A labeled block: every failed lookup breaks out to the throw below, and full success returns
    // from inside, so the code after the block runs only on failure. The label shares the name
    // missingId with the String below, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      // The order of lookups decides which id is reported when several are absent, since the first
      // one in this sequence wins. For example, if kvv_city and view_empty were both absent, id
      // would hold R.id.kvv_city at the break, and only that name would appear in the message.
      id = R.id.cl_add;
      // findChildViewById searches below the root, not the root itself. It returns null both when
      // the id is absent and when the root is not a ViewGroup.
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_medium;
      ConstraintLayout clMedium = ViewBindings.findChildViewById(rootView, id);
      if (clMedium == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.kvv_address1;
      KeyValueVerticalView kvvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (kvvAddress1 == null) {
        break missingId;
      }

      id = R.id.kvv_address2;
      KeyValueVerticalView kvvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (kvvAddress2 == null) {
        break missingId;
      }

      id = R.id.kvv_city;
      KeyValueVerticalView kvvCity = ViewBindings.findChildViewById(rootView, id);
      if (kvvCity == null) {
        break missingId;
      }

      id = R.id.kvv_company;
      KeyValueVerticalView kvvCompany = ViewBindings.findChildViewById(rootView, id);
      if (kvvCompany == null) {
        break missingId;
      }

      id = R.id.kvv_country;
      KeyValueVerticalView kvvCountry = ViewBindings.findChildViewById(rootView, id);
      if (kvvCountry == null) {
        break missingId;
      }

      id = R.id.kvv_email;
      KeyValueVerticalView kvvEmail = ViewBindings.findChildViewById(rootView, id);
      if (kvvEmail == null) {
        break missingId;
      }

      id = R.id.kvv_fax;
      KeyValueVerticalView kvvFax = ViewBindings.findChildViewById(rootView, id);
      if (kvvFax == null) {
        break missingId;
      }

      id = R.id.kvv_phone;
      KeyValueVerticalView kvvPhone = ViewBindings.findChildViewById(rootView, id);
      if (kvvPhone == null) {
        break missingId;
      }

      id = R.id.kvv_post_code;
      KeyValueVerticalView kvvPostCode = ViewBindings.findChildViewById(rootView, id);
      if (kvvPostCode == null) {
        break missingId;
      }

      id = R.id.kvv_province;
      KeyValueVerticalView kvvProvince = ViewBindings.findChildViewById(rootView, id);
      if (kvvProvince == null) {
        break missingId;
      }

      id = R.id.kvv_tax_id_number;
      KeyValueVerticalView kvvTaxIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (kvvTaxIdNumber == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.twt_account;
      TextWithTitle twtAccount = ViewBindings.findChildViewById(rootView, id);
      if (twtAccount == null) {
        break missingId;
      }

      id = R.id.twt_bank;
      TextWithTitle twtBank = ViewBindings.findChildViewById(rootView, id);
      if (twtBank == null) {
        break missingId;
      }

      id = R.id.twt_swift;
      TextWithTitle twtSwift = ViewBindings.findChildViewById(rootView, id);
      if (twtSwift == null) {
        break missingId;
      }

      id = R.id.twt_transfer;
      TextWithTitle twtTransfer = ViewBindings.findChildViewById(rootView, id);
      if (twtTransfer == null) {
        break missingId;
      }

      id = R.id.view_empty;
      PlaceHolderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. Views found before a failure are simply
      // dropped, so a half-filled binding never exists.
      return new PartnerInvoiceInfoActivityBinding((ConstraintLayout) rootView, clAdd, clBottom,
          clMedium, clTop, kvvAddress1, kvvAddress2, kvvCity, kvvCompany, kvvCountry, kvvEmail,
          kvvFax, kvvPhone, kvvPostCode, kvvProvince, kvvTaxIdNumber, nestedScrollView, rlAdd,
          titleBar, twtAccount, twtBank, twtSwift, twtTransfer, viewEmpty);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into text of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that lacks any of these ids
    // fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

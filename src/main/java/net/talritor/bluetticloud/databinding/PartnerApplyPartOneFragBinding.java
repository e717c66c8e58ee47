/*
 * Gives typed access to the seventeen views of the partner_apply_part_one_frag layout. These are a
 * submit button, business name, tax and registration fields, address parts (country, province,
 * city, street, zip and a free address field), a main business field, a single-image upload view,
 * a list for intended markets, three label text views and a scroll view. inflate builds the layout
 * from a LayoutInflater and passes the result to bind. bind checks each id one after another and
 * builds the object only when all seventeen are present. If any view is missing, bind throws a
 * NullPointerException that names the missing resource. The returned object does not change
 * afterwards.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.SingleImageUploadView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every public
 * field is non-null once an instance exists.
 */
public final class PartnerApplyPartOneFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final AppCompatTextView businessCountry;

  @NonNull
  public final AppCompatTextView businessProvince;

  @NonNull
  public final AppCompatEditText edtBusinessAddress;

  @NonNull
  public final AppCompatEditText edtBusinessCity;

  @NonNull
  public final EditTextWithTitle edtBusinessName;

  @NonNull
  public final EditTextWithTitle edtBusinessTaxNumber;

  @NonNull
  public final EditTextWithTitle edtRegistrationNumber;

  @NonNull
  public final AppCompatEditText edtStreet;

  @NonNull
  public final AppCompatEditText edtZipCode;

  @NonNull
  public final SingleImageUploadView licensePhotoUpload;

  @NonNull
  public final EditTextWithTitle mainBusiness;

  /**
   * This list view only holds the list; filling it with items is left to whatever code uses this
   * binding.
   */
  @NonNull
  public final RecyclerView rvIntendedMarket;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBusinessAddress;

  @NonNull
  public final AppCompatTextView tvIntendedMarket;

  @NonNull
  public final AppCompatTextView tvLicensePhoto;

  /**
   * Stores views that bind has already found and checked; the order of the arguments matches the
   * order of the lookups in bind.
   */
  private PartnerApplyPartOneFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull AppCompatTextView businessCountry,
      @NonNull AppCompatTextView businessProvince, @NonNull AppCompatEditText edtBusinessAddress,
      @NonNull AppCompatEditText edtBusinessCity, @NonNull EditTextWithTitle edtBusinessName,
      @NonNull EditTextWithTitle edtBusinessTaxNumber,
      @NonNull EditTextWithTitle edtRegistrationNumber, @NonNull AppCompatEditText edtStreet,
      @NonNull AppCompatEditText edtZipCode, @NonNull SingleImageUploadView licensePhotoUpload,
      @NonNull EditTextWithTitle mainBusiness, @NonNull RecyclerView rvIntendedMarket,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvBusinessAddress,
      @NonNull AppCompatTextView tvIntendedMarket, @NonNull AppCompatTextView tvLicensePhoto) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.businessCountry = businessCountry;
    this.businessProvince = businessProvince;
    this.edtBusinessAddress = edtBusinessAddress;
    this.edtBusinessCity = edtBusinessCity;
    this.edtBusinessName = edtBusinessName;
    this.edtBusinessTaxNumber = edtBusinessTaxNumber;
    this.edtRegistrationNumber = edtRegistrationNumber;
    this.edtStreet = edtStreet;
    this.edtZipCode = edtZipCode;
    this.licensePhotoUpload = licensePhotoUpload;
    this.mainBusiness = mainBusiness;
    this.rvIntendedMarket = rvIntendedMarket;
    this.scrollView = scrollView;
    this.tvBusinessAddress = tvBusinessAddress;
    this.tvIntendedMarket = tvIntendedMarket;
    this.tvLicensePhoto = tvLicensePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, which is what callers add to
    // a window or return from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static PartnerApplyPartOneFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root layout_* attributes are dropped by LayoutInflater, so
    // this form suits callers that attach the view later with their own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerApplyPartOneFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent here; instead, the view is added by hand when
    // attachToParent is true. A null parent combined with attachToParent true reaches
    // parent.addView on null.
    View root = inflater.inflate(R.layout.partner_apply_part_one_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerApplyPartOneFragBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report it.
    int id;
    // Each step writes id before the lookup, so when a step breaks out, id names exactly that
    // view. For example, if every view up to edt_zip_code is found but license_photo_upload is
    // not, the exception reports license_photo_upload. None of the later ids are checked after
    // that.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.business_country;
      AppCompatTextView businessCountry = ViewBindings.findChildViewById(rootView, id);
      if (businessCountry == null) {
        break missingId;
      }

      id = R.id.business_province;
      AppCompatTextView businessProvince = ViewBindings.findChildViewById(rootView, id);
      if (businessProvince == null) {
        break missingId;
      }

      id = R.id.edt_business_address;
      AppCompatEditText edtBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessAddress == null) {
        break missingId;
      }

      id = R.id.edt_business_city;
      AppCompatEditText edtBusinessCity = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessCity == null) {
        break missingId;
      }

      id = R.id.edt_business_name;
      EditTextWithTitle edtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessName == null) {
        break missingId;
      }

      id = R.id.edt_business_tax_number;
      EditTextWithTitle edtBusinessTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtBusinessTaxNumber == null) {
        break missingId;
      }

      id = R.id.edt_registration_number;
      EditTextWithTitle edtRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.edt_street;
      AppCompatEditText edtStreet = ViewBindings.findChildViewById(rootView, id);
      if (edtStreet == null) {
        break missingId;
      }

      id = R.id.edt_zip_code;
      AppCompatEditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode == null) {
        break missingId;
      }

      id = R.id.license_photo_upload;
      // The lookup result is cast to the declared widget type, so a view with this id of any other
      // class throws a ClassCastException instead of reaching the null check.
      SingleImageUploadView licensePhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (licensePhotoUpload == null) {
        break missingId;
      }

      id = R.id.main_business;
      EditTextWithTitle mainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (mainBusiness == null) {
        break missingId;
      }

      id = R.id.rv_intended_market;
      RecyclerView rvIntendedMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvIntendedMarket == null) {
        break missingId;
      }

      // This id is camel-case, unlike the snake_case ids around it, so a rename in the layout has
      // to keep the exact spelling R.id.scrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_business_address;
      AppCompatTextView tvBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessAddress == null) {
        break missingId;
      }

      id = R.id.tv_intended_market;
      AppCompatTextView tvIntendedMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvIntendedMarket == null) {
        break missingId;
      }

      id = R.id.tv_license_photo;
      AppCompatTextView tvLicensePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePhoto == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a tree whose top view is not a
      // ConstraintLayout fails here with a ClassCastException after all seventeen lookups succeed.
      return new PartnerApplyPartOneFragBinding((ConstraintLayout) rootView, btnSubmit,
          businessCountry, businessProvince, edtBusinessAddress, edtBusinessCity, edtBusinessName,
          edtBusinessTaxNumber, edtRegistrationNumber, edtStreet, edtZipCode, licensePhotoUpload,
          mainBusiness, rvIntendedMarket, scrollView, tvBusinessAddress, tvIntendedMarket,
          tvLicensePhoto);
    }
    // Turns the id number kept from the failed step back into its package:type/entry name, so the
    // message ends in, for example, id/tv_license_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

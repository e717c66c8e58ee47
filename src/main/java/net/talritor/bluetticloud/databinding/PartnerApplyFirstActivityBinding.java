/*
 * Gives callers typed references to the child views of the partner_apply_first_activity layout, so
 * they need no repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind also accepts a tree inflated elsewhere. bind looks up each required ID in a fixed
 * order and hands the views it finds to the private constructor. A returned instance therefore has
 * no null field, while the first absent ID aborts with a NullPointerException that names it. The
 * object holds only these final references and keeps no other state.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;
import net.talritor.bluetticloud.widget.SingleImageUploadView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * Holds one final reference per required child. The text inputs are EditTextWithTitle fields, and
 * businessCountry, employeeNumber, lastYearRevenue and registrationYear are SettingItemView
 * fields. btnSubmit and businessLogo are plain TextView fields.
 */
public final class PartnerApplyFirstActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final SettingItemView businessCountry;

  @NonNull
  public final TextView businessLogo;

  @NonNull
  public final SingleImageUploadView businessLogoUpload;

  @NonNull
  public final EditTextWithTitle edtBusinessAddress;

  @NonNull
  public final EditTextWithTitle edtBusinessCity;

  @NonNull
  public final EditTextWithTitle edtBusinessName;

  @NonNull
  public final EditTextWithTitle edtBusinessPhone;

  @NonNull
  public final EditTextWithTitle edtBusinessProfile;

  @NonNull
  public final EditTextWithTitle edtEmail;

  @NonNull
  public final EditTextWithTitle edtMiddleName;

  @NonNull
  public final EditTextWithTitle edtName;

  @NonNull
  public final EditTextWithTitle edtPhone;

  @NonNull
  public final EditTextWithTitle edtSurName;

  @NonNull
  public final SettingItemView employeeNumber;

  @NonNull
  public final SettingItemView lastYearRevenue;

  @NonNull
  public final NestedScrollView layoutEdit;

  @NonNull
  public final SettingItemView registrationYear;

  /**
   * Only the widget is bound here and nothing attaches an adapter to it, so callers must supply
   * whatever the list needs before it shows items.
   */
  @NonNull
  public final RecyclerView rvBusinessPhotos;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Private so that bind is the only way to create an instance. It stores each argument as given
   * and checks nothing, relying on bind to have rejected nulls first.
   */
  private PartnerApplyFirstActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull SettingItemView businessCountry,
      @NonNull TextView businessLogo, @NonNull SingleImageUploadView businessLogoUpload,
      @NonNull EditTextWithTitle edtBusinessAddress, @NonNull EditTextWithTitle edtBusinessCity,
      @NonNull EditTextWithTitle edtBusinessName, @NonNull EditTextWithTitle edtBusinessPhone,
      @NonNull EditTextWithTitle edtBusinessProfile, @NonNull EditTextWithTitle edtEmail,
      @NonNull EditTextWithTitle edtMiddleName, @NonNull EditTextWithTitle edtName,
      @NonNull EditTextWithTitle edtPhone, @NonNull EditTextWithTitle edtSurName,
      @NonNull SettingItemView employeeNumber, @NonNull SettingItemView lastYearRevenue,
      @NonNull NestedScrollView layoutEdit, @NonNull SettingItemView registrationYear,
      @NonNull RecyclerView rvBusinessPhotos, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.businessCountry = businessCountry;
    this.businessLogo = businessLogo;
    this.businessLogoUpload = businessLogoUpload;
    this.edtBusinessAddress = edtBusinessAddress;
    this.edtBusinessCity = edtBusinessCity;
    this.edtBusinessName = edtBusinessName;
    this.edtBusinessPhone = edtBusinessPhone;
    this.edtBusinessProfile = edtBusinessProfile;
    this.edtEmail = edtEmail;
    this.edtMiddleName = edtMiddleName;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtSurName = edtSurName;
    this.employeeNumber = employeeNumber;
    this.lastYearRevenue = lastYearRevenue;
    this.layoutEdit = layoutEdit;
    this.registrationYear = registrationYear;
    this.rvBusinessPhotos = rvBusinessPhotos;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same ConstraintLayout on every call; all public fields point at descendants of
   * this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater cannot turn the layout root's layout attributes into
   * LayoutParams; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static PartnerApplyFirstActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself. That way the binding wraps
   * the layout root, not the parent, while a non-null parent still lets the inflater build
   * matching LayoutParams. attachToParent true requires a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static PartnerApplyFirstActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_apply_first_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up IDs from btn_submit through title_bar and stops at the first miss. For example, if
   * every view before edt_email exists but edt_email does not, id still holds that ID when the
   * block is left, and the message ends with a name in the package:id/edt_email form. A view found
   * under an ID but of another class fails at its assignment with ClassCastException instead.
   */
  @NonNull
  public static PartnerApplyFirstActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.business_country;
      SettingItemView businessCountry = rootView.findViewById(id);
      if (businessCountry == null) {
        break missingId;
      }

      id = R.id.business_logo;
      TextView businessLogo = rootView.findViewById(id);
      if (businessLogo == null) {
        break missingId;
      }

      id = R.id.business_logo_upload;
      SingleImageUploadView businessLogoUpload = rootView.findViewById(id);
      if (businessLogoUpload == null) {
        break missingId;
      }

      id = R.id.edt_business_address;
      EditTextWithTitle edtBusinessAddress = rootView.findViewById(id);
      if (edtBusinessAddress == null) {
        break missingId;
      }

      id = R.id.edt_business_city;
      EditTextWithTitle edtBusinessCity = rootView.findViewById(id);
      if (edtBusinessCity == null) {
        break missingId;
      }

      id = R.id.edt_business_name;
      EditTextWithTitle edtBusinessName = rootView.findViewById(id);
      if (edtBusinessName == null) {
        break missingId;
      }

      id = R.id.edt_business_phone;
      EditTextWithTitle edtBusinessPhone = rootView.findViewById(id);
      if (edtBusinessPhone == null) {
        break missingId;
      }

      id = R.id.edt_business_profile;
      EditTextWithTitle edtBusinessProfile = rootView.findViewById(id);
      if (edtBusinessProfile == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextWithTitle edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_middle_name;
      EditTextWithTitle edtMiddleName = rootView.findViewById(id);
      if (edtMiddleName == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditTextWithTitle edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextWithTitle edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_sur_name;
      EditTextWithTitle edtSurName = rootView.findViewById(id);
      if (edtSurName == null) {
        break missingId;
      }

      id = R.id.employee_number;
      SettingItemView employeeNumber = rootView.findViewById(id);
      if (employeeNumber == null) {
        break missingId;
      }

      id = R.id.last_year_revenue;
      SettingItemView lastYearRevenue = rootView.findViewById(id);
      if (lastYearRevenue == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      NestedScrollView layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.registration_year;
      SettingItemView registrationYear = rootView.findViewById(id);
      if (registrationYear == null) {
        break missingId;
      }

      id = R.id.rv_business_photos;
      RecyclerView rvBusinessPhotos = rootView.findViewById(id);
      if (rvBusinessPhotos == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view.
      return new PartnerApplyFirstActivityBinding((ConstraintLayout) rootView, btnSubmit,
          businessCountry, businessLogo, businessLogoUpload, edtBusinessAddress, edtBusinessCity,
          edtBusinessName, edtBusinessPhone, edtBusinessProfile, edtEmail, edtMiddleName, edtName,
          edtPhone, edtSurName, employeeNumber, lastYearRevenue, layoutEdit, registrationYear,
          rvBusinessPhotos, titleBar);
    }
    // Converts the numeric ID left by the failed lookup into its readable resource name, so the
    // message points at the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed references to the child views of the partner_apply_first_activity_v2 layout.
 * Either inflate overload builds the tree and calls bind. bind also accepts a tree inflated
 * elsewhere. bind finds each required child by ID in a fixed sequence and passes all of them to
 * the private constructor. The first ID not found aborts with a NullPointerException naming it, so
 * a returned instance has no null field. Compared with PartnerApplyFirstActivityBinding, it adds
 * bank inputs, a registration number, three SingleImageUploadView fields and their TextView
 * labels. It drops the logo upload, the photo list and the employee, revenue and registration-year
 * items.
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
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;
import net.talritor.bluetticloud.widget.SingleImageUploadView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * Keeps one final reference per required child, twenty-six in all plus the root. Each
 * SingleImageUploadView field has a TextView with a matching name (tvLicensePhoto, tvPhotoIdFront,
 * tvPhotoIdBack), and tvPhotoId and tvBusinessAddress are further TextView fields.
 */
public final class PartnerApplyFirstActivityV2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the incoming view to ConstraintLayout,
   * so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final SettingItemView businessCountry;

  /**
   * The five edtBank fields come from IDs starting with edt_bank_. They are checked right after
   * business_country, so a layout missing several views reports a bank ID before any business or
   * personal one.
   */
  @NonNull
  public final EditTextWithTitle edtBankAccountNumber;

  @NonNull
  public final EditTextWithTitle edtBankAddress;

  @NonNull
  public final EditTextWithTitle edtBankCode;

  @NonNull
  public final EditTextWithTitle edtBankName;

  @NonNull
  public final EditTextWithTitle edtBankTransferCode;

  @NonNull
  public final EditTextWithTitle edtBusinessAddress;

  @NonNull
  public final EditTextWithTitle edtBusinessCity;

  @NonNull
  public final EditTextWithTitle edtBusinessName;

  @NonNull
  public final EditTextWithTitle edtBusinessRegistrationNumber;

  @NonNull
  public final EditTextWithTitle edtEmail;

  @NonNull
  public final EditTextWithTitle edtFirstName;

  @NonNull
  public final EditTextWithTitle edtMiddleName;

  @NonNull
  public final EditTextWithTitle edtPhone;

  @NonNull
  public final EditTextWithTitle edtSurName;

  @NonNull
  public final NestedScrollView layoutEdit;

  /**
   * The three SingleImageUploadView fields are looked up in the order license_photo_upload,
   * photo_id_back, photo_id_front, and any of them missing aborts bind like a text field would.
   */
  @NonNull
  public final SingleImageUploadView licensePhotoUpload;

  @NonNull
  public final SingleImageUploadView photoIdBack;

  @NonNull
  public final SingleImageUploadView photoIdFront;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvBusinessAddress;

  @NonNull
  public final TextView tvLicensePhoto;

  @NonNull
  public final TextView tvPhotoId;

  @NonNull
  public final TextView tvPhotoIdBack;

  @NonNull
  public final TextView tvPhotoIdFront;

  /**
   * Private, so bind is the only entry point. Arguments are stored unchanged with no checks,
   * relying on bind having rejected nulls.
   */
  private PartnerApplyFirstActivityV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull SettingItemView businessCountry,
      @NonNull EditTextWithTitle edtBankAccountNumber, @NonNull EditTextWithTitle edtBankAddress,
      @NonNull EditTextWithTitle edtBankCode, @NonNull EditTextWithTitle edtBankName,
      @NonNull EditTextWithTitle edtBankTransferCode,
      @NonNull EditTextWithTitle edtBusinessAddress, @NonNull EditTextWithTitle edtBusinessCity,
      @NonNull EditTextWithTitle edtBusinessName,
      @NonNull EditTextWithTitle edtBusinessRegistrationNumber, @NonNull EditTextWithTitle edtEmail,
      @NonNull EditTextWithTitle edtFirstName, @NonNull EditTextWithTitle edtMiddleName,
      @NonNull EditTextWithTitle edtPhone, @NonNull EditTextWithTitle edtSurName,
      @NonNull NestedScrollView layoutEdit, @NonNull SingleImageUploadView licensePhotoUpload,
      @NonNull SingleImageUploadView photoIdBack, @NonNull SingleImageUploadView photoIdFront,
      @NonNull HeadTopView titleBar, @NonNull TextView tvBusinessAddress,
      @NonNull TextView tvLicensePhoto, @NonNull TextView tvPhotoId,
      @NonNull TextView tvPhotoIdBack, @NonNull TextView tvPhotoIdFront) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.businessCountry = businessCountry;
    this.edtBankAccountNumber = edtBankAccountNumber;
    this.edtBankAddress = edtBankAddress;
    this.edtBankCode = edtBankCode;
    this.edtBankName = edtBankName;
    this.edtBankTransferCode = edtBankTransferCode;
    this.edtBusinessAddress = edtBusinessAddress;
    this.edtBusinessCity = edtBusinessCity;
    this.edtBusinessName = edtBusinessName;
    this.edtBusinessRegistrationNumber = edtBusinessRegistrationNumber;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtMiddleName = edtMiddleName;
    this.edtPhone = edtPhone;
    this.edtSurName = edtSurName;
    this.layoutEdit = layoutEdit;
    this.licensePhotoUpload = licensePhotoUpload;
    this.photoIdBack = photoIdBack;
    this.photoIdFront = photoIdFront;
    this.titleBar = titleBar;
    this.tvBusinessAddress = tvBusinessAddress;
    this.tvLicensePhoto = tvLicensePhoto;
    this.tvPhotoId = tvPhotoId;
    this.tvPhotoIdBack = tvPhotoIdBack;
    this.tvPhotoIdFront = tvPhotoIdFront;
  }

  /**
   * Returns the same ConstraintLayout on every call; every public field refers to a descendant of
   * this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout root's layout attributes are not resolved into LayoutParams;
   * prefer the three-argument form when the parent is known.
   */
  @NonNull
  public static PartnerApplyFirstActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches manually, so the binding always wraps the layout
   * root and never the parent. A non-null parent still lets the inflater create matching
   * LayoutParams. attachToParent true needs a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static PartnerApplyFirstActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_apply_first_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty-six lookups and stops at the first miss. For example, if a layout lacks both
   * photo_id_front and tv_photo_id, the first nineteen lookups succeed and the twentieth fails.
   * The message then names photo_id_front, and tv_photo_id is never checked, so it is reported
   * only on the next run after photo_id_front is restored. A view of the wrong class under a
   * listed ID fails at its assignment with ClassCastException.
   */
  @NonNull
  public static PartnerApplyFirstActivityV2Binding bind(@NonNull View rootView) {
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

      id = R.id.edt_bank_account_number;
      EditTextWithTitle edtBankAccountNumber = rootView.findViewById(id);
      if (edtBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.edt_bank_address;
      EditTextWithTitle edtBankAddress = rootView.findViewById(id);
      if (edtBankAddress == null) {
        break missingId;
      }

      id = R.id.edt_bank_code;
      EditTextWithTitle edtBankCode = rootView.findViewById(id);
      if (edtBankCode == null) {
        break missingId;
      }

      id = R.id.edt_bank_name;
      EditTextWithTitle edtBankName = rootView.findViewById(id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edt_bank_transfer_code;
      EditTextWithTitle edtBankTransferCode = rootView.findViewById(id);
      if (edtBankTransferCode == null) {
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

      id = R.id.edt_business_registration_number;
      EditTextWithTitle edtBusinessRegistrationNumber = rootView.findViewById(id);
      if (edtBusinessRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextWithTitle edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      EditTextWithTitle edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_middle_name;
      EditTextWithTitle edtMiddleName = rootView.findViewById(id);
      if (edtMiddleName == null) {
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

      id = R.id.layout_edit;
      NestedScrollView layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.license_photo_upload;
      SingleImageUploadView licensePhotoUpload = rootView.findViewById(id);
      if (licensePhotoUpload == null) {
        break missingId;
      }

      id = R.id.photo_id_back;
      SingleImageUploadView photoIdBack = rootView.findViewById(id);
      if (photoIdBack == null) {
        break missingId;
      }

      id = R.id.photo_id_front;
      SingleImageUploadView photoIdFront = rootView.findViewById(id);
      if (photoIdFront == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_business_address;
      TextView tvBusinessAddress = rootView.findViewById(id);
      if (tvBusinessAddress == null) {
        break missingId;
      }

      id = R.id.tv_license_photo;
      TextView tvLicensePhoto = rootView.findViewById(id);
      if (tvLicensePhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_id;
      TextView tvPhotoId = rootView.findViewById(id);
      if (tvPhotoId == null) {
        break missingId;
      }

      id = R.id.tv_photo_id_back;
      TextView tvPhotoIdBack = rootView.findViewById(id);
      if (tvPhotoIdBack == null) {
        break missingId;
      }

      id = R.id.tv_photo_id_front;
      TextView tvPhotoIdFront = rootView.findViewById(id);
      if (tvPhotoIdFront == null) {
        break missingId;
      }

      // Runs only after all twenty-six lookups found a view. The argument order must match the
      // constructor's parameter list, because many parameters share the type EditTextWithTitle and
      // a swap would still compile.
      return new PartnerApplyFirstActivityV2Binding((ConstraintLayout) rootView, btnSubmit,
          businessCountry, edtBankAccountNumber, edtBankAddress, edtBankCode, edtBankName,
          edtBankTransferCode, edtBusinessAddress, edtBusinessCity, edtBusinessName,
          edtBusinessRegistrationNumber, edtEmail, edtFirstName, edtMiddleName, edtPhone,
          edtSurName, layoutEdit, licensePhotoUpload, photoIdBack, photoIdFront, titleBar,
          tvBusinessAddress, tvLicensePhoto, tvPhotoId, tvPhotoIdBack, tvPhotoIdFront);
    }
    // Resolves the integer ID from the failed lookup into its full resource name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

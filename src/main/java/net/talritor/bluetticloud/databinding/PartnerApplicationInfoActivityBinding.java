/*
 * Holds typed references to every view of the partner application info screen, so callers read
 * them as fields instead of looking each one up by ID. Both inflate overloads end in the
 * three-argument inflate, which inflates R.layout.partner_application_info_activity and passes the
 * root to bind. bind looks up each required child by ID, casts the root to ConstraintLayout and
 * hands everything to the private constructor. Every field is final and set once, so a binding
 * never changes after it is built. If any required ID is absent from the tree, bind throws instead
 * of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot() without knowing this
 * concrete layout.
 */
public final class PartnerApplicationInfoActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot(); typed ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical order of their names, and the constructor parameters and the
   * argument list in bind follow the same order. Many neighbours share the type
   * KeyValueVerticalView, so an argument placed one slot off would still compile but bind the
   * wrong view; add a new view at the same position in all three places.
   */
  @NonNull
  public final KeyValueVerticalView bankAccountNumber;

  @NonNull
  public final KeyValueVerticalView bankAddress;

  @NonNull
  public final KeyValueVerticalView bankCode;

  @NonNull
  public final KeyValueVerticalView bankName;

  @NonNull
  public final KeyValueVerticalView bankTransferCode;

  @NonNull
  public final KeyValueVerticalView businessAddress;

  @NonNull
  public final KeyValueVerticalView businessCity;

  @NonNull
  public final KeyValueVerticalView businessCountry;

  @NonNull
  public final KeyValueVerticalView businessName;

  @NonNull
  public final KeyValueVerticalView businessProvince;

  @NonNull
  public final KeyValueVerticalView businessRegistrationNumber;

  @NonNull
  public final KeyValueVerticalView contactEmail;

  @NonNull
  public final KeyValueVerticalView contactPhone;

  @NonNull
  public final KeyValueVerticalView firstName;

  @NonNull
  public final KeyValueVerticalView intendedMarket;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivLicense;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Refers to the same object as rootView: bind sets it from the cast root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutBankInfo;

  @NonNull
  public final ConstraintLayout lyReviewStatus;

  @NonNull
  public final KeyValueVerticalView mainBusiness;

  @NonNull
  public final KeyValueVerticalView middleName;

  /**
   * The only AppCompatTextView field. bind assigns the view found under partner_level to this
   * type, so a view of another class under that ID fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView partnerLevel;

  @NonNull
  public final KeyValueVerticalView surName;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView titleInviteId;

  @NonNull
  public final TextView tvAccountManage;

  @NonNull
  public final TextView tvBankInfoTitle;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvContractExpirationDate;

  @NonNull
  public final TextView tvInviteId;

  @NonNull
  public final TextView tvLicensePhoto;

  @NonNull
  public final TextView tvPartnerId;

  @NonNull
  public final TextView tvReviewDesc;

  @NonNull
  public final TextView tvReviewStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PartnerApplicationInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView bankAccountNumber, @NonNull KeyValueVerticalView bankAddress,
      @NonNull KeyValueVerticalView bankCode, @NonNull KeyValueVerticalView bankName,
      @NonNull KeyValueVerticalView bankTransferCode,
      @NonNull KeyValueVerticalView businessAddress, @NonNull KeyValueVerticalView businessCity,
      @NonNull KeyValueVerticalView businessCountry, @NonNull KeyValueVerticalView businessName,
      @NonNull KeyValueVerticalView businessProvince,
      @NonNull KeyValueVerticalView businessRegistrationNumber,
      @NonNull KeyValueVerticalView contactEmail, @NonNull KeyValueVerticalView contactPhone,
      @NonNull KeyValueVerticalView firstName, @NonNull KeyValueVerticalView intendedMarket,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivLicense,
      @NonNull ImageView ivQrcode, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout layoutBankInfo, @NonNull ConstraintLayout lyReviewStatus,
      @NonNull KeyValueVerticalView mainBusiness, @NonNull KeyValueVerticalView middleName,
      @NonNull AppCompatTextView partnerLevel, @NonNull KeyValueVerticalView surName,
      @NonNull HeadTopView titleBar, @NonNull TextView titleInviteId,
      @NonNull TextView tvAccountManage, @NonNull TextView tvBankInfoTitle,
      @NonNull TextView tvBusinessName, @NonNull TextView tvContractExpirationDate,
      @NonNull TextView tvInviteId, @NonNull TextView tvLicensePhoto,
      @NonNull TextView tvPartnerId, @NonNull TextView tvReviewDesc,
      @NonNull TextView tvReviewStatus) {
    this.rootView = rootView;
    this.bankAccountNumber = bankAccountNumber;
    this.bankAddress = bankAddress;
    this.bankCode = bankCode;
    this.bankName = bankName;
    this.bankTransferCode = bankTransferCode;
    this.businessAddress = businessAddress;
    this.businessCity = businessCity;
    this.businessCountry = businessCountry;
    this.businessName = businessName;
    this.businessProvince = businessProvince;
    this.businessRegistrationNumber = businessRegistrationNumber;
    this.contactEmail = contactEmail;
    this.contactPhone = contactPhone;
    this.firstName = firstName;
    this.intendedMarket = intendedMarket;
    this.ivAvatar = ivAvatar;
    this.ivLicense = ivLicense;
    this.ivQrcode = ivQrcode;
    this.layout = layout;
    this.layoutBankInfo = layoutBankInfo;
    this.lyReviewStatus = lyReviewStatus;
    this.mainBusiness = mainBusiness;
    this.middleName = middleName;
    this.partnerLevel = partnerLevel;
    this.surName = surName;
    this.titleBar = titleBar;
    this.titleInviteId = titleInviteId;
    this.tvAccountManage = tvAccountManage;
    this.tvBankInfoTitle = tvBankInfoTitle;
    this.tvBusinessName = tvBusinessName;
    this.tvContractExpirationDate = tvContractExpirationDate;
    this.tvInviteId = tvInviteId;
    this.tvLicensePhoto = tvLicensePhoto;
    this.tvPartnerId = tvPartnerId;
    this.tvReviewDesc = tvReviewDesc;
    this.tvReviewStatus = tvReviewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind passed in, which is also the object held in layout.
    return rootView;
  }

  @NonNull
  public static PartnerApplicationInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the returned root is detached until the
    // caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerApplicationInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With true, LayoutInflater would
    // return parent instead of the layout's own root, and bind needs that root. parent here only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.partner_application_info_activity, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching. When a check breaks out, id still names the
   * view that was not found, and the code after the block turns it into the message. For example,
   * if bank_code is absent but bank_account_number and bank_address are present, id is
   * R.id.bank_code at the break, and the exception text ends with that ID's resource name.
   */
  @NonNull
  public static PartnerApplicationInfoActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labelled block: each break missingId jumps to just after its closing brace, and the only
    // other way out is the return at its end.
    missingId: {
      id = R.id.bank_account_number;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches. The result is assigned with the field's type, so a view of a different class
      // under this ID throws ClassCastException rather than returning null.
      KeyValueVerticalView bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.bank_address;
      KeyValueVerticalView bankAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bank_code;
      KeyValueVerticalView bankCode = ViewBindings.findChildViewById(rootView, id);
      if (bankCode == null) {
        break missingId;
      }

      id = R.id.bank_name;
      KeyValueVerticalView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_transfer_code;
      KeyValueVerticalView bankTransferCode = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferCode == null) {
        break missingId;
      }

      id = R.id.business_address;
      KeyValueVerticalView businessAddress = ViewBindings.findChildViewById(rootView, id);
      if (businessAddress == null) {
        break missingId;
      }

      id = R.id.business_city;
      KeyValueVerticalView businessCity = ViewBindings.findChildViewById(rootView, id);
      if (businessCity == null) {
        break missingId;
      }

      id = R.id.business_country;
      KeyValueVerticalView businessCountry = ViewBindings.findChildViewById(rootView, id);
      if (businessCountry == null) {
        break missingId;
      }

      id = R.id.business_name;
      KeyValueVerticalView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.business_province;
      KeyValueVerticalView businessProvince = ViewBindings.findChildViewById(rootView, id);
      if (businessProvince == null) {
        break missingId;
      }

      id = R.id.business_registration_number;
      KeyValueVerticalView businessRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.contact_email;
      KeyValueVerticalView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      KeyValueVerticalView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.first_name;
      KeyValueVerticalView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.intended_market;
      KeyValueVerticalView intendedMarket = ViewBindings.findChildViewById(rootView, id);
      if (intendedMarket == null) {
        break missingId;
      }

      // The avatar and license views are ShapeableImageView, while ivQrcode below is a plain
      // ImageView. Changing a view's class in the layout needs the matching type change here and
      // in the field.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_license;
      ShapeableImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // Has no lookup or null check, because layout is the root itself. The root must be a
      // ConstraintLayout or this cast throws ClassCastException. id keeps its previous value,
      // since nothing can be reported missing at this step.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_bank_info;
      LinearLayout layoutBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankInfo == null) {
        break missingId;
      }

      id = R.id.ly_review_status;
      ConstraintLayout lyReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyReviewStatus == null) {
        break missingId;
      }

      id = R.id.main_business;
      KeyValueVerticalView mainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (mainBusiness == null) {
        break missingId;
      }

      id = R.id.middle_name;
      KeyValueVerticalView middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.partner_level;
      AppCompatTextView partnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (partnerLevel == null) {
        break missingId;
      }

      id = R.id.sur_name;
      KeyValueVerticalView surName = ViewBindings.findChildViewById(rootView, id);
      if (surName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_invite_id;
      TextView titleInviteId = ViewBindings.findChildViewById(rootView, id);
      if (titleInviteId == null) {
        break missingId;
      }

      id = R.id.tv_account_manage;
      TextView tvAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManage == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_title;
      TextView tvBankInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_contract_expiration_date;
      TextView tvContractExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_invite_id;
      TextView tvInviteId = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteId == null) {
        break missingId;
      }

      id = R.id.tv_license_photo;
      TextView tvLicensePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePhoto == null) {
        break missingId;
      }

      id = R.id.tv_partner_id;
      TextView tvPartnerId = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerId == null) {
        break missingId;
      }

      id = R.id.tv_review_desc;
      TextView tvReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDesc == null) {
        break missingId;
      }

      id = R.id.tv_review_status;
      TextView tvReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView argument,
      // so rootView and layout hold the same object.
      return new PartnerApplicationInfoActivityBinding((ConstraintLayout) rootView,
          bankAccountNumber, bankAddress, bankCode, bankName, bankTransferCode, businessAddress,
          businessCity, businessCountry, businessName, businessProvince, businessRegistrationNumber,
          contactEmail, contactPhone, firstName, intendedMarket, ivAvatar, ivLicense, ivQrcode,
          layout, layoutBankInfo, lyReviewStatus, mainBusiness, middleName, partnerLevel, surName,
          titleBar, titleInviteId, tvAccountManage, tvBankInfoTitle, tvBusinessName,
          tvContractExpirationDate, tvInviteId, tvLicensePhoto, tvPartnerId, tvReviewDesc,
          tvReviewStatus);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/name
    // form, and throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at inflate or bind time, naming the ID, instead of leaving a null in a field declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

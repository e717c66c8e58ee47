/*
 * Binds the address-entry layout, partner_address_add_activity, to typed references for its save
 * button, ten titled text fields, a country setting row, a setDefault text view and a title bar.
 * The two inflate overloads create the view tree and pass its root to bind; bind can also be
 * called directly on an existing view. bind resolves all fourteen child views by ID in field
 * order. It then either builds an instance through the private constructor or throws, naming the
 * first ID it did not find. Instances carry no state beyond these final references into one tree.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

/**
 * Every public field is final and guaranteed non-null by bind, so callers can use them without
 * null checks for the lifetime of the instance.
 */
public final class PartnerAddressAddActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditTextWithTitle edtAddress;

  @NonNull
  public final EditTextWithTitle edtCity;

  @NonNull
  public final EditTextWithTitle edtEmail;

  @NonNull
  public final EditTextWithTitle edtFirstName;

  @NonNull
  public final EditTextWithTitle edtMiddleName;

  @NonNull
  public final EditTextWithTitle edtPhone;

  @NonNull
  public final EditTextWithTitle edtPostCode;

  @NonNull
  public final EditTextWithTitle edtProvince;

  @NonNull
  public final EditTextWithTitle edtStreetNo;

  @NonNull
  public final EditTextWithTitle edtSurName;

  @NonNull
  public final SettingItemView itemCountry;

  @NonNull
  public final AppCompatTextView setDefault;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Only reachable from bind. The argument order must match the call there, because most
   * parameters share the type EditTextWithTitle and a swapped pair would still compile.
   */
  private PartnerAddressAddActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull EditTextWithTitle edtAddress,
      @NonNull EditTextWithTitle edtCity, @NonNull EditTextWithTitle edtEmail,
      @NonNull EditTextWithTitle edtFirstName, @NonNull EditTextWithTitle edtMiddleName,
      @NonNull EditTextWithTitle edtPhone, @NonNull EditTextWithTitle edtPostCode,
      @NonNull EditTextWithTitle edtProvince, @NonNull EditTextWithTitle edtStreetNo,
      @NonNull EditTextWithTitle edtSurName, @NonNull SettingItemView itemCountry,
      @NonNull AppCompatTextView setDefault, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtMiddleName = edtMiddleName;
    this.edtPhone = edtPhone;
    this.edtPostCode = edtPostCode;
    this.edtProvince = edtProvince;
    this.edtStreetNo = edtStreetNo;
    this.edtSurName = edtSurName;
    this.itemCountry = itemCountry;
    this.setDefault = setDefault;
    this.titleBar = titleBar;
  }

  /**
   * Returns the root view given to bind, which also contains the view behind every field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout parameters until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static PartnerAddressAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerAddressAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent.
    // This keeps bind working on the right view.
    View root = inflater.inflate(R.layout.partner_address_add_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent here causes a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerAddressAddActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure path after the block knows which ID was missing.
    int id;
    // Any null lookup jumps past the return to the throw after this block, and the checks stop at
    // the first missing view.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditTextWithTitle edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_city;
      EditTextWithTitle edtCity = rootView.findViewById(id);
      if (edtCity == null) {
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

      id = R.id.edt_post_code;
      EditTextWithTitle edtPostCode = rootView.findViewById(id);
      if (edtPostCode == null) {
        break missingId;
      }

      id = R.id.edt_province;
      EditTextWithTitle edtProvince = rootView.findViewById(id);
      if (edtProvince == null) {
        break missingId;
      }

      id = R.id.edt_street_no;
      EditTextWithTitle edtStreetNo = rootView.findViewById(id);
      if (edtStreetNo == null) {
        break missingId;
      }

      id = R.id.edt_sur_name;
      EditTextWithTitle edtSurName = rootView.findViewById(id);
      if (edtSurName == null) {
        break missingId;
      }

      id = R.id.item_country;
      SettingItemView itemCountry = rootView.findViewById(id);
      if (itemCountry == null) {
        break missingId;
      }

      id = R.id.set_default;
      // setDefault is typed as AppCompatTextView, so a view with this ID but an unrelated class
      // fails with ClassCastException at this assignment, not with the missing-view message.
      AppCompatTextView setDefault = rootView.findViewById(id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout whose top element is another type
      // fails here with ClassCastException.
      return new PartnerAddressAddActivityBinding((ConstraintLayout) rootView, btnSave, edtAddress,
          edtCity, edtEmail, edtFirstName, edtMiddleName, edtPhone, edtPostCode, edtProvince,
          edtStreetNo, edtSurName, itemCountry, setDefault, titleBar);
    }
    // For example, if set_default is absent and every earlier lookup succeeds, id still holds
    // R.id.set_default and the message ends in id/set_default.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

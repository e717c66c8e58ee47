/*
 * Inflates the after-sale install details layout and holds typed references to its root and
 * seventeen child views, so callers read fields instead of doing repeated lookups. Both inflate
 * overloads lead into bind. bind looks up each required view by id in a fixed order and builds the
 * binding only when every one is present. The first absent view ends the lookup and becomes a
 * NullPointerException naming that id. Every field is final and set once by the private
 * constructor, so a binding never changes after it is built.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class AfterSaleInstallDetailsActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it stays private and is reached through getRoot, as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ConstraintLayout clProvince;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditTextWithTitle ewtContacts;

  @NonNull
  public final EditTextWithTitle ewtEmail;

  @NonNull
  public final EditTextWithTitle ewtPhone;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final KeyValueVerticalView kvvNum;

  @NonNull
  public final KeyValueVerticalView kvvPlatform;

  @NonNull
  public final KeyValueVerticalView kvvType;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHarvest;

  @NonNull
  public final TextView tvProvince;

  /**
   * Private, so instances come only from bind, which passes a view for each argument only after
   * checking that it was found.
   */
  private AfterSaleInstallDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clCountry, @NonNull ConstraintLayout clProvince,
      @NonNull ConstraintLayout clTop, @NonNull EditText edtCity, @NonNull EditText edtDesc,
      @NonNull EditTextWithTitle ewtContacts, @NonNull EditTextWithTitle ewtEmail,
      @NonNull EditTextWithTitle ewtPhone, @NonNull HeadTopView headTopView,
      @NonNull KeyValueVerticalView kvvNum, @NonNull KeyValueVerticalView kvvPlatform,
      @NonNull KeyValueVerticalView kvvType, @NonNull TextView tvCountry,
      @NonNull TextView tvHarvest, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.address = address;
    this.btnNext = btnNext;
    this.clCountry = clCountry;
    this.clProvince = clProvince;
    this.clTop = clTop;
    this.edtCity = edtCity;
    this.edtDesc = edtDesc;
    this.ewtContacts = ewtContacts;
    this.ewtEmail = ewtEmail;
    this.ewtPhone = ewtPhone;
    this.headTopView = headTopView;
    this.kvvNum = kvvNum;
    this.kvvPlatform = kvvPlatform;
    this.kvvType = kvvType;
    this.tvCountry = tvCountry;
    this.tvHarvest = tvHarvest;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleInstallDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleInstallDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params for the
    // root, while attaching stays false here. Adding the view explicitly afterwards means the view
    // passed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.after_sale_install_details_activity, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleInstallDetailsActivityBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every null check breaks out of this labeled block to the single error path below; the block
    // ends in a return, so normal flow never falls through to the throw.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when no view under rootView has this id, and every field is
      // required, so any null stops the binding.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_country;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.cl_province;
      ConstraintLayout clProvince = ViewBindings.findChildViewById(rootView, id);
      if (clProvince == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.edt_city;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.ewt_contacts;
      EditTextWithTitle ewtContacts = ViewBindings.findChildViewById(rootView, id);
      if (ewtContacts == null) {
        break missingId;
      }

      id = R.id.ewt_email;
      EditTextWithTitle ewtEmail = ViewBindings.findChildViewById(rootView, id);
      if (ewtEmail == null) {
        break missingId;
      }

      id = R.id.ewt_phone;
      EditTextWithTitle ewtPhone = ViewBindings.findChildViewById(rootView, id);
      if (ewtPhone == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.kvv_num;
      KeyValueVerticalView kvvNum = ViewBindings.findChildViewById(rootView, id);
      if (kvvNum == null) {
        break missingId;
      }

      id = R.id.kvv_platform;
      KeyValueVerticalView kvvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (kvvPlatform == null) {
        break missingId;
      }

      id = R.id.kvv_type;
      KeyValueVerticalView kvvType = ViewBindings.findChildViewById(rootView, id);
      if (kvvType == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_harvest;
      TextView tvHarvest = ViewBindings.findChildViewById(rootView, id);
      if (tvHarvest == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument here is non-null.
      return new AfterSaleInstallDetailsActivityBinding((ConstraintLayout) rootView, address,
          btnNext, clCountry, clProvince, clTop, edtCity, edtDesc, ewtContacts, ewtEmail, ewtPhone,
          headTopView, kvvNum, kvvPlatform, kvvType, tvCountry, tvHarvest, tvProvince);
    }
    // Reached only through a break. The full resource name, e.g.
    // "net.talritor.bluetticloud:id/address", shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

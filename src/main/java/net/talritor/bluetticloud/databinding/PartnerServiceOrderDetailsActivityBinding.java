/*
 * Holds typed references to the root ConstraintLayout and nineteen child views of the
 * partner_service_order_details_activity layout, so callers reach each view through a field
 * instead of repeated ID lookups. Both inflate overloads end in bind, which resolves every child
 * by ID under the root, checks each for null in a fixed order, and only then calls the private
 * constructor. An instance therefore exists only when every reference was found. The fields are
 * final, so they keep pointing at the views of that one inflated tree for the binding's whole
 * life.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.service.view.ServiceDeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class PartnerServiceOrderDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once bind returns, and its declared class must match the
   * class of the view with that ID in the layout, because bind assigns the found view to a
   * variable of exactly this type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final TextView btnFulfilled;

  @NonNull
  public final TextView btnRequestHelp;

  @NonNull
  public final ConstraintLayout clServiceOrderDetails;

  @NonNull
  public final KeyValueVerticalView contactAddress;

  @NonNull
  public final KeyValueVerticalView contactEmail;

  @NonNull
  public final KeyValueVerticalView contactName;

  @NonNull
  public final KeyValueVerticalView contactPhone;

  @NonNull
  public final ServiceDeviceInfoView deviceInfoView;

  @NonNull
  public final KeyValueVerticalView kvvDesc;

  /**
   * Declared as a plain TextView, unlike the KeyValueVerticalView fields around it, so the element
   * with ID kvv_reason_desc must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView kvvReasonDesc;

  @NonNull
  public final RoundConstraintLayout layoutAction;

  @NonNull
  public final KeyValueVerticalView orderTime;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final KeyValueVerticalView serviceNumber;

  @NonNull
  public final KeyValueVerticalView serviceReason;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final KeyValueVerticalView tvServiceType;

  @NonNull
  public final TextView tvTitleServiceInfo;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * already found; the arguments are stored as given, in the same order as the fields.
   */
  private PartnerServiceOrderDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFulfilled, @NonNull TextView btnRequestHelp,
      @NonNull ConstraintLayout clServiceOrderDetails,
      @NonNull KeyValueVerticalView contactAddress, @NonNull KeyValueVerticalView contactEmail,
      @NonNull KeyValueVerticalView contactName, @NonNull KeyValueVerticalView contactPhone,
      @NonNull ServiceDeviceInfoView deviceInfoView, @NonNull KeyValueVerticalView kvvDesc,
      @NonNull TextView kvvReasonDesc, @NonNull RoundConstraintLayout layoutAction,
      @NonNull KeyValueVerticalView orderTime, @NonNull RecyclerView rvImages,
      @NonNull KeyValueVerticalView serviceNumber, @NonNull KeyValueVerticalView serviceReason,
      @NonNull HeadTopView titleBar, @NonNull TextView tvDesc,
      @NonNull KeyValueVerticalView tvServiceType, @NonNull TextView tvTitleServiceInfo) {
    this.rootView = rootView;
    this.btnFulfilled = btnFulfilled;
    this.btnRequestHelp = btnRequestHelp;
    this.clServiceOrderDetails = clServiceOrderDetails;
    this.contactAddress = contactAddress;
    this.contactEmail = contactEmail;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.deviceInfoView = deviceInfoView;
    this.kvvDesc = kvvDesc;
    this.kvvReasonDesc = kvvReasonDesc;
    this.layoutAction = layoutAction;
    this.orderTime = orderTime;
    this.rvImages = rvImages;
    this.serviceNumber = serviceNumber;
    this.serviceReason = serviceReason;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvServiceType = tvServiceType;
    this.tvTitleServiceInfo = tvTitleServiceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view to hand to setContentView or add to a container; every child field sits
    // somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static PartnerServiceOrderDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are dropped, since there is no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerServiceOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view separately, so the returned view is the
    // layout's own root rather than the parent; passing true would return the parent, and bind's
    // cast to ConstraintLayout would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.partner_service_order_details_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerServiceOrderDetailsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried; reaching
    // the return means all nineteen lookups succeeded.
    missingId: {
      id = R.id.btn_fulfilled;
      TextView btnFulfilled = ViewBindings.findChildViewById(rootView, id);
      if (btnFulfilled == null) {
        break missingId;
      }

      id = R.id.btn_request_help;
      TextView btnRequestHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestHelp == null) {
        break missingId;
      }

      id = R.id.cl_service_order_details;
      ConstraintLayout clServiceOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clServiceOrderDetails == null) {
        break missingId;
      }

      id = R.id.contact_address;
      KeyValueVerticalView contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.contact_email;
      KeyValueVerticalView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_name;
      KeyValueVerticalView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      KeyValueVerticalView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.device_info_view;
      ServiceDeviceInfoView deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.kvv_desc;
      KeyValueVerticalView kvvDesc = ViewBindings.findChildViewById(rootView, id);
      if (kvvDesc == null) {
        break missingId;
      }

      id = R.id.kvv_reason_desc;
      TextView kvvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (kvvReasonDesc == null) {
        break missingId;
      }

      id = R.id.layout_action;
      RoundConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.order_time;
      KeyValueVerticalView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.service_number;
      KeyValueVerticalView serviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (serviceNumber == null) {
        break missingId;
      }

      id = R.id.service_reason;
      KeyValueVerticalView serviceReason = ViewBindings.findChildViewById(rootView, id);
      if (serviceReason == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      KeyValueVerticalView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_title_service_info;
      TextView tvTitleServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleServiceInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a root of
      // another class throws ClassCastException here rather than the missing-view error below.
      return new PartnerServiceOrderDetailsActivityBinding((ConstraintLayout) rootView, btnFulfilled,
          btnRequestHelp, clServiceOrderDetails, contactAddress, contactEmail, contactName,
          contactPhone, deviceInfoView, kvvDesc, kvvReasonDesc, layoutAction, orderTime, rvImages,
          serviceNumber, serviceReason, titleBar, tvDesc, tvServiceType, tvTitleServiceInfo);
    }
    // Example: if btn_fulfilled is found but btn_request_help is not, the second check breaks out
    // with id equal to R.id.btn_request_help, and getResourceName turns it into the
    // package:id/btn_request_help form for the message. Only the first missing ID in lookup order
    // is named, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

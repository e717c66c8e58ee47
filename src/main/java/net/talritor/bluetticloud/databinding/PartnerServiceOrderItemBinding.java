/*
 * Binds the partner_service_order_item layout: a ConstraintLayout root plus twelve child views,
 * reached through final public fields. inflate builds the view tree and hands it to bind, which
 * finds each child by ID, throws at the first one that is absent, and otherwise builds the binding
 * through the private constructor. The three-argument inflate with a parent and attachToParent
 * false gives the row layout params computed from that parent without adding it. That suits
 * containers that add item views themselves.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueView;
import net.talritor.lib_common_ui.textview.RoundTextView;

public final class PartnerServiceOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final KeyValueView contactEmail;

  @NonNull
  public final KeyValueView contactPhone;

  @NonNull
  public final ShapeableImageView ivDeviceCover;

  /**
   * Plain TextView, so the view with ID kv_service_type must be a TextView, not a KeyValueView
   * like the contact fields.
   */
  @NonNull
  public final TextView kvServiceType;

  @NonNull
  public final LinearLayoutCompat lyContactInfo;

  @NonNull
  public final TextView tvAccomplished;

  /**
   * A KeyValueView despite the tv prefix; bind requires the view with ID tv_contact_address to be
   * of this class.
   */
  @NonNull
  public final KeyValueView tvContactAddress;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class carrying ID view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after checking that every argument is non-null.
   */
  private PartnerServiceOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnConfirm, @NonNull KeyValueView contactEmail,
      @NonNull KeyValueView contactPhone, @NonNull ShapeableImageView ivDeviceCover,
      @NonNull TextView kvServiceType, @NonNull LinearLayoutCompat lyContactInfo,
      @NonNull TextView tvAccomplished, @NonNull KeyValueView tvContactAddress,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvOrderNo, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contactEmail = contactEmail;
    this.contactPhone = contactPhone;
    this.ivDeviceCover = ivDeviceCover;
    this.kvServiceType = kvServiceType;
    this.lyContactInfo = lyContactInfo;
    this.tvAccomplished = tvAccomplished;
    this.tvContactAddress = tvContactAddress;
    this.tvDeviceModel = tvDeviceModel;
    this.tvOrderNo = tvOrderNo;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until some container
    // supplies its own LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the item's own root, which bind
    // can cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.partner_service_order_item, parent, false);
    // A true flag with a null parent fails at addView, so this mode needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerServiceOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is updated before each lookup, so at any break it names exactly the child that was not
    // found.
    missingId: {
      id = R.id.btn_confirm;
      RoundTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.contact_email;
      KeyValueView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      KeyValueView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.iv_device_cover;
      ShapeableImageView ivDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCover == null) {
        break missingId;
      }

      id = R.id.kv_service_type;
      TextView kvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (kvServiceType == null) {
        break missingId;
      }

      id = R.id.ly_contact_info;
      LinearLayoutCompat lyContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_accomplished;
      TextView tvAccomplished = ViewBindings.findChildViewById(rootView, id);
      if (tvAccomplished == null) {
        break missingId;
      }

      id = R.id.tv_contact_address;
      KeyValueView tvContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Cast happens last; a root that is not a ConstraintLayout throws ClassCastException even
      // though all twelve children exist.
      return new PartnerServiceOrderItemBinding((ConstraintLayout) rootView, btnConfirm,
          contactEmail, contactPhone, ivDeviceCover, kvServiceType, lyContactInfo, tvAccomplished,
          tvContactAddress, tvDeviceModel, tvOrderNo, tvTime, viewLine);
    }
    // Example: with btn_confirm through tv_device_model all present but tv_order_no absent, the
    // tenth check breaks out and the message names the tv_order_no resource, not any later missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

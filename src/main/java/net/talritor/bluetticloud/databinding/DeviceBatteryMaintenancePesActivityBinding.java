/*
 * Binds the device_battery_maintenance_pes_activity layout, giving callers its ConstraintLayout
 * root and eight child views as typed, non-null fields. The inflate overloads create the tree from
 * that layout resource and delegate to bind. bind resolves each child in field order and
 * constructs the binding only when all are found. Any absent id aborts with a NullPointerException
 * naming the resource, so a layout edit that drops or renames one of these ids breaks every caller
 * at bind time.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBatteryMaintenancePesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContactUs;

  @NonNull
  public final AppCompatButton btnMyDevice;

  /**
   * clAction is typed ConstraintLayout like the root, but it is a separate view found by id below
   * the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DeviceBatteryMaintenancePesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContactUs, @NonNull AppCompatButton btnMyDevice,
      @NonNull ConstraintLayout clAction, @NonNull AppCompatImageView imageView,
      @NonNull NestedScrollView nestedScrollView, @NonNull HeadTopView titleBar,
      @NonNull TextView tvCaption, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnMyDevice = btnMyDevice;
    this.clAction = clAction;
    this.imageView = imageView;
    this.nestedScrollView = nestedScrollView;
    this.titleBar = titleBar;
    this.tvCaption = tvCaption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryMaintenancePesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Form for callers that use the root as a whole content view. The root is neither given a
    // parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryMaintenancePesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but attach false, so it returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.device_battery_maintenance_pes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryMaintenancePesActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_contact_us;
      // The local's declared type fixes what the generic lookup returns. A view with this id but
      // of another class fails here with ClassCastException.
      AppCompatButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_my_device;
      AppCompatButton btnMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDevice == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Ids match case-sensitively, so the layout must spell nested_scrollView exactly this way.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException after
      // all child lookups have passed.
      return new DeviceBatteryMaintenancePesActivityBinding((ConstraintLayout) rootView, btnContactUs,
          btnMyDevice, clAction, imageView, nestedScrollView, titleBar, tvCaption, tvTitle);
    }
    // Example: btn_contact_us and btn_my_device are present but cl_action is absent. Then id holds
    // R.id.cl_action, the message ends with id/cl_action, and the five later ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_item_ac_dc_switch layout and exposes an AppCompatImageView and two text views
 * held in a ConstraintLayout root. Instances come from inflate, which builds the tree and calls
 * bind, or from bind applied to an existing view. bind resolves iv_switch, tv_name and tv_sn in
 * that order and throws on the first one that is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceItemAcDcSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  /**
   * Private, so the only route to an instance is bind, which has already checked every view for
   * null.
   */
  private DeviceItemAcDcSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSwitch, @NonNull TextView tvName, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvName = tvName;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemAcDcSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent but never attaches to it; the root is added through addView
   * only when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static DeviceItemAcDcSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_ac_dc_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemAcDcSwitchBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its ID for the error below.
    int id;
    // If iv_switch and tv_name exist but tv_sn does not, control leaves the block with id set to
    // R.id.tv_sn, and the constructor call is skipped.
    missingId: {
      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type raises ClassCastException here,
      // after all three lookups have succeeded.
      return new DeviceItemAcDcSwitchBinding((ConstraintLayout) rootView, ivSwitch, tvName, tvSn);
    }
    // The numeric ID is turned into its package:type/name string so that the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

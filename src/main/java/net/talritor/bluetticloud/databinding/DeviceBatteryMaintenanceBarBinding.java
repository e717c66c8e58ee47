/*
 * Binds the device_battery_maintenance_bar layout: inflate creates the view tree, and bind
 * resolves seven required child views by id into public final fields beside the ConstraintLayout
 * root. The lookups run in a fixed order and stop at the first absent view, whose resource name
 * ends up in a NullPointerException. Otherwise the private constructor stores all the references,
 * so none of the fields is null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceBatteryMaintenanceBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ProgressBar pbAging;

  @NonNull
  public final AppCompatTextView tvDonotRemind;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Reached only from bind, after every lookup returned a view.
   */
  private DeviceBatteryMaintenanceBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView ivAction,
      @NonNull AppCompatImageView ivStatus, @NonNull ProgressBar pbAging,
      @NonNull AppCompatTextView tvDonotRemind, @NonNull TextView tvProgress,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivAction = ivAction;
    this.ivStatus = ivStatus;
    this.pbAging = pbAging;
    this.tvDonotRemind = tvDonotRemind;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryMaintenanceBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached, and no parent layout params are applied
    // to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryMaintenanceBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below, so the returned binding's root
    // is the inflated layout and not parent.
    View root = inflater.inflate(R.layout.device_battery_maintenance_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryMaintenanceBarBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup. If the lookup yields null, break exits with id still holding
      // this view's id, which the code after the block resolves to a name.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pb_aging;
      ProgressBar pbAging = ViewBindings.findChildViewById(rootView, id);
      if (pbAging == null) {
        break missingId;
      }

      id = R.id.tv_donot_remind;
      AppCompatTextView tvDonotRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDonotRemind == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new DeviceBatteryMaintenanceBarBinding((ConstraintLayout) rootView, clBottom, ivAction,
          ivStatus, pbAging, tvDonotRemind, tvProgress, tvStatus);
    }
    // Reached only through a break, so id is always the id of a missing view, for example
    // R.id.tv_donot_remind when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

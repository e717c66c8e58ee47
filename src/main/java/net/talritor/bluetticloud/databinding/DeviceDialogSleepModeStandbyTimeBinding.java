package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Class responsible for binding the "device_dialog_sleep_mode_standby_time" layout to its corresponding views.
 */
public final class DeviceDialogSleepModeStandbyTimeBinding implements ViewBinding {
    // LinearLayoutCompat serves as the root view for this binding class.
  @NonNull
  private final LinearLayoutCompat rootView;

    // Refers to the cancel button in the layout.
  @NonNull
  public final TextView btnCancel;

    // Refers to the ok button in the layout.
  @NonNull
  public final TextView btnOk;

    // Refers to the standby time text view within the layout.
  @NonNull
  public final TextView tvStandbyTime;

  /**
   * Private; bind() creates instances only when all three views exist.
   */
  private DeviceDialogSleepModeStandbyTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull TextView tvStandbyTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvStandbyTime = tvStandbyTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and creates binding instance.
   */
  @NonNull
  public static DeviceDialogSleepModeStandbyTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_* sizes unapplied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with optional parent ViewGroup and boolean attachToParent parameter.
   */
  @NonNull
  public static DeviceDialogSleepModeStandbyTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so the LinearLayoutCompat root is returned rather than parent.
    View root = inflater.inflate(R.layout.device_dialog_sleep_mode_standby_time, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated view to this binding class.
   */
  @NonNull
  public static DeviceDialogSleepModeStandbyTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the first missing view,
    // checked in the order shown.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_standby_time;
      TextView tvStandbyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStandbyTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new DeviceDialogSleepModeStandbyTimeBinding((LinearLayoutCompat) rootView, btnCancel,
          btnOk, tvStandbyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

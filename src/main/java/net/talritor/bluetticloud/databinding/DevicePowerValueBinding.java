/*
 * Binds the device_power_value layout, a ConstraintLayout root with a HeadTopView and a
 * PowerPowerCurveView. inflate inflates the layout detached, adds it to a parent on request, then
 * calls bind. bind resolves headTopView, then powerCurveView, by ID. The first one missing makes
 * it throw a NullPointerException naming that resource, so a returned binding has both views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.PowerPowerCurveView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DevicePowerValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final PowerPowerCurveView powerCurveView;

  private DevicePowerValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull PowerPowerCurveView powerCurveView) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.powerCurveView = powerCurveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePowerValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePowerValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view is the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_power_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * headTopView is looked up first, so if both children are absent only headTopView is reported.
   */
  @NonNull
  public static DevicePowerValueBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.powerCurveView;
      PowerPowerCurveView powerCurveView = rootView.findViewById(id);
      if (powerCurveView == null) {
        break missingId;
      }

      // Reached only when both lookups found views; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DevicePowerValueBinding((ConstraintLayout) rootView, headTopView, powerCurveView);
    }
    // For example, with headTopView present and powerCurveView absent, id is R.id.powerCurveView
    // and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

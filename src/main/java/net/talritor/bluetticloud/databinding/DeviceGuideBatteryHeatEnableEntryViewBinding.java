/*
 * Binds the device_guide_battery_heat_enable_entry_view layout: a ConstraintLayout with a
 * MaterialButton, an arrow ImageView and a text view. bind resolves btn_ok, iv_arrow and
 * tv_enable_view in that order and only then calls the private constructor. A returned binding
 * therefore always has all three views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;

public final class DeviceGuideBatteryHeatEnableEntryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed MaterialButton, while the battery pack entry binding maps the same btn_ok id to a
   * TextView. Each lookup is scoped to its own root, so the shared id does not clash.
   */
  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvEnableView;

  private DeviceGuideBatteryHeatEnableEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull ImageView ivArrow,
      @NonNull AppCompatTextView tvEnableView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivArrow = ivArrow;
    this.tvEnableView = tvEnableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGuideBatteryHeatEnableEntryViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceGuideBatteryHeatEnableEntryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root, while parent still supplies
    // LayoutParams. addView below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_guide_battery_heat_enable_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGuideBatteryHeatEnableEntryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With btn_ok present but iv_arrow absent, id is R.id.iv_arrow at the break and the message
      // names that id.
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_enable_view;
      AppCompatTextView tvEnableView = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableView == null) {
        break missingId;
      }

      return new DeviceGuideBatteryHeatEnableEntryViewBinding((ConstraintLayout) rootView, btnOk,
          ivArrow, tvEnableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

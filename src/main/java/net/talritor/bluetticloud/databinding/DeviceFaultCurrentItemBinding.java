/*
 * Binds the device_fault_current_item layout, a ConstraintLayout row with an icon and four text
 * views for code, info, solution and type. inflate creates the view tree and bind resolves the
 * five children by id in a fixed order, failing on the first one that is absent. Only a fully
 * resolved set reaches the private constructor, so every public field is final and non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceFaultCurrentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so layout-specific calls on the row need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed AppCompatTextView, while tvInfo and tvType are plain TextView. The lookup below assigns
   * to this type, so a layout view of an incompatible class fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvSolution;

  @NonNull
  public final TextView tvType;

  private DeviceFaultCurrentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvCode,
      @NonNull TextView tvInfo, @NonNull AppCompatTextView tvSolution, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCode = tvCode;
    this.tvInfo = tvInfo;
    this.tvSolution = tvSolution;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFaultCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFaultCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterward keeps the inflater's
    // return value the row itself. Passing parent still lets the root's layout_ attributes become
    // LayoutParams. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.device_fault_current_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFaultCurrentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ids such as iv_icon are resolved only below rootView, so the same ids in other layouts do
      // not clash. If tv_solution is absent, the first three lookups pass and the message names
      // id/tv_solution.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_solution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new DeviceFaultCurrentItemBinding((ConstraintLayout) rootView, ivIcon, tvCode, tvInfo,
          tvSolution, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.device_energy_type_item, whose root is a RoundConstraintLayout holding an
 * AppCompatImageView, two TextViews and a ShapeableImageView. A caller inflates the layout via
 * inflate or passes an existing tree to bind, which resolves the four children in order. bind
 * throws a NullPointerException naming the first absent ID and otherwise returns a binding whose
 * fields are all non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class DeviceEnergyTypeItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ShapeableImageView view;

  private DeviceEnergyTypeItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView imgCheck, @NonNull TextView tvName, @NonNull TextView tvValue,
      @NonNull ShapeableImageView view) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.view = view;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceEnergyTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false resolves the root's layout parameters against that
   * parent while leaving attachment to the caller.
   */
  @NonNull
  public static DeviceEnergyTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not the parent, is bound below.
    View root = inflater.inflate(R.layout.device_energy_type_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEnergyTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Lookups run img_check, tv_name, tv_value, view; the first null result ends the block with
    // its ID kept in id.
    missingId: {
      id = R.id.img_check;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeableImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout root must be a RoundConstraintLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new DeviceEnergyTypeItemBinding((RoundConstraintLayout) rootView, imgCheck, tvName,
          tvValue, view);
    }
    // Reached only through a break; the resource name of the missing ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_item_dcdc_charging_mode layout, exposing two ImageFilterView children, an
 * AppCompatImageView and a TextView under a ConstraintLayout root. inflate builds the layout and
 * passes its root to bind, or callers use bind on a view they already have. bind finds iv_bg,
 * iv_select, iv_type and tv_title in that order, stops at the first one that is absent, and throws
 * an exception naming it. The root is cast only after every child has been found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceItemDcdcChargingModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package; bind needs the view with ID
   * iv_bg to be of that type, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ImageFilterView ivType;

  @NonNull
  public final TextView tvTitle;

  private DeviceItemDcdcChargingModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivBg, @NonNull AppCompatImageView ivSelect,
      @NonNull ImageFilterView ivType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemDcdcChargingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false so it only provides layout
   * params; when attachToParent is true, the root is added to parent afterwards, which needs
   * parent to be non-null.
   */
  @NonNull
  public static DeviceItemDcdcChargingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_dcdc_charging_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemDcdcChargingModeBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its ID for the error below.
    int id;
    // id always holds the ID being searched. If iv_bg and iv_select exist but iv_type does not,
    // the block is left with id equal to R.id.iv_type, and tv_title is never looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageFilterView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageFilterView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four views non-null; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DeviceItemDcdcChargingModeBinding((ConstraintLayout) rootView, ivBg, ivSelect,
          ivType, tvTitle);
    }
    // getResourceName gives the package:type/name form of the ID, so the NullPointerException
    // message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_battery_cells_item layout, a LinearLayout root holding a LabelView lvIndex and
 * a TextView tvCellValue. inflate produces the views, and bind requires both children before it
 * builds the binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.LabelView;

public final class DeviceBatteryCellsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView lvIndex;

  @NonNull
  public final TextView tvCellValue;

  private DeviceBatteryCellsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView lvIndex, @NonNull TextView tvCellValue) {
    this.rootView = rootView;
    this.lvIndex = lvIndex;
    this.tvCellValue = tvCellValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryCellsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryCellsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are applied here. The root joins parent only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_battery_cells_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryCellsItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.lv_index;
      LabelView lvIndex = ViewBindings.findChildViewById(rootView, id);
      if (lvIndex == null) {
        break missingId;
      }

      id = R.id.tv_cell_value;
      TextView tvCellValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCellValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast even when lv_index and tv_cell_value
      // are both present.
      return new DeviceBatteryCellsItemBinding((LinearLayout) rootView, lvIndex, tvCellValue);
    }
    // id still holds the failed lookup: with lv_index found but tv_cell_value absent, the message
    // names tv_cell_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

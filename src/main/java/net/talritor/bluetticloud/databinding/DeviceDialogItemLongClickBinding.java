/*
 * Binds the device_dialog_item_long_click layout, a ConstraintLayout with two text views, delete
 * and powerOff, so callers get both views as fields. inflate inflates the layout and calls bind,
 * which looks up the two ids in order and throws, naming the first one that is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogItemLongClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView powerOff;

  private DeviceDialogItemLongClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView delete, @NonNull TextView powerOff) {
    this.rootView = rootView;
    this.delete = delete;
    this.powerOff = powerOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogItemLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogItemLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned directly and only added to parent when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_item_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogItemLongClickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If delete is missing, id still holds R.id.delete at the break and power_off is never
    // checked.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.power_off;
      TextView powerOff = ViewBindings.findChildViewById(rootView, id);
      if (powerOff == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DeviceDialogItemLongClickBinding((ConstraintLayout) rootView, delete, powerOff);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a one-control layout whose only required child is a SettingItemView. inflate loads the
 * layout, and bind finds the control by id, casts the root to ConstraintLayout and stores both in
 * final fields. If the control is absent, bind throws a NullPointerException naming its id instead
 * of returning a binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DevicePvParallelEnableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView ctrlPvParallel;

  private DevicePvParallelEnableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView ctrlPvParallel) {
    this.rootView = rootView;
    this.ctrlPvParallel = ctrlPvParallel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePvParallelEnableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePvParallelEnableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. Attachment happens in the
    // next step, which calls addView on the parent and so needs it to be non-null.
    View root = inflater.inflate(R.layout.device_pv_parallel_enable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePvParallelEnableItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ctrl_pv_parallel;
      // Searches the views below rootView but not rootView itself, so the control must be a
      // descendant of the root.
      SettingItemView ctrlPvParallel = ViewBindings.findChildViewById(rootView, id);
      if (ctrlPvParallel == null) {
        break missingId;
      }

      return new DevicePvParallelEnableItemBinding((ConstraintLayout) rootView, ctrlPvParallel);
    }
    // Reached only when the control was not found, and names ctrl_pv_parallel in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_dialog_parallel_switch layout, a ConstraintLayout whose only required child is
 * a RecyclerView with id rv_parallel_list. inflate builds the views and calls bind. bind returns
 * the binding or throws NullPointerException with that id's resource name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogParallelSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvParallelList;

  /**
   * Private, so an instance exists only after bind has found rv_parallel_list.
   */
  private DeviceDialogParallelSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvParallelList) {
    this.rootView = rootView;
    this.rvParallelList = rvParallelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogParallelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no container and no attach, leaving placement and layout
    // params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogParallelSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent, so bind gets the
    // right view. addView then attaches it, which throws NullPointerException if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.device_dialog_parallel_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogParallelSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_parallel_list;
      // With a single lookup, a null result can only mean rv_parallel_list is missing, so id is
      // always that id when the exception is built.
      RecyclerView rvParallelList = ViewBindings.findChildViewById(rootView, id);
      if (rvParallelList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a ConstraintLayout.
      return new DeviceDialogParallelSwitchBinding((ConstraintLayout) rootView, rvParallelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

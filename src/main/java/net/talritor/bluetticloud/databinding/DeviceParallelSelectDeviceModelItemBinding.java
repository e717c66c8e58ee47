/*
 * Binds a list item layout that has a single text view for a device model. inflate builds it from
 * R.layout.device_parallel_select_device_model_item and calls bind. With one required view, bind
 * needs no labelled block: it checks that view directly and throws naming its id when it is
 * absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceParallelSelectDeviceModelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeviceModel;

  /**
   * Private; bind is the only caller, once tvDeviceModel has been found.
   */
  private DeviceParallelSelectDeviceModelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDeviceModel) {
    this.rootView = rootView;
    this.tvDeviceModel = tvDeviceModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceParallelSelectDeviceModelItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceParallelSelectDeviceModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, supplies only layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.device_parallel_select_device_model_item, parent, false);
    if (attachToParent) {
      // Taking this branch with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceParallelSelectDeviceModelItemBinding bind(@NonNull View rootView) {
    int id = R.id.tv_device_model;
    // The search covers only views below rootView, so the item's root cannot be the
    // tv_device_model view.
    AppCompatTextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
    if (tvDeviceModel == null) {
      // getResourceName turns the id into a readable name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new DeviceParallelSelectDeviceModelItemBinding((ConstraintLayout) rootView,
        tvDeviceModel);
  }
}

/*
 * Gives typed access to the two views of R.layout.device_ota_batch_section_item: a nested
 * RecyclerView and a TextView under a ConstraintLayout. inflate creates the tree and hands it to
 * bind. bind resolves both ids and builds the object only when both are present; otherwise it
 * throws with the missing id. Every inflated tree has its own RecyclerView instance.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceOtaBatchSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSoftwareVersion;

  @NonNull
  public final TextView tvSectionName;

  private DeviceOtaBatchSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSoftwareVersion, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.rvSoftwareVersion = rvSoftwareVersion;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtaBatchSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOtaBatchSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. It is attached below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.device_ota_batch_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOtaBatchSectionItemBinding bind(@NonNull View rootView) {
    // On the first missing required view, breaks out with id naming that view.
    int id;
    missingId: {
      // This id also appears in the pack item layout. The lookup is limited to rootView, so only
      // this section's list is returned.
      id = R.id.rv_software_version;
      RecyclerView rvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // A ConstraintLayout root is required for this cast.
      return new DeviceOtaBatchSectionItemBinding((ConstraintLayout) rootView, rvSoftwareVersion,
          tvSectionName);
    }
    // Example: if tv_section_name is absent, id holds R.id.tv_section_name, and the message shows
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

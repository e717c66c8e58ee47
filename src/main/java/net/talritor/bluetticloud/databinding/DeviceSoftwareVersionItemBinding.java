/*
 * Wraps the inflated device_software_version_item layout, whose root is itself a
 * KeyValueVerticalView; both inflate overloads end in bind, which null-checks and casts that root.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceSoftwareVersionItemBinding implements ViewBinding {
  @NonNull
  private final KeyValueVerticalView rootView;

  private DeviceSoftwareVersionItemBinding(@NonNull KeyValueVerticalView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public KeyValueVerticalView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSoftwareVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSoftwareVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, not the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.device_software_version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSoftwareVersionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new DeviceSoftwareVersionItemBinding((KeyValueVerticalView) rootView);
  }
}

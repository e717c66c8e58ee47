/*
 * Wraps the device_at1_output_info_fragment layout, whose root, a RecyclerView, is also its only
 * bound view. bind performs no id lookup; it casts the root and stores it under both rootView and
 * rvOutputInfo.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class DeviceAt1OutputInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvOutputInfo;

  private DeviceAt1OutputInfoFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvOutputInfo) {
    this.rootView = rootView;
    this.rvOutputInfo = rvOutputInfo;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1OutputInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1OutputInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the RecyclerView root itself. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_at1_output_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1OutputInfoFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView. Both fields end up referencing
    // the same view.
    RecyclerView rvOutputInfo = (RecyclerView) rootView;
    return new DeviceAt1OutputInfoFragmentBinding((RecyclerView) rootView, rvOutputInfo);
  }
}

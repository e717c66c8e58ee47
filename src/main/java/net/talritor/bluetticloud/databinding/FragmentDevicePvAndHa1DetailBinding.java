/*
 * Inflates the HA1 detail layout and binds two required children, a SettingItemView and a
 * RecyclerView, under a LinearLayoutCompat root. Both inflate overloads delegate to bind after
 * building the view tree. bind checks each child in order and stops at the first missing one. It
 * reports that child's resource name in a NullPointerException, so a returned binding has no null
 * fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class FragmentDevicePvAndHa1DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingItemView itemDevice;

  @NonNull
  public final RecyclerView rvHa1;

  private FragmentDevicePvAndHa1DetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingItemView itemDevice, @NonNull RecyclerView rvHa1) {
    this.rootView = rootView;
    this.itemDevice = itemDevice;
    this.rvHa1 = rvHa1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePvAndHa1DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePvAndHa1DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so layout params still come from the parent. The view is added
    // manually only if attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_device_pv_and_ha1_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePvAndHa1DetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the break carries the failing id out of the
    // block; for example, a missing item_device stops before rv_ha1 is ever looked up.
    missingId: {
      id = R.id.item_device;
      SettingItemView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.rv_ha1;
      RecyclerView rvHa1 = ViewBindings.findChildViewById(rootView, id);
      if (rvHa1 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentDevicePvAndHa1DetailBinding((LinearLayoutCompat) rootView, itemDevice,
          rvHa1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_dc_hub_output_fragment layout's SettingItemView header and RecyclerView to
 * typed fields. inflate creates the layout against an optional parent and hands the root to bind.
 * bind looks up item_device and then rv_output_info, building the binding only when both exist and
 * otherwise throwing with the missing id's name.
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
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceDcHubOutputFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemDevice;

  /**
   * Only the list view is bound; its adapter and layout manager are not set here and must be
   * supplied by whoever uses this binding.
   */
  @NonNull
  public final RecyclerView rvOutputInfo;

  private DeviceDcHubOutputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemDevice, @NonNull RecyclerView rvOutputInfo) {
    this.rootView = rootView;
    this.itemDevice = itemDevice;
    this.rvOutputInfo = rvOutputInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDcHubOutputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDcHubOutputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root correct layout params while
    // keeping the returned view equal to the layout root that bind requires.
    View root = inflater.inflate(R.layout.device_dc_hub_output_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDcHubOutputFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.item_device;
      SettingItemView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.rv_output_info;
      RecyclerView rvOutputInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOutputInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root class throws
      // ClassCastException rather than the missing-view error.
      return new DeviceDcHubOutputFragmentBinding((ConstraintLayout) rootView, itemDevice,
          rvOutputInfo);
    }
    // Resolves the failing id to its resource name; for example, if item_device exists but
    // rv_output_info does not, the message names rv_output_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

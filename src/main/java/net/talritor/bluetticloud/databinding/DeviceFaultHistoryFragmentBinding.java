/*
 * Binds the device_fault_history_fragment layout: a ConstraintLayout holding a
 * DevicePageNavigationView, an included placeholder and a RecyclerView named rvContent. bind looks
 * the three children up in order. The placeholder is found as a plain View and then handed to
 * LayoutPlaceHolderViewBinding.bind, so this binding exposes a nested binding for it rather than
 * the raw view.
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
import net.talritor.bluetticloud.ui.device.view.DevicePageNavigationView;

public final class DeviceFaultHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DevicePageNavigationView pageNavigationView;

  /**
   * Holds the placeholder's own binding, so its inner views are reached through this field and its
   * root through placeHolderView.getRoot().
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding placeHolderView;

  @NonNull
  public final RecyclerView rvContent;

  private DeviceFaultHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DevicePageNavigationView pageNavigationView,
      @NonNull LayoutPlaceHolderViewBinding placeHolderView, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.pageNavigationView = pageNavigationView;
    this.placeHolderView = placeHolderView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFaultHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFaultHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attach lets the root take LayoutParams from parent, while the
    // inflater still returns the layout root for bind. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_fault_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFaultHistoryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pageNavigationView;
      DevicePageNavigationView pageNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (pageNavigationView == null) {
        break missingId;
      }

      id = R.id.place_holder_view;
      // The lookup type is View. This null check covers only the placeholder root; its children
      // are resolved by the nested bind call that follows.
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }
      LayoutPlaceHolderViewBinding binding_placeHolderView = LayoutPlaceHolderViewBinding.bind(placeHolderView);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DeviceFaultHistoryFragmentBinding((ConstraintLayout) rootView, pageNavigationView,
          binding_placeHolderView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

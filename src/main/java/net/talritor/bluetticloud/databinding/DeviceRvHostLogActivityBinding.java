/*
 * Binds the two views of device_rv_host_log_activity, a RecyclerView and a title bar, under a
 * LinearLayoutCompat root. Both inflate overloads finish in bind, which returns a binding only
 * when both IDs are found and otherwise throws with the name of the missing one.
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
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceRvHostLogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceRvHostLogActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvParams, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.rvParams = rvParams;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvHostLogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvHostLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for its layout params; addView attaches it when
    // asked.
    View root = inflater.inflate(R.layout.device_rv_host_log_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRvHostLogActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rv_params;
      RecyclerView rvParams = ViewBindings.findChildViewById(rootView, id);
      if (rvParams == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Unlike the other bindings, this one casts the root to LinearLayoutCompat, so the layout's
      // root element must be of that type.
      return new DeviceRvHostLogActivityBinding((LinearLayoutCompat) rootView, rvParams, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are missing, only rv_params is named, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

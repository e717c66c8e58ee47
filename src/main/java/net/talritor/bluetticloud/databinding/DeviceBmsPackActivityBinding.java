/*
 * Binds the BMS pack screen layout to its RecyclerView and HeadTopView title bar under a
 * ConstraintLayout root. Both inflate forms funnel into bind, which needs both views present
 * before it constructs the binding and throws NullPointerException naming the first absent one.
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
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBmsPackActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBmsPack;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceBmsPackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBmsPack, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.rvBmsPack = rvBmsPack;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBmsPackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attaching disabled.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBmsPackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not parent, reaches bind. A true
    // attachToParent therefore needs a real parent for addView.
    View root = inflater.inflate(R.layout.device_bms_pack_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBmsPackActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_bms_pack;
      RecyclerView rvBmsPack = ViewBindings.findChildViewById(rootView, id);
      if (rvBmsPack == null) {
        break missingId;
      }

      // Checked after rv_bms_pack, so when both views are missing only rv_bms_pack appears in the
      // error.
      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DeviceBmsPackActivityBinding((ConstraintLayout) rootView, rvBmsPack, titleBar);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

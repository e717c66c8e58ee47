/*
 * Binds the device_manager_group_activity layout: a LinearLayout root holding a HeadTopView and a
 * RecyclerView. inflate inflates the layout, attaches it only on request, and hands the root to
 * bind. bind resolves headTopView and then recyclerview by ID. If either is missing it throws a
 * NullPointerException naming the resource, so a finished binding always has both fields set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Instances come only from bind, since the constructor is private, so every instance has passed
 * the ID checks.
 */
public final class DeviceManagerGroupActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final RecyclerView recyclerview;

  private DeviceManagerGroupActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceManagerGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceManagerGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, parent.addView attaches it,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.device_manager_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which ID is reported. headTopView is checked first, so a root
   * lacking both views names headTopView.
   */
  @NonNull
  public static DeviceManagerGroupActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after both lookups. A root of another type
      // therefore throws ClassCastException rather than the missing-view exception.
      return new DeviceManagerGroupActivityBinding((LinearLayout) rootView, headTopView,
          recyclerview);
    }
    // id is whichever lookup returned null. getResourceName turns it into a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

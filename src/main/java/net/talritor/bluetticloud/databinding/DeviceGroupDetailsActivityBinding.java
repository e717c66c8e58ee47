/*
 * Provides typed references to the device_group_details_activity layout: a HeadTopView, a
 * RecyclerView, a SettingItemView and two TextViews under a ConstraintLayout root. inflate builds
 * the tree and calls bind. bind locates the five ids in order and throws on the first one absent,
 * so a returned binding has every field set. The class holds no state beyond these references and
 * does not configure the views; for example, it sets no adapter on the RecyclerView.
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

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceGroupDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvGroupDevice;

  @NonNull
  public final SettingItemView tvGroupName;

  @NonNull
  public final TextView tvMember;

  private DeviceGroupDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvGroupDevice, @NonNull SettingItemView tvGroupName,
      @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.recyclerview = recyclerview;
    this.tvGroupDevice = tvGroupDevice;
    this.tvGroupName = tvGroupName;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGroupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceGroupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the layout's own root. If the inflater
    // attached it, inflate would return parent and bind would search from the parent instead.
    View root = inflater.inflate(R.layout.device_group_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGroupDetailsActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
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

      id = R.id.tvGroupDevice;
      TextView tvGroupDevice = rootView.findViewById(id);
      if (tvGroupDevice == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      // tvGroupName is typed as SettingItemView, not TextView, so the view with that id must be a
      // SettingItemView, or the assignment fails with a ClassCastException.
      SettingItemView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      return new DeviceGroupDetailsActivityBinding((ConstraintLayout) rootView, headTopView,
          recyclerview, tvGroupDevice, tvGroupName, tvMember);
    }
    // Reached only through a break, when id holds the first of the five ids for which findViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

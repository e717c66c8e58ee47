/*
 * Binds the device_battery_pack_group_activity layout, exposing its RecyclerView, HeadTopView and
 * two TextViews as public final fields beside a ConstraintLayout root. inflate creates the tree
 * from the layout and defers to bind. bind resolves the four children by id and either builds the
 * binding with all of them or throws, naming the first one that is absent.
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
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBatteryPackGroupActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPack;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvPackNumber;

  /**
   * Private; instances come only from bind, so no field is null.
   */
  private DeviceBatteryPackGroupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPack, @NonNull HeadTopView titleBar, @NonNull TextView tvGroupName,
      @NonNull TextView tvPackNumber) {
    this.rootView = rootView;
    this.rvPack = rvPack;
    this.titleBar = titleBar;
    this.tvGroupName = tvGroupName;
    this.tvPackNumber = tvPackNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryPackGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryPackGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so bind always receives the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.device_battery_pack_group_activity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryPackGroupActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run rv_pack, title_bar, tv_group_name, then tv_pack_number. If both rv_pack and
      // tv_pack_number are missing, only rv_pack is reported, because its break comes first.
      id = R.id.rv_pack;
      RecyclerView rvPack = ViewBindings.findChildViewById(rootView, id);
      if (rvPack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_pack_number;
      TextView tvPackNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPackNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DeviceBatteryPackGroupActivityBinding((ConstraintLayout) rootView, rvPack,
          titleBar, tvGroupName, tvPackNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

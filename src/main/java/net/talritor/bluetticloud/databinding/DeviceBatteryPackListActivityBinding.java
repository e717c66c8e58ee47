/*
 * Binds the five child views of the device_battery_pack_list_activity layout to final fields;
 * among them are a RecyclerView and a SettingItemView. Both inflate methods end in bind. bind
 * looks up the views by ID in order and throws NullPointerException naming the first ID it cannot
 * find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceBatteryPackListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, this is set once in the constructor and is never null, because
   * bind constructs only after every lookup succeeds.
   */
  @NonNull
  public final SettingItemView itemSocHeatEnable;

  @NonNull
  public final KeyValueVerticalView kvvPackNum;

  @NonNull
  public final LinearLayoutCompat llSettings;

  @NonNull
  public final RecyclerView rvPackList;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceBatteryPackListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemSocHeatEnable, @NonNull KeyValueVerticalView kvvPackNum,
      @NonNull LinearLayoutCompat llSettings, @NonNull RecyclerView rvPackList,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.itemSocHeatEnable = itemSocHeatEnable;
    this.kvvPackNum = kvvPackNum;
    this.llSettings = llSettings;
    this.rvPackList = rvPackList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DeviceBatteryPackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryPackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which bind casts to
    // ConstraintLayout. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.device_battery_pack_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all five IDs. A failed lookup
   * leaves id on that ID and breaks out to the throw.
   */
  @NonNull
  public static DeviceBatteryPackListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_soc_heat_enable;
      SettingItemView itemSocHeatEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemSocHeatEnable == null) {
        break missingId;
      }

      id = R.id.kvv_pack_num;
      KeyValueVerticalView kvvPackNum = ViewBindings.findChildViewById(rootView, id);
      if (kvvPackNum == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayoutCompat llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.rv_pack_list;
      RecyclerView rvPackList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackList == null) {
        break missingId;
      }

      // This lookup uses the ID titleBar, not an underscore name like the other four. The layout
      // must declare it with exactly that spelling.
      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DeviceBatteryPackListActivityBinding((ConstraintLayout) rootView, itemSocHeatEnable,
          kvvPackNum, llSettings, rvPackList, titleBar);
    }
    // For example, if the first three lookups succeed and rv_pack_list is absent, id still holds
    // R.id.rv_pack_list and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

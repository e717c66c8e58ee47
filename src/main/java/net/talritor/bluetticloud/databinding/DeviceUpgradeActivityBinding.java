/*
 * Holds typed references to the device upgrade screen layout: an icon, a setting row, a version
 * list RecyclerView, a title bar, two status texts, and a nested binding for the block under
 * version_hmi. bind finds the seven children by id in a fixed order. It then turns the view found
 * under version_hmi into a DeviceItemOtaHmiBinding before constructing this binding. Any missing
 * child stops the chain with a NullPointerException naming its id, and the nested bind runs only
 * after all seven ids were found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceUpgradeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icUpgrade;

  @NonNull
  public final SettingItemView itemAutoUpgrade;

  @NonNull
  public final RecyclerView rvVersionList;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvTopTips;

  @NonNull
  public final AppCompatTextView tvVersionStatus;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; bind builds it from
   * the child with id version_hmi.
   */
  @NonNull
  public final DeviceItemOtaHmiBinding versionHmi;

  private DeviceUpgradeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icUpgrade, @NonNull SettingItemView itemAutoUpgrade,
      @NonNull RecyclerView rvVersionList, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvTopTips, @NonNull AppCompatTextView tvVersionStatus,
      @NonNull DeviceItemOtaHmiBinding versionHmi) {
    this.rootView = rootView;
    this.icUpgrade = icUpgrade;
    this.itemAutoUpgrade = itemAutoUpgrade;
    this.rvVersionList = rvVersionList;
    this.titleBar = titleBar;
    this.tvTopTips = tvTopTips;
    this.tvVersionStatus = tvVersionStatus;
    this.versionHmi = versionHmi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent true adds the
    // root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.device_upgrade_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceUpgradeActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ic_upgrade;
      AppCompatImageView icUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (icUpgrade == null) {
        break missingId;
      }

      id = R.id.item_auto_upgrade;
      SettingItemView itemAutoUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoUpgrade == null) {
        break missingId;
      }

      id = R.id.rv_version_list;
      RecyclerView rvVersionList = ViewBindings.findChildViewById(rootView, id);
      if (rvVersionList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      AppCompatTextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.tv_version_status;
      AppCompatTextView tvVersionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionStatus == null) {
        break missingId;
      }

      id = R.id.version_hmi;
      // Looked up as a plain View because only its presence is checked here. Its type and inner
      // views are left to DeviceItemOtaHmiBinding.bind.
      View versionHmi = ViewBindings.findChildViewById(rootView, id);
      if (versionHmi == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly, so it is not reported through the
      // missing-id message below.
      DeviceItemOtaHmiBinding binding_versionHmi = DeviceItemOtaHmiBinding.bind(versionHmi);

      return new DeviceUpgradeActivityBinding((ConstraintLayout) rootView, icUpgrade,
          itemAutoUpgrade, rvVersionList, titleBar, tvTopTips, tvVersionStatus, binding_versionHmi);
    }
    // Example: if rv_version_list is absent, ic_upgrade and item_auto_upgrade were already found,
    // id holds rv_version_list, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

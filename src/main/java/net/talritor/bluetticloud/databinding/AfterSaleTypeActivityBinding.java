/*
 * Ties the views of the after_sale_type_activity layout to typed fields so callers need no id
 * lookups. inflate builds the view tree from the layout and hands its root to bind. bind resolves
 * the device info view, the install and repair items and the title bar by id, then returns one
 * holder whose fields never change.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.service.view.ServiceDeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class AfterSaleTypeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ServiceDeviceInfoView deviceInfoView;

  @NonNull
  public final SettingItemView serviceInstall;

  @NonNull
  public final SettingItemView serviceRepair;

  @NonNull
  public final HeadTopView titleBar;

  private AfterSaleTypeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ServiceDeviceInfoView deviceInfoView, @NonNull SettingItemView serviceInstall,
      @NonNull SettingItemView serviceRepair, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.deviceInfoView = deviceInfoView;
    this.serviceInstall = serviceInstall;
    this.serviceRepair = serviceRepair;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root and not
    // parent; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.after_sale_type_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleTypeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out of the block with id naming the
    // first view that was not found.
    missingId: {
      id = R.id.device_info_view;
      ServiceDeviceInfoView deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.service_install;
      SettingItemView serviceInstall = ViewBindings.findChildViewById(rootView, id);
      if (serviceInstall == null) {
        break missingId;
      }

      id = R.id.service_repair;
      SettingItemView serviceRepair = ViewBindings.findChildViewById(rootView, id);
      if (serviceRepair == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four lookups succeed.
      return new AfterSaleTypeActivityBinding((ConstraintLayout) rootView, deviceInfoView,
          serviceInstall, serviceRepair, titleBar);
    }
    // Example: with service_repair absent, id still holds R.id.service_repair, and getResourceName
    // turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

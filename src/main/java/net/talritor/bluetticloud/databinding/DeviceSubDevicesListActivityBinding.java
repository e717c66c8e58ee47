/*
 * Binds the sub-device list screen layout to typed fields, so callers reach its views without
 * repeated lookups. Both inflate methods end in bind, and bind can also take a root that is
 * already inflated. bind looks up seven required children under the root and builds the object
 * only when every one is found. Each field is final and refers to a view inside the tree that
 * getRoot returns.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSubDevicesListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnDel;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final Group groupDel;

  @NonNull
  public final RecyclerView rvSubDevice;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvCheckAll;

  private DeviceSubDevicesListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnDel,
      @NonNull ConstraintLayout clBottom, @NonNull Group groupDel,
      @NonNull RecyclerView rvSubDevice, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvCheckAll) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnDel = btnDel;
    this.clBottom = clBottom;
    this.groupDel = groupDel;
    this.rvSubDevice = rvSubDevice;
    this.titleBar = titleBar;
    this.tvCheckAll = tvCheckAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSubDevicesListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree has no parent and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSubDevicesListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the root by hand when asked; the parent is
    // still passed so the inflater can build layout params from it. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.device_sub_devices_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSubDevicesListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. If btn_del and tv_check_all are both absent, the message names btn_del because it is
    // checked first.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_del;
      AppCompatButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.group_del;
      Group groupDel = ViewBindings.findChildViewById(rootView, id);
      if (groupDel == null) {
        break missingId;
      }

      id = R.id.rv_sub_device;
      RecyclerView rvSubDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvSubDevice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      AppCompatTextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new DeviceSubDevicesListActivityBinding((ConstraintLayout) rootView, btnAction,
          btnDel, clBottom, groupDel, rvSubDevice, titleBar, tvCheckAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

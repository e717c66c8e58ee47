/*
 * Binds the sub-device manager list layout to typed fields: an action button, a bottom bar, a
 * list, a title bar, three text views, a loading view and two Groups. Both inflate methods inflate
 * the layout and then pass the root to bind. bind looks up ten required children in a fixed order
 * and throws at the first one it cannot find. Callers then change this screen through the final
 * fields, and getRoot gives the ConstraintLayout to set as content.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.SmallCircleLoadingView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSubManagerListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * A ConstraintLayout Group; setting its visibility changes the visibility of every view it
   * references, so one call can show or hide a set of views.
   */
  @NonNull
  public final Group groupStatus;

  /**
   * Also a Group, separate from groupStatus, so each of the two view sets can be shown or hidden
   * on its own.
   */
  @NonNull
  public final Group groupSyncTip;

  @NonNull
  public final RecyclerView rvSubDevice;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final SmallCircleLoadingView viewLoading;

  private DeviceSubManagerListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ConstraintLayout clBottom,
      @NonNull Group groupStatus, @NonNull Group groupSyncTip, @NonNull RecyclerView rvSubDevice,
      @NonNull HeadTopView titleBar, @NonNull TextView tvFail, @NonNull TextView tvSuccess,
      @NonNull TextView tvTip, @NonNull SmallCircleLoadingView viewLoading) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clBottom = clBottom;
    this.groupStatus = groupStatus;
    this.groupSyncTip = groupSyncTip;
    this.rvSubDevice = rvSubDevice;
    this.titleBar = titleBar;
    this.tvFail = tvFail;
    this.tvSuccess = tvSuccess;
    this.tvTip = tvTip;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSubManagerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent; the caller attaches it, for example by passing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSubManagerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is added to it after
    // inflation, and only if attachToParent is true. In that case the parent must not be null.
    View root = inflater.inflate(R.layout.device_sub_manager_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSubManagerListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order the fields are declared, so when tv_success and view_loading are
    // both missing, id holds tv_success when the block is left and the error names it.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.group_status;
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.group_sync_tip;
      Group groupSyncTip = ViewBindings.findChildViewById(rootView, id);
      if (groupSyncTip == null) {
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

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_loading;
      SmallCircleLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DeviceSubManagerListActivityBinding((ConstraintLayout) rootView, btnAction,
          clBottom, groupStatus, groupSyncTip, rvSubDevice, titleBar, tvFail, tvSuccess, tvTip,
          viewLoading);
    }
    // getResourceName turns the integer id into its package, type and entry name, so the exception
    // text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

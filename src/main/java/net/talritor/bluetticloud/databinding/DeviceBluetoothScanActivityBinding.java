/*
 * Maps the Bluetooth scan screen layout to thirteen typed view fields plus its ConstraintLayout
 * root, which only getRoot exposes. Construction takes one of two paths: inflate the layout
 * resource, then bind, or bind a view tree the caller already has. bind resolves the views one by
 * one in the same order as the constructor's parameters. It either returns a fully populated
 * binding or throws NullPointerException for the first id it cannot find. Every field is final, so
 * the references stay fixed for the binding's life.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceTopAdvertiseBar;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBluetoothScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain TextView, so whatever view carries btn_add_manually only has to be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnAddManually;

  @NonNull
  public final AppCompatImageView ivOfflineMode;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final ConstraintLayout layoutScanResult;

  @NonNull
  public final TextView msgBluetoothOff;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBleScanResult;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvBleScan;

  @NonNull
  public final TextView tvFilterModel;

  @NonNull
  public final TextView tvTipsGuest;

  @NonNull
  public final AppCompatTextView tvToRefresh;

  /**
   * Custom view type; the view with view_advertise_bar must be a DeviceTopAdvertiseBar, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DeviceTopAdvertiseBar viewAdvertiseBar;

  private DeviceBluetoothScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddManually, @NonNull AppCompatImageView ivOfflineMode,
      @NonNull AppCompatImageView ivRefresh, @NonNull ConstraintLayout layoutScanResult,
      @NonNull TextView msgBluetoothOff, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBleScanResult, @NonNull HeadTopView titleBar,
      @NonNull TextView tvBleScan, @NonNull TextView tvFilterModel, @NonNull TextView tvTipsGuest,
      @NonNull AppCompatTextView tvToRefresh, @NonNull DeviceTopAdvertiseBar viewAdvertiseBar) {
    this.rootView = rootView;
    this.btnAddManually = btnAddManually;
    this.ivOfflineMode = ivOfflineMode;
    this.ivRefresh = ivRefresh;
    this.layoutScanResult = layoutScanResult;
    this.msgBluetoothOff = msgBluetoothOff;
    this.refreshLayout = refreshLayout;
    this.rvBleScanResult = rvBleScanResult;
    this.titleBar = titleBar;
    this.tvBleScan = tvBleScan;
    this.tvFilterModel = tvFilterModel;
    this.tvTipsGuest = tvTipsGuest;
    this.tvToRefresh = tvToRefresh;
    this.viewAdvertiseBar = viewAdvertiseBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBluetoothScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits callers that set the result as
    // content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBluetoothScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned View is the layout's root and not
    // parent, so the cast in bind sees the expected type. Attachment happens only through the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.device_bluetooth_scan_activity, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent here would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBluetoothScanActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first missing id ends the block. If both
      // iv_refresh and tv_tips_guest are absent, only iv_refresh is reported.
      id = R.id.btn_add_manually;
      TextView btnAddManually = ViewBindings.findChildViewById(rootView, id);
      if (btnAddManually == null) {
        break missingId;
      }

      id = R.id.iv_offline_mode;
      AppCompatImageView ivOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineMode == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_scan_result;
      ConstraintLayout layoutScanResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanResult == null) {
        break missingId;
      }

      id = R.id.msg_bluetooth_off;
      TextView msgBluetoothOff = ViewBindings.findChildViewById(rootView, id);
      if (msgBluetoothOff == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // SwipeRefreshLayout surfaces as ClassCastException at this assignment rather than as a
      // missing-view error.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_ble_scan_result;
      RecyclerView rvBleScanResult = ViewBindings.findChildViewById(rootView, id);
      if (rvBleScanResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ble_scan;
      TextView tvBleScan = ViewBindings.findChildViewById(rootView, id);
      if (tvBleScan == null) {
        break missingId;
      }

      id = R.id.tv_filter_model;
      TextView tvFilterModel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterModel == null) {
        break missingId;
      }

      id = R.id.tv_tips_guest;
      TextView tvTipsGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsGuest == null) {
        break missingId;
      }

      id = R.id.tv_to_refresh;
      AppCompatTextView tvToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvToRefresh == null) {
        break missingId;
      }

      id = R.id.view_advertise_bar;
      DeviceTopAdvertiseBar viewAdvertiseBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvertiseBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast to ConstraintLayout, so
      // a bind call on a differently rooted view fails here.
      return new DeviceBluetoothScanActivityBinding((ConstraintLayout) rootView, btnAddManually,
          ivOfflineMode, ivRefresh, layoutScanResult, msgBluetoothOff, refreshLayout,
          rvBleScanResult, titleBar, tvBleScan, tvFilterModel, tvTipsGuest, tvToRefresh,
          viewAdvertiseBar);
    }
    // getResourceName turns the numeric id of the failed lookup into its package-qualified name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

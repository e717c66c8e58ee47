/*
 * Binds the device_rv_config_battery_settings_fragment layout: three key-value battery fields, a
 * next button, test status views, a view group helper and two view stubs for alternative content.
 * inflate builds the layout and hands its root to bind. bind resolves twelve ids in a fixed order
 * and builds the instance only if all are found. Otherwise the first missing id is named in the
 * exception. The stubs are stored as stubs, so their contents exist only after a caller inflates
 * them.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * The root must be a ConstraintLayout; a binding comes only from inflate or bind.
 */
public final class DeviceRvConfigBatterySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueVerticalView batteryCapacityTotal;

  @NonNull
  public final KeyValueVerticalView batteryNumber;

  @NonNull
  public final KeyValueVerticalView batteryType;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so callers
   * can show or hide the battery info block through this one field.
   */
  @NonNull
  public final Group groupBatteryInfo;

  @NonNull
  public final ShapeableImageView ivTestStatus;

  @NonNull
  public final LinearLayoutCompat llBatteryInfo;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final TextView tvTestStatus;

  /**
   * Holds the ViewStub itself, not the layout it stands for. ViewStub.inflate replaces the stub in
   * the hierarchy and can be called only once, so callers should keep the view it returns.
   */
  @NonNull
  public final ViewStub viewBatteryNotFound;

  @NonNull
  public final ViewStub viewBatteryThird;

  private DeviceRvConfigBatterySettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView batteryCapacityTotal,
      @NonNull KeyValueVerticalView batteryNumber, @NonNull KeyValueVerticalView batteryType,
      @NonNull AppCompatButton btnNext, @NonNull Group groupBatteryInfo,
      @NonNull ShapeableImageView ivTestStatus, @NonNull LinearLayoutCompat llBatteryInfo,
      @NonNull LinearLayoutCompat llTop, @NonNull TextView tvBatteryInfo,
      @NonNull TextView tvTestStatus, @NonNull ViewStub viewBatteryNotFound,
      @NonNull ViewStub viewBatteryThird) {
    this.rootView = rootView;
    this.batteryCapacityTotal = batteryCapacityTotal;
    this.batteryNumber = batteryNumber;
    this.batteryType = batteryType;
    this.btnNext = btnNext;
    this.groupBatteryInfo = groupBatteryInfo;
    this.ivTestStatus = ivTestStatus;
    this.llBatteryInfo = llBatteryInfo;
    this.llTop = llTop;
    this.tvBatteryInfo = tvBatteryInfo;
    this.tvTestStatus = tvTestStatus;
    this.viewBatteryNotFound = viewBatteryNotFound;
    this.viewBatteryThird = viewBatteryThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvConfigBatterySettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvConfigBatterySettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.device_rv_config_battery_settings_fragment, parent, false);
    // True with a null parent fails at addView, so callers asking for attachment must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, provided each id below is present and the root is a
   * ConstraintLayout.
   */
  @NonNull
  public static DeviceRvConfigBatterySettingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first, so breaking out of this labelled block carries the id of the
    // missing view to the exception code after it.
    missingId: {
      id = R.id.battery_capacity_total;
      KeyValueVerticalView batteryCapacityTotal = ViewBindings.findChildViewById(rootView, id);
      if (batteryCapacityTotal == null) {
        break missingId;
      }

      id = R.id.battery_number;
      KeyValueVerticalView batteryNumber = ViewBindings.findChildViewById(rootView, id);
      if (batteryNumber == null) {
        break missingId;
      }

      id = R.id.battery_type;
      KeyValueVerticalView batteryType = ViewBindings.findChildViewById(rootView, id);
      if (batteryType == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // A Group is a helper object rather than a drawn view, but it has an id in the tree and is
      // found like any other child.
      id = R.id.group_battery_info;
      Group groupBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupBatteryInfo == null) {
        break missingId;
      }

      id = R.id.iv_test_status;
      ShapeableImageView ivTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTestStatus == null) {
        break missingId;
      }

      id = R.id.ll_battery_info;
      LinearLayoutCompat llBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryInfo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_battery_info;
      TextView tvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tv_test_status;
      TextView tvTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTestStatus == null) {
        break missingId;
      }

      // Each stub is found only while it still sits in the tree. If bind runs after a stub was
      // inflated, the stub has left the hierarchy and the lookup may fail.
      id = R.id.view_battery_not_found;
      ViewStub viewBatteryNotFound = ViewBindings.findChildViewById(rootView, id);
      if (viewBatteryNotFound == null) {
        break missingId;
      }

      id = R.id.view_battery_third;
      ViewStub viewBatteryThird = ViewBindings.findChildViewById(rootView, id);
      if (viewBatteryThird == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the cast of the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new DeviceRvConfigBatterySettingsFragmentBinding((ConstraintLayout) rootView,
          batteryCapacityTotal, batteryNumber, batteryType, btnNext, groupBatteryInfo, ivTestStatus,
          llBatteryInfo, llTop, tvBatteryInfo, tvTestStatus, viewBatteryNotFound, viewBatteryThird);
    }
    // The resource name, not the raw integer, goes into the message; for example, a missing
    // btn_next is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_time_setting_item layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to a LinearLayoutCompat, three text views and a SettingItemView from the
 * common UI library. inflate builds the tree and optionally adds it to a parent. bind then
 * collects all five children or throws, naming the first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceTimeSettingItemBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final AppCompatTextView tvCharge;

  @NonNull
  public final AppCompatTextView tvDischarge;

  @NonNull
  public final AppCompatTextView tvStandby;

  @NonNull
  public final SettingItemView tvTime;

  /**
   * Private; bind calls it only after every child was found, so no field is ever null.
   */
  private DeviceTimeSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llType, @NonNull AppCompatTextView tvCharge,
      @NonNull AppCompatTextView tvDischarge, @NonNull AppCompatTextView tvStandby,
      @NonNull SettingItemView tvTime) {
    this.rootView = rootView;
    this.llType = llType;
    this.tvCharge = tvCharge;
    this.tvDischarge = tvDischarge;
    this.tvStandby = tvStandby;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTimeSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; with false the inflater returns
    // the item root unattached.
    View root = inflater.inflate(R.layout.device_time_setting_item, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimeSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was missing.
    missingId: {
      id = R.id.ll_type;
      LinearLayoutCompat llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      AppCompatTextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_discharge;
      AppCompatTextView tvDischarge = ViewBindings.findChildViewById(rootView, id);
      if (tvDischarge == null) {
        break missingId;
      }

      id = R.id.tv_standby;
      AppCompatTextView tvStandby = ViewBindings.findChildViewById(rootView, id);
      if (tvStandby == null) {
        break missingId;
      }

      // The layout must declare exactly R.id.tvTime for this lookup to succeed.
      id = R.id.tvTime;
      SettingItemView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DeviceTimeSettingItemBinding((LinearLayout) rootView, llType, tvCharge,
          tvDischarge, tvStandby, tvTime);
    }
    // For example, if ll_type and tv_charge are found but tv_discharge is not, id holds
    // R.id.tv_discharge and the message ends with id/tv_discharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the device_phase_info_activity_v2 layout, whose root is a LinearLayoutCompat. Five
 * children are stored as views; the child with id layout_total is instead wrapped by
 * DevicePhaseInfoTotalLayoutBinding.bind and stored as that nested binding. bind resolves the
 * children in order and builds an instance only when all are found. Any exception from the nested
 * bind passes straight out of this one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DevicePhaseInfoActivityV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingItemView itemDevice;

  /**
   * Holds a binding object rather than a view; its root is the view found under layout_total.
   */
  @NonNull
  public final DevicePhaseInfoTotalLayoutBinding layoutTotal;

  @NonNull
  public final RecyclerView rvPhaseInfo;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvTypeTips;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  /**
   * Private so instances come only from bind, after the nested binding has been built
   * successfully.
   */
  private DevicePhaseInfoActivityV2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingItemView itemDevice, @NonNull DevicePhaseInfoTotalLayoutBinding layoutTotal,
      @NonNull RecyclerView rvPhaseInfo, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvTypeTips, @NonNull AppCompatTextView tvTypeTitle) {
    this.rootView = rootView;
    this.itemDevice = itemDevice;
    this.layoutTotal = layoutTotal;
    this.rvPhaseInfo = rvPhaseInfo;
    this.titleBar = titleBar;
    this.tvTypeTips = tvTypeTips;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePhaseInfoActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePhaseInfoActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_phase_info_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up item_device, layout_total, rv_phase_info, title_bar, tv_type_tips and tv_type_title
   * in that order, stopping at the first missing id.
   */
  @NonNull
  public static DevicePhaseInfoActivityV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_device;
      SettingItemView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.layout_total;
      // Fetched as a plain View, because only its existence is checked here before it is handed to
      // the nested binding.
      View layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested layout surfaces before
      // rv_phase_info or the later ids are checked. That failure comes from the nested bind, not
      // from this method's missing-id message.
      DevicePhaseInfoTotalLayoutBinding binding_layoutTotal = DevicePhaseInfoTotalLayoutBinding.bind(layoutTotal);

      id = R.id.rv_phase_info;
      RecyclerView rvPhaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPhaseInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_type_tips;
      AppCompatTextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      AppCompatTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat; a different top view type throws ClassCastException
      // here.
      return new DevicePhaseInfoActivityV2Binding((LinearLayoutCompat) rootView, itemDevice,
          binding_layoutTotal, rvPhaseInfo, titleBar, tvTypeTips, tvTypeTitle);
    }
    // id holds the id that failed in this method. Failures raised inside the nested bind never
    // reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

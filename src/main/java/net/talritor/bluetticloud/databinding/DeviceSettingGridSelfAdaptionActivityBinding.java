/*
 * Binds the device_setting_grid_self_adaption_activity layout: fifteen views resolved by id under
 * a ConstraintLayout root. Eight are KeyValueVerticalView and four are LinearLayoutCompat, plus
 * one TextViewSwitch, one HeadTopView and one TextView. The KeyValueVerticalView fields come in
 * Time and Val pairs for the Of, Ov1, Uf and Uv1 prefixes, and the LinearLayoutCompat fields use
 * the Of, Ov, Uf and Uv prefixes. inflate produces the view tree and passes it to bind, which
 * builds the binding or throws NullPointerException naming the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceSettingGridSelfAdaptionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight fields share this type. Because the constructor takes them by position, their order in
   * bind's constructor call is what ties each field to its id.
   */
  @NonNull
  public final KeyValueVerticalView gridOfTime;

  @NonNull
  public final KeyValueVerticalView gridOfVal;

  @NonNull
  public final KeyValueVerticalView gridOv1Time;

  @NonNull
  public final KeyValueVerticalView gridOv1Val;

  @NonNull
  public final KeyValueVerticalView gridUfTime;

  @NonNull
  public final KeyValueVerticalView gridUfVal;

  @NonNull
  public final KeyValueVerticalView gridUv1Time;

  @NonNull
  public final KeyValueVerticalView gridUv1Val;

  /**
   * Bound independently of the KeyValueVerticalView fields; any nesting between them comes from
   * the layout resource and is not checked here.
   */
  @NonNull
  public final LinearLayoutCompat llOfParams;

  @NonNull
  public final LinearLayoutCompat llOvParams;

  @NonNull
  public final LinearLayoutCompat llUfParams;

  @NonNull
  public final LinearLayoutCompat llUvParams;

  /**
   * The switch_view and title_bar ids also appear in the power activity binding. Each binding
   * resolves them only under its own root, so the two never share view instances.
   */
  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind. Twelve of the fifteen view parameters share two types, so a
   * swapped argument compiles and silently binds the wrong view.
   */
  private DeviceSettingGridSelfAdaptionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView gridOfTime, @NonNull KeyValueVerticalView gridOfVal,
      @NonNull KeyValueVerticalView gridOv1Time, @NonNull KeyValueVerticalView gridOv1Val,
      @NonNull KeyValueVerticalView gridUfTime, @NonNull KeyValueVerticalView gridUfVal,
      @NonNull KeyValueVerticalView gridUv1Time, @NonNull KeyValueVerticalView gridUv1Val,
      @NonNull LinearLayoutCompat llOfParams, @NonNull LinearLayoutCompat llOvParams,
      @NonNull LinearLayoutCompat llUfParams, @NonNull LinearLayoutCompat llUvParams,
      @NonNull TextViewSwitch switchView, @NonNull HeadTopView titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridOfTime = gridOfTime;
    this.gridOfVal = gridOfVal;
    this.gridOv1Time = gridOv1Time;
    this.gridOv1Val = gridOv1Val;
    this.gridUfTime = gridUfTime;
    this.gridUfVal = gridUfVal;
    this.gridUv1Time = gridUv1Time;
    this.gridUv1Val = gridUv1Val;
    this.llOfParams = llOfParams;
    this.llOvParams = llOvParams;
    this.llUfParams = llUfParams;
    this.llUvParams = llUvParams;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, typed narrower than ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, so the root is neither attached nor given
   * layout params from a container.
   */
  @NonNull
  public static DeviceSettingGridSelfAdaptionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingGridSelfAdaptionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout root rather than
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.device_setting_grid_self_adaption_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fifteen ids from grid_of_time through tv_title in field order. id is reassigned
   * before each lookup so that a break leaves it holding the id that was not found.
   */
  @NonNull
  public static DeviceSettingGridSelfAdaptionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If grid_of_time is present but grid_of_val is absent, the block breaks at the next check
      // and the exception names grid_of_val; ids after it are never looked up.
      id = R.id.grid_of_time;
      KeyValueVerticalView gridOfTime = ViewBindings.findChildViewById(rootView, id);
      if (gridOfTime == null) {
        break missingId;
      }

      id = R.id.grid_of_val;
      KeyValueVerticalView gridOfVal = ViewBindings.findChildViewById(rootView, id);
      if (gridOfVal == null) {
        break missingId;
      }

      id = R.id.grid_ov1_time;
      KeyValueVerticalView gridOv1Time = ViewBindings.findChildViewById(rootView, id);
      if (gridOv1Time == null) {
        break missingId;
      }

      id = R.id.grid_ov1_val;
      KeyValueVerticalView gridOv1Val = ViewBindings.findChildViewById(rootView, id);
      if (gridOv1Val == null) {
        break missingId;
      }

      id = R.id.grid_uf_time;
      KeyValueVerticalView gridUfTime = ViewBindings.findChildViewById(rootView, id);
      if (gridUfTime == null) {
        break missingId;
      }

      id = R.id.grid_uf_val;
      KeyValueVerticalView gridUfVal = ViewBindings.findChildViewById(rootView, id);
      if (gridUfVal == null) {
        break missingId;
      }

      id = R.id.grid_uv1_time;
      KeyValueVerticalView gridUv1Time = ViewBindings.findChildViewById(rootView, id);
      if (gridUv1Time == null) {
        break missingId;
      }

      id = R.id.grid_uv1_val;
      KeyValueVerticalView gridUv1Val = ViewBindings.findChildViewById(rootView, id);
      if (gridUv1Val == null) {
        break missingId;
      }

      id = R.id.ll_of_params;
      LinearLayoutCompat llOfParams = ViewBindings.findChildViewById(rootView, id);
      if (llOfParams == null) {
        break missingId;
      }

      id = R.id.ll_ov_params;
      LinearLayoutCompat llOvParams = ViewBindings.findChildViewById(rootView, id);
      if (llOvParams == null) {
        break missingId;
      }

      id = R.id.ll_uf_params;
      LinearLayoutCompat llUfParams = ViewBindings.findChildViewById(rootView, id);
      if (llUfParams == null) {
        break missingId;
      }

      id = R.id.ll_uv_params;
      LinearLayoutCompat llUvParams = ViewBindings.findChildViewById(rootView, id);
      if (llUvParams == null) {
        break missingId;
      }

      id = R.id.switch_view;
      TextViewSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what lets all fields be
      // declared @NonNull.
      return new DeviceSettingGridSelfAdaptionActivityBinding((ConstraintLayout) rootView,
          gridOfTime, gridOfVal, gridOv1Time, gridOv1Val, gridUfTime, gridUfVal, gridUv1Time,
          gridUv1Val, llOfParams, llOvParams, llUfParams, llUvParams, switchView, titleBar, tvTitle);
    }
    // Converts the failed id to a name such as package:id/grid_uf_val for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

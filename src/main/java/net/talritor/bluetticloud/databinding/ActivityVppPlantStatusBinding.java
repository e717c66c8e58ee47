/*
 * Exposes nine views of the activity_vpp_plant_status layout as final public fields, including a
 * SettingItemView from the common UI library, and supplies static factories that create the
 * binding. Each inflate overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal with this layout id. bind follows the same pattern through the
 * base bind. A concrete subclass that has located the views fills the fields through the protected
 * constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public abstract class ActivityVppPlantStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSupport;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This field is a SettingItemView, so text and click handling on it go through that class's own
   * API rather than through plain TextView methods.
   */
  @NonNull
  public final SettingItemView kvvEvent;

  /**
   * This field holds the container view for the status area. tvStatus, tvStatusDesc and ivStatus
   * are exposed separately.
   */
  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * The superclass receives _localFieldCount as the number of observable local fields. The
   * remaining arguments must follow the declared order, because each one is assigned to the field
   * in the same position.
   */
  protected ActivityVppPlantStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSupport, HeadTopView headTopView, ImageView ivStatus,
      SettingItemView kvvEvent, RelativeLayout rlStatus, TextView tvReason, TextView tvReasonTitle,
      TextView tvStatus, TextView tvStatusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSupport = btnSupport;
    this.headTopView = headTopView;
    this.ivStatus = ivStatus;
    this.kvvEvent = kvvEvent;
    this.rlStatus = rlStatus;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @NonNull
  public static ActivityVppPlantStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree, and it is also the parent the tree is
    // added to when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppPlantStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVppPlantStatusBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppPlantStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppPlantStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and is not attached, so the caller must place the
    // returned root view in a hierarchy.
    return ViewDataBinding.<ActivityVppPlantStatusBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_status, null, false, component);
  }

  public static ActivityVppPlantStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVppPlantStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the plant-status binding for this layout id.
    return (ActivityVppPlantStatusBinding)bind(component, view, R.layout.activity_vpp_plant_status);
  }
}

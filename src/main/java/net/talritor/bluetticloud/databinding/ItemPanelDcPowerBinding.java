/*
 * Binds layout item_panel_dc_power and exposes four of its views as final fields: the edit icon,
 * the KeyValueVerticalView panel, the RelativeLayout and the port-name text. The short inflate and
 * bind overloads add DataBindingUtil's default component and call the deprecated component-taking
 * forms. Those forms hand the layout id to ViewDataBinding, which creates the concrete binding and
 * fills the fields through the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public abstract class ItemPanelDcPowerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceNameEdit;

  @NonNull
  public final KeyValueVerticalView kvvDcPanel;

  @NonNull
  public final RelativeLayout rlPanelPorn;

  @NonNull
  public final TextView tvDcPortName;

  /**
   * _localFieldCount is passed up unchanged; it tells ViewDataBinding how many observable fields
   * the concrete class may track.
   */
  protected ItemPanelDcPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceNameEdit, KeyValueVerticalView kvvDcPanel, RelativeLayout rlPanelPorn,
      TextView tvDcPortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceNameEdit = ivDeviceNameEdit;
    this.kvvDcPanel = kvvDcPanel;
    this.rlPanelPorn = rlPanelPorn;
    this.tvDcPortName = tvDcPortName;
  }

  @NonNull
  public static ItemPanelDcPowerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPanelDcPowerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only lends its
    // layout params.
    return ViewDataBinding.<ItemPanelDcPowerBinding>inflateInternal(inflater, R.layout.item_panel_dc_power, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPanelDcPowerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPanelDcPowerBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemPanelDcPowerBinding>inflateInternal(inflater, R.layout.item_panel_dc_power, null, false, component);
  }

  public static ItemPanelDcPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPanelDcPowerBinding bind(@NonNull View view, Object component) {
    // bind selects the binding class by layout id, so the view handed in must be the root inflated
    // from item_panel_dc_power.
    return (ItemPanelDcPowerBinding)bind(component, view, R.layout.item_panel_dc_power);
  }
}

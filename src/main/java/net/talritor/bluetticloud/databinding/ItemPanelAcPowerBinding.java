/*
 * Binds layout item_panel_ac_power and exposes its edit icon, KeyValueVerticalView panel,
 * RelativeLayout and port-name text as final fields. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to their component-taking counterparts. Those
 * counterparts pass the layout id to ViewDataBinding, so the concrete class registered for that id
 * is built and these fields are set through the protected constructor.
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

public abstract class ItemPanelAcPowerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceNameEdit;

  @NonNull
  public final KeyValueVerticalView kvvAcPanel;

  @NonNull
  public final RelativeLayout rlPanelPorn;

  @NonNull
  public final TextView tvAcPortName;

  /**
   * Each view is stored as passed, and because the fields are final, a binding never points at a
   * different view after construction.
   */
  protected ItemPanelAcPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceNameEdit, KeyValueVerticalView kvvAcPanel, RelativeLayout rlPanelPorn,
      TextView tvAcPortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceNameEdit = ivDeviceNameEdit;
    this.kvvAcPanel = kvvAcPanel;
    this.rlPanelPorn = rlPanelPorn;
    this.tvAcPortName = tvAcPortName;
  }

  @NonNull
  public static ItemPanelAcPowerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPanelAcPowerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPanelAcPowerBinding>inflateInternal(inflater, R.layout.item_panel_ac_power, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPanelAcPowerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPanelAcPowerBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params, so
    // the caller must supply them when adding the view.
    return ViewDataBinding.<ItemPanelAcPowerBinding>inflateInternal(inflater, R.layout.item_panel_ac_power, null, false, component);
  }

  public static ItemPanelAcPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPanelAcPowerBinding bind(@NonNull View view, Object component) {
    // The layout id, not the view, decides which binding class is built, so the view must be the
    // root of an inflated item_panel_ac_power.
    return (ItemPanelAcPowerBinding)bind(component, view, R.layout.item_panel_ac_power);
  }
}

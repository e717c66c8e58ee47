/*
 * Declares the typed holder for the after_sales_item_sop_installer data binding layout, exposing
 * its image view and four text views as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil's default one. The
 * class is abstract, so the objects returned come from the data binding library and are cast to
 * this type.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class AfterSalesItemSopInstallerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivModelImage;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  protected AfterSalesItemSopInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivModelImage, TextView tvApplyTime, TextView tvModelName,
      TextView tvOrderNo, TextView tvStatus) {
    // The component, root and field count go to ViewDataBinding unchanged; only the five views are
    // kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivModelImage = ivModelImage;
    this.tvApplyTime = tvApplyTime;
    this.tvModelName = tvModelName;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AfterSalesItemSopInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may be null when no default was set, so in that case this is the same as
    // calling the four-argument overload with null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.after_sales_item_sop_installer,
   *   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AfterSalesItemSopInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; the binding for the
    // inflated views is returned either way.
    return ViewDataBinding.<AfterSalesItemSopInstallerBinding>inflateInternal(inflater, net.talritor.bluetticloud.R.layout.after_sales_item_sop_installer, root, attachToRoot, component);
  }

  @NonNull
  public static AfterSalesItemSopInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the overload it calls passes null and false, so the caller must attach
    // getRoot itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.after_sales_item_sop_installer,
   *   null, false, component)
   */
  @NonNull
  @Deprecated
  public static AfterSalesItemSopInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterSalesItemSopInstallerBinding>inflateInternal(inflater, net.talritor.bluetticloud.R.layout.after_sales_item_sop_installer, null, false, component);
  }

  public static AfterSalesItemSopInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AfterSalesItemSopInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast throws
    // ClassCastException if the result is not this type.
    return (AfterSalesItemSopInstallerBinding)bind(component, view, net.talritor.bluetticloud.R.layout.after_sales_item_sop_installer);
  }
}

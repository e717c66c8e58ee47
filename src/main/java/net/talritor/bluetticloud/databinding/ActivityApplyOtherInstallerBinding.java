/*
 * Abstract data binding for activity_apply_other_installer that exposes its apply button, refresh
 * layout, list and empty placeholder. Every inflate and bind overload funnels into ViewDataBinding
 * with the layout id, and the concrete subclass built there supplies the views through the
 * protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.CustomSwipeRefreshLayout;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public abstract class ActivityApplyOtherInstallerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyInstall;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOtherInstaller;

  @NonNull
  public final PlaceHolderView viewEmpty;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0,
   * as the layout binds no variables.
   */
  protected ActivityApplyOtherInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyInstall, CustomSwipeRefreshLayout refreshLayout,
      RecyclerView rvOtherInstaller, PlaceHolderView viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyInstall = applyInstall;
    this.refreshLayout = refreshLayout;
    this.rvOtherInstaller = rvOtherInstaller;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static ActivityApplyOtherInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOtherInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only if attachToRoot is true, and
    // returns the binding built for it.
    return ViewDataBinding.<ActivityApplyOtherInstallerBinding>inflateInternal(inflater, R.layout.activity_apply_other_installer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyOtherInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOtherInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attach.
    return ViewDataBinding.<ActivityApplyOtherInstallerBinding>inflateInternal(inflater, R.layout.activity_apply_other_installer, null, false, component);
  }

  public static ActivityApplyOtherInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyOtherInstallerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind builds the binding registered for the layout id around an
    // already inflated view; the cast assumes the view came from activity_apply_other_installer.
    return (ActivityApplyOtherInstallerBinding)bind(component, view, R.layout.activity_apply_other_installer);
  }
}

/*
 * Binds the activity_user_confirm_installer layout through data binding, exposing an
 * apply-installer button, a HeadTopView header, a LinearLayout and a RecyclerView for choosing an
 * installer. The non-deprecated inflate and bind forms pass DataBindingUtil's default component on
 * to the deprecated overloads. Those give the layout id to ViewDataBinding to inflate or bind the
 * tree, and the protected constructor stores the four views once.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Abstract, so instances are obtained only through the static factories below.
 */
public abstract class ActivityUserConfirmInstallerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyInstaller;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final LinearLayout llHasInstaller;

  @NonNull
  public final RecyclerView rvSelectInstaller;

  protected ActivityUserConfirmInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyInstaller, HeadTopView headTopView,
      LinearLayout llHasInstaller, RecyclerView rvSelectInstaller) {
    // _localFieldCount goes to the ViewDataBinding super constructor unchanged; this class only
    // keeps the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyInstaller = applyInstaller;
    this.headTopView = headTopView;
    this.llHasInstaller = llHasInstaller;
    this.rvSelectInstaller = rvSelectInstaller;
  }

  @NonNull
  public static ActivityUserConfirmInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserConfirmInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it when attachToRoot is true, and
    // returns the binding for the inflated tree.
    return ViewDataBinding.<ActivityUserConfirmInstallerBinding>inflateInternal(inflater, R.layout.activity_user_confirm_installer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserConfirmInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserConfirmInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot() into the hierarchy.
    return ViewDataBinding.<ActivityUserConfirmInstallerBinding>inflateInternal(inflater, R.layout.activity_user_confirm_installer, null, false, component);
  }

  public static ActivityUserConfirmInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserConfirmInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by bind for this view and layout id.
    return (ActivityUserConfirmInstallerBinding)bind(component, view, R.layout.activity_user_confirm_installer);
  }
}

package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.PlaceHolderView;

/**
 * Holds one non-null reference per id'd view in fragment_user_installer_apply. Each field is
 * assigned once, in the constructor.
 */
public abstract class FragmentUserInstallerApplyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyOther;

  @NonNull
  public final AppCompatButton btnApplyOther;

  @NonNull
  public final AppCompatButton btnConfirmInstaller;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final LinearLayout llApplyInstallStatus;

  @NonNull
  public final LinearLayout llConfirmStatus;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llNoInstaller;

  @NonNull
  public final RecyclerView rvContactEmail;

  @NonNull
  public final RecyclerView rvContactPhone;

  @NonNull
  public final RecyclerView rvOtherInstaller;

  @NonNull
  public final AppCompatButton sureInstaller;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final PlaceHolderView viewEmpty;

  /**
   * Parameters follow alphabetical field order. Four AppCompatButton and three RecyclerView
   * parameters share a type, so passing two of them swapped still compiles but wires the wrong
   * view to the field.
   */
  protected FragmentUserInstallerApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton applyOther, AppCompatButton btnApplyOther,
      AppCompatButton btnConfirmInstaller, ImageView ivStatusImg, LinearLayout llApplyInstallStatus,
      LinearLayout llConfirmStatus, LinearLayout llConnect, LinearLayout llNoInstaller,
      RecyclerView rvContactEmail, RecyclerView rvContactPhone, RecyclerView rvOtherInstaller,
      AppCompatButton sureInstaller, TextView tvCountryName, TextView tvStatus,
      TextView tvStatusDesc, PlaceHolderView viewEmpty) {
    // The count is the number of observed local fields. The Impl passes 0 because nothing in this
    // layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyOther = applyOther;
    this.btnApplyOther = btnApplyOther;
    this.btnConfirmInstaller = btnConfirmInstaller;
    this.ivStatusImg = ivStatusImg;
    this.llApplyInstallStatus = llApplyInstallStatus;
    this.llConfirmStatus = llConfirmStatus;
    this.llConnect = llConnect;
    this.llNoInstaller = llNoInstaller;
    this.rvContactEmail = rvContactEmail;
    this.rvContactPhone = rvContactPhone;
    this.rvOtherInstaller = rvOtherInstaller;
    this.sureInstaller = sureInstaller;
    this.tvCountryName = tvCountryName;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentUserInstallerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in
   * case DataBinding does not run successfully. If acquiring this DataBindingComponent is
   * absolutely required, cast the received Object to DataBindingComponent, but make sure to
   * get it from {@link DataBindingUtil#getDefaultComponent()} as shown in
   * {@link FragmentUserInstallerApplyBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentUserInstallerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_installer_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInstallerApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in
   * case DataBinding does not run successfully. If acquiring this DataBindingComponent is
   * absolutely required, cast the received Object to DataBindingComponent, but make sure to
   * get it from {@link DataBindingUtil#getDefaultComponent()} as shown in
   * {@link FragmentUserInstallerApplyBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentUserInstallerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_installer_apply, null, false, component);
  }

  @NonNull
  public static FragmentUserInstallerApplyBinding bind(@NonNull View view) {
    // view must be the root inflated from fragment_user_installer_apply. The layout id passed on
    // decides which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in
   * case DataBinding does not run successfully. If acquiring this DataBindingComponent is
   * absolutely required, cast the received Object to DataBindingComponent, but make sure to
   * get it from {@link DataBindingUtil#getDefaultComponent()} as shown in
   * {@link FragmentUserInstallerApplyBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentUserInstallerApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id maps to this binding's type.
    return (FragmentUserInstallerApplyBinding)bind(component, view, R.layout.fragment_user_installer_apply);
  }
}

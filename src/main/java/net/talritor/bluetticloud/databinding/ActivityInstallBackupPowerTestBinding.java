/*
 * Exposes the views of the activity_install_backup_power_test layout as final fields: a save
 * button, a bottom ConstraintLayout, a HeadTopView and an AppCompatTextView for tvAgreement.
 * Callers use inflate to build a new tree or bind to wrap one that already exists. Both routes
 * reach the base class with the layout id R.layout.activity_install_backup_power_test.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityInstallBackupPowerTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final AppCompatTextView tvAgreement;

  /**
   * Stores each view once; because every field is final, a new tree needs a new binding object.
   */
  protected ActivityInstallBackupPowerTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSave, ConstraintLayout clBottom,
      HeadTopView headTopView, AppCompatTextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.headTopView = headTopView;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ActivityInstallBackupPowerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallBackupPowerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallBackupPowerTestBinding>inflateInternal(inflater, R.layout.activity_install_backup_power_test, null, false, component);
  }

  /**
   * Pass a parent so the root's XML layout parameters are resolved against it; if attachToParent
   * is true, the root is also added to that parent.
   */
  @NonNull
  public static ActivityInstallBackupPowerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallBackupPowerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallBackupPowerTestBinding>inflateInternal(inflater, R.layout.activity_install_backup_power_test, parent, attachToParent, component);
  }

  /**
   * Reuses a view that already exists; casting the base result assumes the view was inflated from
   * this layout.
   */
  public static ActivityInstallBackupPowerTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstallBackupPowerTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInstallBackupPowerTestBinding)bind(component, view, R.layout.activity_install_backup_power_test);
  }
}

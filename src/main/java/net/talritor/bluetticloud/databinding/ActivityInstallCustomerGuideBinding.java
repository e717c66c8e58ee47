/*
 * Binds the activity_install_customer_guide layout to typed fields: a save button, a bottom
 * ConstraintLayout, a HeadTopView, an AppCompatImageView named ivQrcode and an AppCompatTextView
 * for tvAgreement. Every inflate overload ends in inflateInternal with this layout id, and every
 * bind overload ends in the base bind with the same id. The entry points therefore differ only in
 * parent, attachment and binding component.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityInstallCustomerGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * A final reference to the image view; this class sets no content on it.
   */
  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final AppCompatTextView tvAgreement;

  /**
   * The subclass supplies the views in parameter order, which matches the field order; a mismatch
   * would store the wrong view under a field name.
   */
  protected ActivityInstallCustomerGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSave, ConstraintLayout clBottom,
      HeadTopView headTopView, AppCompatImageView ivQrcode, AppCompatTextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.headTopView = headTopView;
    this.ivQrcode = ivQrcode;
    this.tvAgreement = tvAgreement;
  }

  /**
   * Uses the default binding component. The root comes back with no parent, so its XML layout
   * parameters apply only once the caller adds it to a container.
   */
  @NonNull
  public static ActivityInstallCustomerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallCustomerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallCustomerGuideBinding>inflateInternal(inflater, R.layout.activity_install_customer_guide, null, false, component);
  }

  @NonNull
  public static ActivityInstallCustomerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallCustomerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallCustomerGuideBinding>inflateInternal(inflater, R.layout.activity_install_customer_guide, parent, attachToParent, component);
  }

  public static ActivityInstallCustomerGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped, as an Object, to the base bind.
   */
  @Deprecated
  public static ActivityInstallCustomerGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInstallCustomerGuideBinding)bind(component, view, R.layout.activity_install_customer_guide);
  }
}

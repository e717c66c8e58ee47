/*
 * Gives typed access to the confirm button and header bar of the activity_vpp_data_statics layout,
 * and produces instances by inflating that layout or by wrapping a view already inflated from it,
 * always through ViewDataBinding and the default component unless one is passed.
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

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityVppDataStaticsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirmInfo;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * Stores both views as given; _localFieldCount is handed to the base class for observable-field
   * tracking.
   */
  protected ActivityVppDataStaticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirmInfo, HeadTopView headTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmInfo = btnConfirmInfo;
    this.headTopView = headTopView;
  }

  @NonNull
  public static ActivityVppDataStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a DataBindingComponent registered with DataBindingUtil still
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVppDataStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityVppDataStaticsBinding>inflateInternal(inflater, R.layout.activity_vpp_data_statics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppDataStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVppDataStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached.
    return ViewDataBinding.<ActivityVppDataStaticsBinding>inflateInternal(inflater, R.layout.activity_vpp_data_statics, null, false, component);
  }

  /**
   * The view must be inflated from activity_vpp_data_statics, whose layout id selects the binding.
   */
  public static ActivityVppDataStaticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVppDataStaticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed as the base bind returns ViewDataBinding.
    return (ActivityVppDataStaticsBinding)bind(component, view, R.layout.activity_vpp_data_statics);
  }
}

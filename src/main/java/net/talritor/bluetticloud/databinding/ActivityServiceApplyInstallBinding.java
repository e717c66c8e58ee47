/*
 * Holds the views of the activity_service_apply_install layout for Android data binding: a
 * fragment container, a HeadTopView header and a StepView. Callers get an instance through inflate
 * or bind, never through the protected constructor. The three-argument and one-argument inflate
 * forms and the one-argument bind supply the library's default binding component and call the
 * deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.StepView;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityServiceApplyInstallBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final StepView stepView;

  /**
   * The three views are stored once here and never reassigned; _localFieldCount goes straight to
   * the ViewDataBinding super constructor.
   */
  protected ActivityServiceApplyInstallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer, HeadTopView headTopView,
      StepView stepView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.headTopView = headTopView;
    this.stepView = stepView;
  }

  @NonNull
  public static ActivityServiceApplyInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceApplyInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_service_apply_install into root, attaches it only
    // when attachToRoot is true, and returns the binding created for the new tree.
    return ViewDataBinding.<ActivityServiceApplyInstallBinding>inflateInternal(inflater, R.layout.activity_service_apply_install, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceApplyInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceApplyInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attach false, the inflated tree has no parent, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivityServiceApplyInstallBinding>inflateInternal(inflater, R.layout.activity_service_apply_install, null, false, component);
  }

  public static ActivityServiceApplyInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceApplyInstallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind resolves the binding for view against this layout id, and the cast
    // narrows its general ViewDataBinding result.
    return (ActivityServiceApplyInstallBinding)bind(component, view, R.layout.activity_service_apply_install);
  }
}

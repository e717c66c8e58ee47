/*
 * Holds the three views of the activity_install_apply_list layout (a HeadTopView, a
 * TabLayoutNoScroll and a ViewPager2) as final fields filled by the constructor. The static
 * inflate overloads create a new tree from that layout, and the bind overloads wrap an existing
 * root. The overloads without a component argument pass the data binding default component to the
 * deprecated overloads, which do the work.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cy.tablayoutniubility.TabLayoutNoScroll;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityInstallApplyListBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TabLayoutNoScroll tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Expects the views in the same order as the fields, while the base class receives the binding
   * component, the root and the count of observable fields.
   */
  protected ActivityInstallApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTopView headTopView, TabLayoutNoScroll tabLayout,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTopView = headTopView;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityInstallApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the new root is returned unattached and the
    // caller must place it.
    return ViewDataBinding.<ActivityInstallApplyListBinding>inflateInternal(inflater, R.layout.activity_install_apply_list, null, false, component);
  }

  @NonNull
  public static ActivityInstallApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallApplyListBinding>inflateInternal(inflater, R.layout.activity_install_apply_list, parent, attachToParent, component);
  }

  /**
   * The given view must be the root of an activity_install_apply_list tree, because the result of
   * the base bind is cast to this type.
   */
  public static ActivityInstallApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstallApplyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInstallApplyListBinding)bind(component, view, R.layout.activity_install_apply_list);
  }
}

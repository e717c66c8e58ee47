/*
 * Gives typed access to five views of the fragment_sop_applying resource: a button, a custom
 * refresh container, a list, a tips label and a placeholder view. Static inflate and bind
 * overloads pass R.layout.fragment_sop_applying to ViewDataBinding helpers, and a subclass
 * supplies the resolved views through the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.CustomSwipeRefreshLayout;
import net.talritor.bluetticloud.widget.PlaceHolderView;

@SuppressWarnings("unused")
public abstract class FragmentSopApplyingBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is final and assigned only in the constructor from the view
   * the subclass resolved.
   */
  @NonNull
  public final AppCompatButton newInstall;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApplying;

  @NonNull
  public final TextView tvApplyingTips;

  @NonNull
  public final PlaceHolderView viewEmpty;

  /**
   * Stores each resolved view once. _bindingComponent and _localFieldCount go to ViewDataBinding,
   * which uses them for adapters and observed fields.
   */
  protected FragmentSopApplyingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton newInstall, CustomSwipeRefreshLayout refreshLayout,
      RecyclerView rvApplying, TextView tvApplyingTips, PlaceHolderView viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newInstall = newInstall;
    this.refreshLayout = refreshLayout;
    this.rvApplying = rvApplying;
    this.tvApplyingTips = tvApplyingTips;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentSopApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSopApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSopApplyingBinding>inflateInternal(inflater, R.layout.fragment_sop_applying, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSopApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSopApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, leaving the caller responsible for placing the
    // returned root view.
    return ViewDataBinding.<FragmentSopApplyingBinding>inflateInternal(inflater, R.layout.fragment_sop_applying, null, false, component);
  }

  @NonNull
  public static FragmentSopApplyingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSopApplyingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sop_applying inflation, because the result of the
    // base bind is cast to this type.
    return (FragmentSopApplyingBinding)bind(component, view, R.layout.fragment_sop_applying);
  }
}

/*
 * Holds typed references to nine views of the fragment_overview_layout resource and provides
 * static factories that either inflate that layout or wrap a root that is already inflated. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_overview_layout. FragmentOverviewLayoutBindingImpl supplies the concrete
 * constructor, which takes each view from the mapped view array. The view fields are final and set
 * once during construction, so callers read them directly once a factory returns.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.MultiColorProgressBar;

@SuppressWarnings("unused")
public abstract class FragmentOverviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llContinue;

  @NonNull
  public final LinearLayoutCompat llNew;

  @NonNull
  public final LinearLayoutCompat llTotal;

  @NonNull
  public final MultiColorProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvContinueCount;

  @NonNull
  public final AppCompatTextView tvTotal;

  /**
   * Only subclasses can call this. The Impl passes views it has already cast from its bindings
   * array, and _localFieldCount is the number of observable fields the base class tracks for
   * change callbacks.
   */
  protected FragmentOverviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llContinue, LinearLayoutCompat llNew, LinearLayoutCompat llTotal,
      MultiColorProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView tvAll,
      AppCompatTextView tvContinueCount, AppCompatTextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContinue = llContinue;
    this.llNew = llNew;
    this.llTotal = llTotal;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAll = tvAll;
    this.tvContinueCount = tvContinueCount;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, so callers without a custom
    // component reach the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOverviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_overview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the XML layout params of the root are not
    // resolved against a container, and the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentOverviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_overview_layout, null, false, component);
  }

  @NonNull
  public static FragmentOverviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_overview_layout inflation, because the
    // cast relies on the base class building a binding for that layout id.
    return (FragmentOverviewLayoutBinding)bind(component, view, R.layout.fragment_overview_layout);
  }
}

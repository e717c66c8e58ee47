package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.CustomSwipeRefreshLayout;
import net.talritor.bluetticloud.widget.PlaceHolderView;

/**
 * One non-null reference per id'd view in fragment_video_guide, each assigned once in the
 * constructor.
 */
public abstract class FragmentVideoGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvModels;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final PlaceHolderView viewEmpty;

  /**
   * rvModels and rvVideos share a type, so swapping them in a call still compiles but binds each
   * list to the other's field.
   */
  protected FragmentVideoGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, CustomSwipeRefreshLayout refreshLayout, RecyclerView rvModels,
      RecyclerView rvVideos, PlaceHolderView viewEmpty) {
    // The local field count tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.refreshLayout = refreshLayout;
    this.rvModels = rvModels;
    this.rvVideos = rvVideos;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which stays null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in
   * case DataBinding does not run successfully. If acquiring this DataBindingComponent is
   * absolutely required, cast the received Object to DataBindingComponent, but make sure to
   * get it from {@link DataBindingUtil#getDefaultComponent()} as shown in
   * {@link FragmentVideoGuideBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in
   * case DataBinding does not run successfully. If acquiring this DataBindingComponent is
   * absolutely required, cast the received Object to DataBindingComponent, but make sure to
   * get it from {@link DataBindingUtil#getDefaultComponent()} as shown in
   * {@link FragmentVideoGuideBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_guide, null, false, component);
  }

  @NonNull
  public static FragmentVideoGuideBinding bind(@NonNull View view) {
    // view must be the root of fragment_video_guide for the binding to match this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors in
   * case DataBinding does not run successfully. If acquiring this DataBindingComponent is
   * absolutely required, cast the received Object to DataBindingComponent, but make sure to
   * get it from {@link DataBindingUtil#getDefaultComponent()} as shown in
   * {@link FragmentVideoGuideBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id resolves to this binding class.
    return (FragmentVideoGuideBinding)bind(component, view, R.layout.fragment_video_guide);
  }
}

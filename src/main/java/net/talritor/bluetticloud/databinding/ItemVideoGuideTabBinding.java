package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

/**
 * Data binding base for item_video_guide_tab. It exposes tabLine as a plain View, so only View
 * methods are available on it.
 */
public abstract class ItemVideoGuideTabBinding extends ViewDataBinding {
  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvTabName;

  protected ItemVideoGuideTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tabLine, TextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLine = tabLine;
    this.tvTabName = tvTabName;
  }

  @NonNull
  public static ItemVideoGuideTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_video_guide_tab, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoGuideTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null for the view to be attached.
    return ViewDataBinding.<ItemVideoGuideTabBinding>inflateInternal(inflater, R.layout.item_video_guide_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoGuideTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with no parent for its layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_video_guide_tab, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoGuideTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoGuideTabBinding>inflateInternal(inflater, R.layout.item_video_guide_tab, null, false, component);
  }

  /**
   * Binds with the default component.
   */
  public static ItemVideoGuideTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVideoGuideTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast, so view must come from item_video_guide_tab.
    return (ItemVideoGuideTabBinding)bind(component, view, R.layout.item_video_guide_tab);
  }
}

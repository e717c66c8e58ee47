/*
 * Declares the typed fields and static entry points for the video-guide home item, with a concrete
 * subclass supplying the binding behaviour. Every inflate overload ends in inflateInternal with
 * item_video_guide_home, and every bind overload ends in ViewDataBinding.bind with that same
 * layout id. The library therefore picks the implementation from the layout. Overloads that take
 * no component argument fill in DataBindingUtil.getDefaultComponent().
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;

public abstract class ItemVideoGuideHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClassImage;

  /**
   * Unlike the ViewBinding wrappers, this class exposes its root as a public field typed as the
   * rounded-corner layout.
   */
  @NonNull
  public final RoundCornerConstraintLayout rootView;

  @NonNull
  public final TextView tvClassName;

  protected ItemVideoGuideHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClassImage, RoundCornerConstraintLayout rootView, TextView tvClassName) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClassImage = ivClassImage;
    this.rootView = rootView;
    this.tvClassName = tvClassName;
  }

  @NonNull
  public static ItemVideoGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the default component is obtained in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_video_guide_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout rather than a View, whatever attachToRoot is.
    return ViewDataBinding.<ItemVideoGuideHomeBinding>inflateInternal(inflater, R.layout.item_video_guide_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_video_guide_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument overload called with a null parent and attachToRoot
    // false.
    return ViewDataBinding.<ItemVideoGuideHomeBinding>inflateInternal(inflater, R.layout.item_video_guide_home, null, false, component);
  }

  public static ItemVideoGuideHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVideoGuideHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_video_guide_home, because the library
    // resolves the binding type from this layout id.
    return (ItemVideoGuideHomeBinding)bind(component, view, R.layout.item_video_guide_home);
  }
}

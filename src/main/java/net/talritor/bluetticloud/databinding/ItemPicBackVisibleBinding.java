/*
 * Binds layout item_pic_back_visible and gives typed access to two ImageViews and a
 * RoundCornerConstraintLayout. Callers get an instance either by inflating the layout through an
 * inflate overload or by wrapping an existing view with bind. The forms without a component add
 * DataBindingUtil's default component and defer to the deprecated forms, which call
 * ViewDataBinding with the layout id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;

public abstract class ItemPicBackVisibleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundCornerConstraintLayout rclSelectMedia;

  /**
   * The three views are stored unchanged after the base constructor has recorded the root and
   * component.
   */
  protected ItemPicBackVisibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivDel, RoundCornerConstraintLayout rclSelectMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivDel = ivDel;
    this.rclSelectMedia = rclSelectMedia;
  }

  @NonNull
  public static ItemPicBackVisibleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicBackVisibleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPicBackVisibleBinding>inflateInternal(inflater, R.layout.item_pic_back_visible, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicBackVisibleBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached view whose XML layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicBackVisibleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemPicBackVisibleBinding>inflateInternal(inflater, R.layout.item_pic_back_visible, null, false, component);
  }

  public static ItemPicBackVisibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicBackVisibleBinding bind(@NonNull View view, Object component) {
    // Only a root inflated from item_pic_back_visible yields this binding type, since the layout
    // id passed here selects the class.
    return (ItemPicBackVisibleBinding)bind(component, view, R.layout.item_pic_back_visible);
  }
}

/*
 * Exposes the comment-picture item's single ShapeImageView and provides the factories that produce
 * this binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_comment_picture, and each bind overload ends in ViewDataBinding's bind with the
 * same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.shapeImageView.ShapeImageView;

public abstract class ItemCommentPictureBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it names the same view for the binding's whole
   * life.
   */
  @NonNull
  public final ShapeImageView image;

  protected ItemCommentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemCommentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set with DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentPictureBinding>inflateInternal(inflater, R.layout.item_comment_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentPictureBinding>inflateInternal(inflater, R.layout.item_comment_picture, null, false, component);
  }

  public static ItemCommentPictureBinding bind(@NonNull View view) {
    // The view should be the root inflated from item_comment_picture, because that layout id is
    // what selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned value is cast to this type because ViewDataBinding's bind is declared to return
    // the general ViewDataBinding.
    return (ItemCommentPictureBinding)bind(component, view, R.layout.item_comment_picture);
  }
}

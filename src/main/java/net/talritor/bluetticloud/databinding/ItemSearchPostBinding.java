/*
 * Gives typed access to the seven views of the item_search_post layout, through static factories
 * that either inflate that layout or wrap a view already inflated from it. The factories without a
 * component argument fetch DataBindingUtil's default component and forward to the overload that
 * takes one. That overload calls ViewDataBinding's inflateInternal or bind helper with
 * R.layout.item_search_post. The object returned is a concrete subclass whose constructor fills
 * the final view fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

/**
 * Abstract, so callers get instances only from the inflate and bind factories and never construct
 * one themselves.
 */
public abstract class ItemSearchPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdmire;

  @NonNull
  public final ImageView ivPostCover;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Each view argument is stored once in its final field, so the references never change for the
   * binding's lifetime. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields it tracks.
   */
  protected ItemSearchPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdmire, ImageView ivPostCover, ShapeableImageView ivUserAvatar,
      ImageView ivVideoTag, LinearLayout llInfo, TextView tvPostTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdmire = ivAdmire;
    this.ivPostCover = ivPostCover;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVideoTag = ivVideoTag;
    this.llInfo = llInfo;
    this.tvPostTitle = tvPostTitle;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component; the actual inflation happens in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<ItemSearchPostBinding>inflateInternal(inflater, R.layout.item_search_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's top-level layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchPostBinding>inflateInternal(inflater, R.layout.item_search_post, null, false, component);
  }

  public static ItemSearchPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_post, since that layout id decides
    // which binding class wraps it.
    return (ItemSearchPostBinding)bind(component, view, R.layout.item_search_post);
  }
}

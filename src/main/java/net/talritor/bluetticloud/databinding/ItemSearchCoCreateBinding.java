/*
 * Binds layout item_search_co_create and exposes eight of its views as final fields: the image and
 * tag icons, the tag row, two RelativeLayout containers, and the post and vote titles. The static
 * inflate overloads create the view tree, and bind wraps one that is already inflated. The forms
 * without a component add DataBindingUtil's default component and delegate to the deprecated ones.
 * Those give the layout id to ViewDataBinding, which builds the concrete class and sets the fields
 * through the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemSearchCoCreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVoteTag;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlVoteInfo;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvVoteTitle;

  /**
   * The base constructor runs first and records the root and component; the eight views are then
   * assigned unchanged in parameter order.
   */
  protected ItemSearchCoCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, ImageView ivTag, ImageView ivVoteTag, LinearLayout llTag,
      RelativeLayout rlImg, RelativeLayout rlVoteInfo, TextView tvPostTitle, TextView tvVoteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivTag = ivTag;
    this.ivVoteTag = ivVoteTag;
    this.llTag = llTag;
    this.rlImg = rlImg;
    this.rlVoteInfo = rlVoteInfo;
    this.tvPostTitle = tvPostTitle;
    this.tvVoteTitle = tvVoteTitle;
  }

  @NonNull
  public static ItemSearchCoCreateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCoCreateBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSearchCoCreateBinding>inflateInternal(inflater, R.layout.item_search_co_create, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCoCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCoCreateBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container and give it layout params.
    return ViewDataBinding.<ItemSearchCoCreateBinding>inflateInternal(inflater, R.layout.item_search_co_create, null, false, component);
  }

  public static ItemSearchCoCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCoCreateBinding bind(@NonNull View view, Object component) {
    // The layout id here selects the binding class, so this cast holds only when the view is the
    // root of an item_search_co_create inflation.
    return (ItemSearchCoCreateBinding)bind(component, view, R.layout.item_search_co_create);
  }
}

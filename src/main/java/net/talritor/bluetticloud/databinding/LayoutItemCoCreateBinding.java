/*
 * Declares the data-binding class for layout_item_co_create, with sixteen public view fields that
 * a subclass constructor fills in. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload into
 * ViewDataBinding.bind. Each uses the default binding component from DataBindingUtil unless one is
 * passed in. The class is abstract, so the object returned is always a subclass instance that the
 * library picks for this layout.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public abstract class LayoutItemCoCreateBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgReply;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final ImageView ivVideoPlayTag;

  @NonNull
  public final ImageView ivVoteTag;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlVoteInfo;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvReplyNum;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final TextView tvVoteTitle;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it. The
   * view arguments are stored exactly as given, with no checks.
   */
  protected LayoutItemCoCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView img, AppCompatImageView imgLike, AppCompatImageView imgReply,
      ShapeableImageView imgUser, ImageView ivVideoPlayTag, ImageView ivVoteTag, LinearLayout llTag,
      RelativeLayout rlImg, RelativeLayout rlVoteInfo, AppCompatTextView tvDesc,
      AppCompatTextView tvLikeNum, AppCompatTextView tvReplyNum, AppCompatTextView tvTag,
      AppCompatTextView tvTitle, AppCompatTextView tvUser, TextView tvVoteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.imgLike = imgLike;
    this.imgReply = imgReply;
    this.imgUser = imgUser;
    this.ivVideoPlayTag = ivVideoPlayTag;
    this.ivVoteTag = ivVoteTag;
    this.llTag = llTag;
    this.rlImg = rlImg;
    this.rlVoteInfo = rlVoteInfo;
    this.tvDesc = tvDesc;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvVoteTitle = tvVoteTitle;
  }

  @NonNull
  public static LayoutItemCoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_item_co_create into root, attaches it only when
    // attachToRoot is true, and returns the binding built for the inflated layout.
    return ViewDataBinding.<LayoutItemCoCreateBinding>inflateInternal(inflater, R.layout.layout_item_co_create, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemCoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with a null parent and no attach, so the root gets
    // no layout params from a parent.
    return ViewDataBinding.<LayoutItemCoCreateBinding>inflateInternal(inflater, R.layout.layout_item_co_create, null, false, component);
  }

  public static LayoutItemCoCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCoCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a layout_item_co_create inflation, because
    // ViewDataBinding.bind chooses the binding class by layout id.
    return (LayoutItemCoCreateBinding)bind(component, view, R.layout.layout_item_co_create);
  }
}

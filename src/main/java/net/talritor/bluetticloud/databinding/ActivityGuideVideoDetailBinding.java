/*
 * Declares typed view fields for the activity_guide_video_detail layout, which has a title bar, a
 * VideoView player, a product list and two text views, on top of ViewDataBinding. The class is
 * abstract. Its static inflate and bind methods pass through ViewDataBinding, which resolves the
 * layout id to a concrete binding that calls this constructor with the views already found.
 * Overloads without a component use DataBindingUtil's default component; the ones that take a
 * component are deprecated.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityGuideVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field table. The root view is kept by the
   * base class, not by a field here.
   */
  protected ActivityGuideVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTopView headTopView, VideoView player, RecyclerView rvProductList,
      TextView tvVideoDesc, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTopView = headTopView;
    this.player = player;
    this.rvProductList = rvProductList;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static ActivityGuideVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and binds with the given component; the type argument sets the return
    // type.
    return ViewDataBinding.<ActivityGuideVideoDetailBinding>inflateInternal(inflater, R.layout.activity_guide_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a tree that is not attached to any parent.
    return ViewDataBinding.<ActivityGuideVideoDetailBinding>inflateInternal(inflater, R.layout.activity_guide_video_detail, null, false, component);
  }

  public static ActivityGuideVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class.
    return (ActivityGuideVideoDetailBinding)bind(component, view, R.layout.activity_guide_video_detail);
  }
}

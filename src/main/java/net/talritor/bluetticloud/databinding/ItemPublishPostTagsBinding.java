/*
 * Binds layout item_publish_post_tags, whose only exposed view is the tag text. The inflate and
 * bind overloads without a component add DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding, which builds the
 * concrete class and sets tvTag through the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemPublishPostTagsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * tvTag is final, so the binding keeps pointing at the text view found when it was built.
   */
  protected ItemPublishPostTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemPublishPostTagsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishPostTagsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is placed inside root; with false, root only lends
    // its layout params.
    return ViewDataBinding.<ItemPublishPostTagsBinding>inflateInternal(inflater, R.layout.item_publish_post_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishPostTagsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishPostTagsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemPublishPostTagsBinding>inflateInternal(inflater, R.layout.item_publish_post_tags, null, false, component);
  }

  public static ItemPublishPostTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishPostTagsBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view being the root of an item_publish_post_tags inflation, since the
    // layout id picks the class.
    return (ItemPublishPostTagsBinding)bind(component, view, R.layout.item_publish_post_tags);
  }
}

/*
 * Exposes the header view and the WebView of the activity_community_idea_explain layout. It
 * provides the same inflate and bind factories as the other layout bindings, and each of them ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by this layout id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityCommunityIdeaExplainBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final WebView webView;

  protected ActivityCommunityIdeaExplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTopView headTopView, WebView webView) {
    // The superclass records the binding component, the root view and the number of observed
    // fields before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.headTopView = headTopView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityCommunityIdeaExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityIdeaExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityIdeaExplainBinding>inflateInternal(inflater, R.layout.activity_community_idea_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityIdeaExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityIdeaExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the layout is inflated without being attached and
    // without parent layout params.
    return ViewDataBinding.<ActivityCommunityIdeaExplainBinding>inflateInternal(inflater, R.layout.activity_community_idea_explain, null, false, component);
  }

  public static ActivityCommunityIdeaExplainBinding bind(@NonNull View view) {
    // Uses the default component, so a plain bind(view) call goes through the same path as the
    // deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityIdeaExplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for this view, and the cast narrows
    // the result to this type.
    return (ActivityCommunityIdeaExplainBinding)bind(component, view, R.layout.activity_community_idea_explain);
  }
}

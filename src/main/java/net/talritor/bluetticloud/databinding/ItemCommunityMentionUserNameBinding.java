/*
 * Gives callers the single TextView of the mention-user-name item layout and builds the binding
 * that holds it. The inflate overloads pass through to ViewDataBinding.inflateInternal with
 * R.layout.item_community_mention_user_name, and the bind overloads pass through to
 * ViewDataBinding's bind with that same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import net.talritor.bluetticloud.R;

public abstract class ItemCommunityMentionUserNameBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor to the view produced by inflating or binding the layout.
   */
  @NonNull
  public final TextView tvUserName;

  /**
   * Protected, so outside code gets instances only through inflate and bind, which pick the
   * concrete class by layout id.
   */
  protected ItemCommunityMentionUserNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemCommunityMentionUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent for inflation; attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityMentionUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityMentionUserNameBinding>inflateInternal(inflater, R.layout.item_community_mention_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityMentionUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityMentionUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityMentionUserNameBinding>inflateInternal(inflater, R.layout.item_community_mention_user_name, null, false, component);
  }

  public static ItemCommunityMentionUserNameBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of item_community_mention_user_name.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityMentionUserNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding's general return type to this class.
    return (ItemCommunityMentionUserNameBinding)bind(component, view, R.layout.item_community_mention_user_name);
  }
}

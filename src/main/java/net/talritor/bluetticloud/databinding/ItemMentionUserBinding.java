/*
 * Data binding for the row layout: every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_mention_user, and both bind overloads end in ViewDataBinding.bind with that
 * same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

/**
 * Binding for item_mention_user (MentionUserAdapter's rows), which holds no view of its own.
 */
public abstract class ItemMentionUserBinding extends ViewDataBinding {
  /**
   * The three arguments go unchanged to ViewDataBinding.
   */
  protected ItemMentionUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMentionUserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMentionUserBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends its layout params to the inflated row and the row
    // is not added to it.
    return ViewDataBinding.<ItemMentionUserBinding>inflateInternal(inflater, R.layout.item_mention_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMentionUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMentionUserBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, layout params declared on the XML root are not applied to the inflated view.
    return ViewDataBinding.<ItemMentionUserBinding>inflateInternal(inflater, R.layout.item_mention_user, null, false, component);
  }

  public static ItemMentionUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMentionUserBinding bind(@NonNull View view, Object component) {
    // view must be the root of item_mention_user.
    return (ItemMentionUserBinding)bind(component, view, R.layout.item_mention_user);
  }
}

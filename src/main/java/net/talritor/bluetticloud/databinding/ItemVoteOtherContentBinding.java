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

/**
 * Data binding base for item_vote_other_content, exposing tvContent and viewOval. viewOval is
 * typed as a plain View.
 */
public abstract class ItemVoteOtherContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewOval;

  protected ItemVoteOtherContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, View viewOval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.viewOval = viewOval;
  }

  @NonNull
  public static ItemVoteOtherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The four-argument overload takes a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_vote_other_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVoteOtherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ItemVoteOtherContentBinding>inflateInternal(inflater, R.layout.item_vote_other_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoteOtherContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, R.layout.item_vote_other_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVoteOtherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoteOtherContentBinding>inflateInternal(inflater, R.layout.item_vote_other_content, null, false, component);
  }

  /**
   * Binds using the default component.
   */
  public static ItemVoteOtherContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVoteOtherContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of item_vote_other_content.
    return (ItemVoteOtherContentBinding)bind(component, view, R.layout.item_vote_other_content);
  }
}

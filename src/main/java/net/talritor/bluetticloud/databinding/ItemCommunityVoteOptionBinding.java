/*
 * Holds the eight views this binding exposes from the vote-option item layout and supplies the
 * factories that produce a bound instance. These are an edit text, an option text view, a progress
 * bar and its LinearLayout, a root LinearLayout, a RelativeLayout, and two more text views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_community_vote_option, and every bind overload ends in ViewDataBinding's bind with
 * that id. Overloads with no component argument use DataBindingUtil.getDefaultComponent().
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemCommunityVoteOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtOtherContent;

  @NonNull
  public final AppCompatTextView itemOption;

  @NonNull
  public final ProgressBar itemProgress;

  /**
   * Holds itemProgress and tvPercent in the layout's own view tree; the binding only keeps the
   * reference.
   */
  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView tvOtherContent;

  @NonNull
  public final TextView tvPercent;

  /**
   * The view parameters follow the field order, and each is stored in the field of the same name.
   * A subclass must pass views in exactly this order, because the two LinearLayouts, and likewise
   * the two TextViews, share a type, so a swap would not fail to compile.
   */
  protected ItemCommunityVoteOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edtOtherContent, AppCompatTextView itemOption,
      ProgressBar itemProgress, LinearLayout llProgress, LinearLayout llRoot,
      RelativeLayout rlOther, TextView tvOtherContent, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOtherContent = edtOtherContent;
    this.itemOption = itemOption;
    this.itemProgress = itemProgress;
    this.llProgress = llProgress;
    this.llRoot = llRoot;
    this.rlOther = rlOther;
    this.tvOtherContent = tvOtherContent;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static ItemCommunityVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only serves as
    // the parent during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityVoteOptionBinding>inflateInternal(inflater, R.layout.item_community_vote_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityVoteOptionBinding>inflateInternal(inflater, R.layout.item_community_vote_option, null, false, component);
  }

  public static ItemCommunityVoteOptionBinding bind(@NonNull View view) {
    // The view must be the root of item_community_vote_option, since that layout id selects the
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityVoteOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base method.
    return (ItemCommunityVoteOptionBinding)bind(component, view, R.layout.item_community_vote_option);
  }
}

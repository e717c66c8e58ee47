/*
 * Holds typed references to the 18 views of the activity_publish_vote layout, including its root,
 * as public final fields that callers read directly. The static inflate overloads create the view
 * tree from that layout and return its binding. The bind overloads wrap a tree that is already
 * built. Both paths go through ViewDataBinding, which constructs the concrete subclass that finds,
 * casts and supplies the views to the constructor below.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public abstract class ActivityPublishVoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnForbid;

  @NonNull
  public final AppCompatButton btnMulti;

  @NonNull
  public final AppCompatButton btnSingle;

  @NonNull
  public final AppCompatButton btnStartUp;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditTextWithTitle itemTitle;

  @NonNull
  public final EditTextWithTitle itemVoteResult;

  @NonNull
  public final EditTextWithTitle itemVoteTime;

  @NonNull
  public final LinearLayout llAddOptions;

  @NonNull
  public final LinearLayout llCustomDate;

  @NonNull
  public final ShoppingCartNumberView multiSelectNumber;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RelativeLayout rlMoreSelect;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvEndTimeTag;

  @NonNull
  public final TextView tvOtherTips;

  @NonNull
  public final TextView tvStartTimeTag;

  /**
   * The subclass passes each view already cast to these types, and each one is stored once; the
   * final fields never change afterwards. _localFieldCount goes to the base class as the number of
   * observable fields it must track.
   */
  protected ActivityPublishVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, AppCompatButton btnForbid, AppCompatButton btnMulti,
      AppCompatButton btnSingle, AppCompatButton btnStartUp, ConstraintLayout clRoot,
      EditTextWithTitle itemTitle, EditTextWithTitle itemVoteResult, EditTextWithTitle itemVoteTime,
      LinearLayout llAddOptions, LinearLayout llCustomDate, ShoppingCartNumberView multiSelectNumber,
      LinearLayout optionsContainer, RelativeLayout rlMoreSelect, HeadTopView titleBar,
      TextView tvEndTimeTag, TextView tvOtherTips, TextView tvStartTimeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnForbid = btnForbid;
    this.btnMulti = btnMulti;
    this.btnSingle = btnSingle;
    this.btnStartUp = btnStartUp;
    this.clRoot = clRoot;
    this.itemTitle = itemTitle;
    this.itemVoteResult = itemVoteResult;
    this.itemVoteTime = itemVoteTime;
    this.llAddOptions = llAddOptions;
    this.llCustomDate = llCustomDate;
    this.multiSelectNumber = multiSelectNumber;
    this.optionsContainer = optionsContainer;
    this.rlMoreSelect = rlMoreSelect;
    this.titleBar = titleBar;
    this.tvEndTimeTag = tvEndTimeTag;
    this.tvOtherTips = tvOtherTips;
    this.tvStartTimeTag = tvStartTimeTag;
  }

  @NonNull
  public static ActivityPublishVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil, which
    // is null unless one was set through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_publish_vote and returns its binding. With
    // attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityPublishVoteBinding>inflateInternal(inflater, R.layout.activity_publish_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and takes no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPublishVoteBinding>inflateInternal(inflater, R.layout.activity_publish_vote, null, false, component);
  }

  @NonNull
  public static ActivityPublishVoteBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and view, and the cast holds only when
    // view is the root of activity_publish_vote.
    return (ActivityPublishVoteBinding)bind(component, view, R.layout.activity_publish_vote);
  }
}

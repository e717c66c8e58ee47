/*
 * Binds layout_publish_vote, whose root is a ConstraintLayout, exposing sixteen child views found
 * by id plus the root under a second name. inflate builds the tree from that layout and passes it
 * to bind. bind fetches each child in a fixed order, stops at the first absent one and throws with
 * that id's resource name, so a binding exists only when every view is present. Callers then reach
 * the buttons, titled edit fields, containers and text views through the public final fields,
 * which never change after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class LayoutPublishVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Holds the root view itself rather than a looked-up child, so clRoot and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditTextWithTitle itemTitle;

  @NonNull
  public final EditTextWithTitle itemVoteResult;

  @NonNull
  public final EditTextWithTitle itemVoteTime;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivSub;

  @NonNull
  public final LinearLayout llAddOptions;

  @NonNull
  public final LinearLayout llOptionsContainer;

  @NonNull
  public final RelativeLayout rlMoreSelect;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOtherTips;

  private LayoutPublishVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnForbid,
      @NonNull AppCompatButton btnMulti, @NonNull AppCompatButton btnSingle,
      @NonNull AppCompatButton btnStartUp, @NonNull ConstraintLayout clRoot,
      @NonNull EditTextWithTitle itemTitle, @NonNull EditTextWithTitle itemVoteResult,
      @NonNull EditTextWithTitle itemVoteTime, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivSub, @NonNull LinearLayout llAddOptions,
      @NonNull LinearLayout llOptionsContainer, @NonNull RelativeLayout rlMoreSelect,
      @NonNull HeadTopView titleBar, @NonNull TextView tvNumber, @NonNull TextView tvOtherTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnForbid = btnForbid;
    this.btnMulti = btnMulti;
    this.btnSingle = btnSingle;
    this.btnStartUp = btnStartUp;
    this.clRoot = clRoot;
    this.itemTitle = itemTitle;
    this.itemVoteResult = itemVoteResult;
    this.itemVoteTime = itemVoteTime;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.llAddOptions = llAddOptions;
    this.llOptionsContainer = llOptionsContainer;
    this.rlMoreSelect = rlMoreSelect;
    this.titleBar = titleBar;
    this.tvNumber = tvNumber;
    this.tvOtherTips = tvOtherTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached. When
    // attachToParent is true, the addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_publish_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishVoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The sixteen lookups run in the order below, so when several views are missing only the first
    // in this order is reported. For example, with btn_forbid and tv_number both absent, the error
    // names btn_forbid.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_forbid;
      AppCompatButton btnForbid = ViewBindings.findChildViewById(rootView, id);
      if (btnForbid == null) {
        break missingId;
      }

      id = R.id.btn_multi;
      AppCompatButton btnMulti = ViewBindings.findChildViewById(rootView, id);
      if (btnMulti == null) {
        break missingId;
      }

      id = R.id.btn_single;
      AppCompatButton btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.btn_start_up;
      AppCompatButton btnStartUp = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUp == null) {
        break missingId;
      }

      // This value is taken from the root instead of searched for, and cast only after the five
      // button lookups succeed. A root that is not a ConstraintLayout therefore fails here with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.item_title;
      EditTextWithTitle itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_vote_result;
      EditTextWithTitle itemVoteResult = ViewBindings.findChildViewById(rootView, id);
      if (itemVoteResult == null) {
        break missingId;
      }

      id = R.id.item_vote_time;
      EditTextWithTitle itemVoteTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVoteTime == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      AppCompatImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_add_options;
      // llAddOptions and llOptionsContainer are both LinearLayouts and are matched only by id, so
      // swapping their ids in the layout would swap the fields without any error.
      LinearLayout llAddOptions = ViewBindings.findChildViewById(rootView, id);
      if (llAddOptions == null) {
        break missingId;
      }

      id = R.id.ll_options_container;
      LinearLayout llOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsContainer == null) {
        break missingId;
      }

      id = R.id.rl_more_select;
      RelativeLayout rlMoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreSelect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findChildViewById is generic, so the cast to HeadTopView happens on this assignment. If
      // the view with id title_bar is of another class, bind fails with ClassCastException rather
      // than the missing-view error.
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_other_tips;
      TextView tvOtherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTips == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clRoot.
      return new LayoutPublishVoteBinding((ConstraintLayout) rootView, btnConfirm, btnForbid,
          btnMulti, btnSingle, btnStartUp, clRoot, itemTitle, itemVoteResult, itemVoteTime, ivAdd,
          ivSub, llAddOptions, llOptionsContainer, rlMoreSelect, titleBar, tvNumber, tvOtherTips);
    }
    // This point is reached only through a break, with id holding the lookup that failed.
    // getResourceName turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

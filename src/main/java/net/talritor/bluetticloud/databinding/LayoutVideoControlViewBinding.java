/*
 * Wraps the video control layout in typed view references. Either inflate overload builds the view
 * tree from layout_video_control_view and passes its root to bind. bind resolves each required
 * child by id in a fixed order, and only when all are found does the private constructor fill the
 * final fields. If any child is absent, bind throws before an instance exists, so a returned
 * binding never holds a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutVideoControlViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout controlContainer;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivFsControl;

  @NonNull
  public final ImageView ivPlayControl;

  @NonNull
  public final ImageView ivQuitFullScreen;

  @NonNull
  public final ImageView ivSwControl;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each argument is already
   * checked; the argument order must match the field list in bind's final call.
   */
  private LayoutVideoControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout controlContainer,
      @NonNull TextView currTime, @NonNull ImageView ivBackward, @NonNull ImageView ivCover,
      @NonNull ImageView ivForward, @NonNull ImageView ivFsControl,
      @NonNull ImageView ivPlayControl, @NonNull ImageView ivQuitFullScreen,
      @NonNull ImageView ivSwControl, @NonNull SeekBar sbProgress,
      @NonNull LinearLayout topContainer, @NonNull TextView totalTime,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.controlContainer = controlContainer;
    this.currTime = currTime;
    this.ivBackward = ivBackward;
    this.ivCover = ivCover;
    this.ivForward = ivForward;
    this.ivFsControl = ivFsControl;
    this.ivPlayControl = ivPlayControl;
    this.ivQuitFullScreen = ivQuitFullScreen;
    this.ivSwControl = ivSwControl;
    this.sbProgress = sbProgress;
    this.topContainer = topContainer;
    this.totalTime = totalTime;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutVideoControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while the false
    // flag keeps the inflater from attaching it, so attachment happens only in the step below.
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_video_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: children are searched beneath it, and it is cast to
   * ConstraintLayout at the end. A child of the wrong class makes the typed assignment throw
   * ClassCastException here.
   */
  @NonNull
  public static LayoutVideoControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id holding the view that failed.
      // For example, if only iv_cover is absent, the four lookups before it succeed and id equals
      // R.id.iv_cover when the block is left.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.control_container;
      RelativeLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.iv_backward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_fs_control;
      ImageView ivFsControl = ViewBindings.findChildViewById(rootView, id);
      if (ivFsControl == null) {
        break missingId;
      }

      id = R.id.iv_play_control;
      ImageView ivPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayControl == null) {
        break missingId;
      }

      id = R.id.iv_quit_full_screen;
      ImageView ivQuitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivQuitFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_sw_control;
      ImageView ivSwControl = ViewBindings.findChildViewById(rootView, id);
      if (ivSwControl == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      return new LayoutVideoControlViewBinding((ConstraintLayout) rootView, bottomContainer,
          controlContainer, currTime, ivBackward, ivCover, ivForward, ivFsControl, ivPlayControl,
          ivQuitFullScreen, ivSwControl, sbProgress, topContainer, totalTime, tvVideoTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the key-value vertical layout: inflate creates its tree, and bind looks up nine required
 * children by id and keeps them in final public fields beside the ConstraintLayout root. bind
 * checks each id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that id's resource. The root must be a ConstraintLayout, or the
 * constructor call fails with ClassCastException. Callers reach the fields only through an
 * instance returned by bind or inflate, because the constructor is private.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutKeyValueVerticalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final AppCompatImageView ivIconRight;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLeftIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private LayoutKeyValueVerticalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeft, @NonNull ImageView ivArrowIcon,
      @NonNull AppCompatImageView ivIconRight, @NonNull AppCompatImageView ivLeftIcon,
      @NonNull TextView tvColon, @NonNull TextView tvDesc, @NonNull AppCompatTextView tvLeftIcon,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.ivArrowIcon = ivArrowIcon;
    this.ivIconRight = ivIconRight;
    this.ivLeftIcon = ivLeftIcon;
    this.tvColon = tvColon;
    this.tvDesc = tvDesc;
    this.tvLeftIcon = tvLeftIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyValueVerticalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyValueVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and attaching is done
    // below by hand. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_key_value_vertical_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyValueVerticalViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.barrier_left;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the id. A match of another type fails with ClassCastException at
      // this assignment.
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowIcon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_right;
      AppCompatImageView ivIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_colon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_left_icon;
      AppCompatTextView tvLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new LayoutKeyValueVerticalViewBinding((ConstraintLayout) rootView, barrierLeft,
          ivArrowIcon, ivIconRight, ivLeftIcon, tvColon, tvDesc, tvLeftIcon, tvTitle, tvValue);
    }
    // Turns the numeric id into its full resource name for the message; a missing tv_value, for
    // example, is reported in the form package:id/tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

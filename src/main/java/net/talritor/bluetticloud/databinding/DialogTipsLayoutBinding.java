/*
 * Holds typed references to the views of dialog_tips_layout, so callers avoid repeated id lookups.
 * Both inflate overloads build the view tree and hand it to bind, and a view that is already
 * inflated can go to bind directly. bind looks up the five required child views in a fixed order
 * and builds the binding only when all of them are found. The root must be a ConstraintLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Binding for dialog_tips_layout (CommonTipsDialog): title, tips text, icon, close button and
 * the container that the tip entries are added to.
 */
public final class DialogTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogTipsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerTips, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerTips = containerTips;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no container layout params to the root, and the caller
    // must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are created for the root; attachToRoot stays
    // false and the view is added by hand below. Passing attachToParent true with a null parent
    // therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view that is absent.
   */
  @NonNull
  public static DialogTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so a break leaves id holding the view that was not
    // found. Only a full pass reaches the return.
    missingId: {
      id = R.id.container_tips;
      LinearLayout containerTips = ViewBindings.findChildViewById(rootView, id);
      if (containerTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new DialogTipsLayoutBinding((ConstraintLayout) rootView, containerTips, ivClose, ivIcon, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id into package:id/name form. For example, if
    // container_tips and iv_close are found but iv_icon is absent, the loop breaks with id =
    // R.id.iv_icon and the message ends in :id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one help center item layout built on a LinearLayout, with a question text, a content text,
 * an inner LinearLayout, a fold icon and a divider view. inflate inflates
 * R.layout.me_helpcenter_item and passes the root to bind. llItem is the root itself rather than a
 * child, so bind looks up only five ids. A missing id makes bind throw with that id's resource
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class MeHelpcenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as the value getRoot returns; both refer to the item's root LinearLayout.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View viewLine;

  private MeHelpcenterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFold,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llItem, @NonNull TextView tvContent,
      @NonNull TextView tvQuestion, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivFold = ivFold;
    this.llContent = llContent;
    this.llItem = llItem;
    this.tvContent = tvContent;
    this.tvQuestion = tvQuestion;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeHelpcenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeHelpcenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.me_helpcenter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeHelpcenterItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each break skips the return and reaches the throw, with id set to the view whose lookup
    // returned null.
    missingId: {
      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used as llItem directly, and id keeps
      // R.id.ll_content until the next assignment. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already assigned to llItem.
      return new MeHelpcenterItemBinding((LinearLayout) rootView, ivFold, llContent, llItem,
          tvContent, tvQuestion, viewLine);
    }
    // Turns the failing int id into its resource name, e.g. package:id/view_line, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

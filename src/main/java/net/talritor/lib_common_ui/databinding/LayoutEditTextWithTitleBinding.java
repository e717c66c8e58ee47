/*
 * Wraps an edit-text layout with a title into typed fields: bottom line, XEditText, required-mark
 * label, right-hand text and title. The inflate overloads inflate the layout and optionally add it
 * to a container, then hand the root to bind. bind fetches each child by id in a fixed order and
 * stops with an exception at the first missing one. It also exposes the root a second time through
 * the parent field.
 */
package net.talritor.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.lib_common_ui.R;
import net.talritor.lib_common_ui.edittext.XEditText;

public final class LayoutEditTextWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final XEditText edtContent;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvRequireLabel;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutEditTextWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull XEditText edtContent, @NonNull ConstraintLayout parent,
      @NonNull TextView tvRequireLabel, @NonNull AppCompatTextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.edtContent = edtContent;
    this.parent = parent;
    this.tvRequireLabel = tvRequireLabel;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This form produces a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root for that container
    // without adding it. When attachToParent is true the method adds the root itself, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_edit_text_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextWithTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      // Each check returns null when the id is absent, and breaking out skips straight to the
      // error path.
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.edt_content;
      XEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // The cast here throws ClassCastException before any later lookup runs if the root is not a
      // ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_require_label;
      TextView tvRequireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireLabel == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // parent and the first argument refer to one view, so getRoot() and the parent field return
      // the same instance.
      return new LayoutEditTextWithTitleBinding((ConstraintLayout) rootView, bottomLine,
          edtContent, parent, tvRequireLabel, tvRight, tvTitle);
    }
    // The name comes from the last id assigned. For example, if tv_right is absent, the exception
    // names tv_right, even though bottom_line, edt_content and tv_require_label were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

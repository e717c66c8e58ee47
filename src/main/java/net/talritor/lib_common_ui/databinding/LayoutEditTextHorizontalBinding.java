/*
 * Wraps a horizontal edit-text row layout, whose root is a ConstraintLayout, in typed fields for
 * its bottom line, XEditText, arrow image and title. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find. Callers
 * then reach the views through the public final fields, and reach the root through getRoot.
 */
package net.talritor.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.lib_common_ui.R;
import net.talritor.lib_common_ui.edittext.XEditText;

public final class LayoutEditTextHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final XEditText edtContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  private LayoutEditTextHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull XEditText edtContent, @NonNull ImageView ivArrow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.edtContent = edtContent;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the inflated root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_text_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id, and control jumps past the
      // return to the exception.
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.edt_content;
      XEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutEditTextHorizontalBinding((ConstraintLayout) rootView, bottomLine,
          edtContent, ivArrow, tvTitle);
    }
    // id still holds the lookup that failed. For example, if bottom_line is found but edt_content
    // is not, the message names edt_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

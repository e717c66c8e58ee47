/*
 * Wraps R.layout.layout_edit_text_with_title in a binding that holds ten looked-up child views,
 * among them an XEditText, plus the root. inflate builds the tree, optionally attaches it, and
 * delegates to bind. bind resolves each child by ID in a fixed order and throws
 * NullPointerException naming the first missing one. The field named parent is the root
 * ConstraintLayout itself, not the ViewGroup passed to inflate.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.edittext.XEditText;

public final class LayoutEditTextWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final XEditText edtContent;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * This is the same object as rootView. bind assigns it from the root rather than finding it by
   * ID.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIdInfo;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutEditTextWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout containerContent,
      @NonNull XEditText edtContent, @NonNull ImageView ivArrowIcon, @NonNull ImageView ivRightIcon,
      @NonNull ConstraintLayout parent, @NonNull TextView tvContent, @NonNull TextView tvIdInfo,
      @NonNull TextView tvPhoneCode, @NonNull AppCompatTextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.containerContent = containerContent;
    this.edtContent = edtContent;
    this.ivArrowIcon = ivArrowIcon;
    this.ivRightIcon = ivRightIcon;
    this.parent = parent;
    this.tvContent = tvContent;
    this.tvIdInfo = tvIdInfo;
    this.tvPhoneCode = tvPhoneCode;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ViewGroup parameter named parent only supplies layout params here, because attachToRoot
    // is false. It is unrelated to the parent field of the returned binding.
    View root = inflater.inflate(R.layout.layout_edit_text_with_title, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextWithTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks to the throw after this block, leaving id set to the ID
    // that failed. Reaching the return means all ten children were found.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.container_content;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.edt_content;
      // The assignment fixes the expected type. A view with this ID that is not an XEditText
      // causes ClassCastException rather than the missing-view error.
      XEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore raises ClassCastException even if tv_content or a later view is also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_id_info;
      TextView tvIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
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

      return new LayoutEditTextWithTitleBinding((ConstraintLayout) rootView, bottomLine,
          containerContent, edtContent, ivArrowIcon, ivRightIcon, parent, tvContent, tvIdInfo,
          tvPhoneCode, tvRight, tvTitle);
    }
    // getResourceName maps the failing ID to its package:type/entry name. The caller sees which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

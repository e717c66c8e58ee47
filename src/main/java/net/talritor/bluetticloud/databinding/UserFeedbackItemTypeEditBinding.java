/*
 * Binds the user_feedback_item_type_edit layout, whose root view is itself an EditTextWithTitle
 * with no children to look up. bind therefore only checks and casts the root, and both fields end
 * up pointing at the same object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class UserFeedbackItemTypeEditBinding implements ViewBinding {
  @NonNull
  private final EditTextWithTitle rootView;

  /**
   * Same instance as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final EditTextWithTitle tvItemTypeEdit;

  private UserFeedbackItemTypeEditBinding(@NonNull EditTextWithTitle rootView,
      @NonNull EditTextWithTitle tvItemTypeEdit) {
    this.rootView = rootView;
    this.tvItemTypeEdit = tvItemTypeEdit;
  }

  @Override
  @NonNull
  public EditTextWithTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackItemTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackItemTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_feedback_item_type_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackItemTypeEditBinding bind(@NonNull View rootView) {
    // The check is made despite @NonNull because a Java caller can still pass null; the exception
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an EditTextWithTitle, for instance if
    // the layout gains a wrapping container.
    EditTextWithTitle tvItemTypeEdit = (EditTextWithTitle) rootView;

    return new UserFeedbackItemTypeEditBinding((EditTextWithTitle) rootView, tvItemTypeEdit);
  }
}

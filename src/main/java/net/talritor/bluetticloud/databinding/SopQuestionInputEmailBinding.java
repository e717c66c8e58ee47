/*
 * Inflates or wraps the sop_question_input_email layout and exposes its LinearLayout root, an
 * email text field, an image list and two text views as non-null fields. The inflate overloads
 * create the view tree and pass it to bind. bind searches for each required ID in turn and fails
 * fast on the first one not found. A returned binding therefore always has all four children
 * present.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class SopQuestionInputEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final RecyclerView rvQuestionImage;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvTextGuide;

  private SopQuestionInputEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtEmail, @NonNull RecyclerView rvQuestionImage,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTextGuide) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.rvQuestionImage = rvQuestionImage;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTextGuide = tvTextGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SopQuestionInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SopQuestionInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the layout's own root. The separate addView below does
    // the attaching, so bind sees the right view either way.
    View root = inflater.inflate(R.layout.sop_question_input_email, parent, false);
    // Requires a non-null parent whenever this flag is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SopQuestionInputEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Because edt_email is checked first, a layout lacking it reports edt_email even if other
      // children are also missing.
      id = R.id.edt_email;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.rv_question_image;
      RecyclerView rvQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionImage == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      AppCompatTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_guide;
      AppCompatTextView tvTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGuide == null) {
        break missingId;
      }

      // Casts the bound view to LinearLayout. A different root type raises ClassCastException
      // rather than the missing-view error.
      return new SopQuestionInputEmailBinding((LinearLayout) rootView, edtEmail, rvQuestionImage,
          tvQuestionTitle, tvTextGuide);
    }
    // The message text comes from getResourceName, which maps the failing ID to its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

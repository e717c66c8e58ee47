/*
 * Inflates or wraps the sop_question_single_choice layout and exposes its LinearLayout root with
 * two RecyclerViews and two text views. Every inflate path goes through bind. bind checks the four
 * child IDs in order and builds the binding only when all are present. If any is missing, it
 * throws a NullPointerException naming the first one not found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class SopQuestionSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCheckbox;

  @NonNull
  public final RecyclerView rvQuestionImage;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvTextGuide;

  private SopQuestionSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCheckbox, @NonNull RecyclerView rvQuestionImage,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTextGuide) {
    this.rootView = rootView;
    this.rvCheckbox = rvCheckbox;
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
  public static SopQuestionSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SopQuestionSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root instead of the
    // parent. That root is what bind and getRoot rely on.
    View root = inflater.inflate(R.layout.sop_question_single_choice, parent, false);
    // This branch needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SopQuestionSingleChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // rv_checkbox is checked before rv_question_image. If both list IDs were missing, the error
      // would name rv_checkbox.
      id = R.id.rv_checkbox;
      RecyclerView rvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckbox == null) {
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

      // The cast to LinearLayout throws ClassCastException if the bound view's root has another
      // type.
      return new SopQuestionSingleChoiceBinding((LinearLayout) rootView, rvCheckbox, rvQuestionImage,
          tvQuestionTitle, tvTextGuide);
    }
    // Runs only after a break. It converts the unresolved ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the sop_question_dropdown_single_choice layout and exposes its root
 * LinearLayout and four required child views as typed, non-null fields. Both inflate overloads end
 * in bind. bind looks up each child by ID in a fixed order and builds the object only when all
 * four are found. If one is missing, it throws and names the first missing ID. Every field is
 * final, so a binding keeps pointing at the views found when bind ran.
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
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class SopQuestionDropdownSingleChoiceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It holds the same view that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithTitle dropdownChoice;

  @NonNull
  public final RecyclerView rvQuestionImage;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvTextGuide;

  private SopQuestionDropdownSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithTitle dropdownChoice, @NonNull RecyclerView rvQuestionImage,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTextGuide) {
    this.rootView = rootView;
    this.dropdownChoice = dropdownChoice;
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
  public static SopQuestionDropdownSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SopQuestionDropdownSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies the root's
    // layout params. This way the returned view is always this layout's root and not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.sop_question_dropdown_single_choice, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SopQuestionDropdownSingleChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which ID the error names. If rv_question_image and
      // tv_text_guide are both absent, the message cites rv_question_image.
      id = R.id.dropdown_choice;
      EditTextWithTitle dropdownChoice = ViewBindings.findChildViewById(rootView, id);
      if (dropdownChoice == null) {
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

      // Assumes the root is a LinearLayout. Any other root type throws ClassCastException instead
      // of the missing-view error.
      return new SopQuestionDropdownSingleChoiceBinding((LinearLayout) rootView, dropdownChoice,
          rvQuestionImage, tvQuestionTitle, tvTextGuide);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

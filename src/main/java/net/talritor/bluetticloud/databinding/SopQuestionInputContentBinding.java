/*
 * Inflates or wraps the sop_question_input_content layout and exposes its LinearLayout root with a
 * text field, an image list and two text views. Each inflate path ends in bind. bind resolves the
 * four children by ID, one after another. It constructs the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException carrying the resource name of the first child it
 * could not find.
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

public final class SopQuestionInputContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtDesc;

  @NonNull
  public final RecyclerView rvQuestionImage;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvTextGuide;

  private SopQuestionInputContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtDesc, @NonNull RecyclerView rvQuestionImage,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTextGuide) {
    this.rootView = rootView;
    this.edtDesc = edtDesc;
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
  public static SopQuestionInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SopQuestionInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here. Attaching is done
    // separately, so the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.sop_question_input_content, parent, false);
    // With a null parent, a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SopQuestionInputContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first null one ends the block. If only
      // tv_question_title is missing, the first two lookups succeed and the error names
      // tv_question_title.
      id = R.id.edt_desc;
      AppCompatEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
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

      // The cast requires the root of the bound view to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new SopQuestionInputContentBinding((LinearLayout) rootView, edtDesc, rvQuestionImage,
          tvQuestionTitle, tvTextGuide);
    }
    // Reached only through a break. id then holds the ID whose lookup returned null, and
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

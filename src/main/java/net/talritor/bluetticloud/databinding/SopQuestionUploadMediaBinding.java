/*
 * Inflates or wraps the sop_question_upload_media layout and exposes its LinearLayout root with
 * five required children: two RecyclerViews and three text views. The inflate overloads build the
 * tree and pass it to bind. bind resolves the five IDs in a fixed order. On the first null lookup,
 * it skips construction and throws with that ID's resource name. A successfully returned binding
 * therefore holds non-null references to all five views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class SopQuestionUploadMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvQuestionImage;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvTextGuide;

  @NonNull
  public final TextView tvTips;

  private SopQuestionUploadMediaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvQuestionImage,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTextGuide,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.rvQuestionImage = rvQuestionImage;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTextGuide = tvTextGuide;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SopQuestionUploadMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SopQuestionUploadMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. Attaching, if requested, is done just
    // after.
    View root = inflater.inflate(R.layout.sop_question_upload_media, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SopQuestionUploadMediaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Five lookups run in this order. If tv_text_guide and tv_tips are both missing, the first
      // three succeed, the fourth breaks out, and the error names tv_text_guide.
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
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

      id = R.id.tv_tips;
      // Checked last, so a missing tv_tips is reported only when the other four were found.
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view's root is not a LinearLayout.
      return new SopQuestionUploadMediaBinding((LinearLayout) rootView, rvImages, rvQuestionImage,
          tvQuestionTitle, tvTextGuide, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_feedback_item_type_image layout: a ConstraintLayout root holding an
 * AppCompatEditText, an image RecyclerView, a description title and a tips TextView. inflate loads
 * the tree detached, adds it to a parent only when asked, and hands it to bind. bind resolves the
 * four children in declaration order and builds the holder. The first child not found aborts
 * binding with a NullPointerException naming that id, so a partly bound instance is never
 * returned.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class UserFeedbackItemTypeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtDesc;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatTextView tvDescTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * The fields are assigned once here and never change, so the holder always refers to the views
   * of the one tree it was bound to.
   */
  private UserFeedbackItemTypeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtDesc, @NonNull RecyclerView rvImages,
      @NonNull AppCompatTextView tvDescTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.edtDesc = edtDesc;
    this.rvImages = rvImages;
    this.tvDescTitle = tvDescTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackItemTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFeedbackItemTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_feedback_item_type_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackItemTypeImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. For example, with edt_desc present but rv_images and
      // tv_tips both absent, checking stops at rv_images and that id is reported.
      id = R.id.edt_desc;
      AppCompatEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      AppCompatTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // tv_tips is typed as a plain TextView, so the layout may use any TextView subclass there.
      // The other children must match their narrower declared types, or the assignment throws
      // ClassCastException.
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new UserFeedbackItemTypeImageBinding((ConstraintLayout) rootView, edtDesc, rvImages,
          tvDescTitle, tvTips);
    }
    // getResourceName yields the full name, for example one ending in id/tv_desc_title, which is
    // easier to trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

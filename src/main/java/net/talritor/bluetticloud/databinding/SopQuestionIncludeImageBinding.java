/*
 * Turns the sop_question_include_image layout into an object holding its ConstraintLayout root and
 * two required image views, icAdd and icCamera. Inflation always passes through bind. bind finds
 * both children by ID and throws, naming the missing one, if either lookup returns null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class SopQuestionIncludeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final ShapeableImageView icCamera;

  private SopQuestionIncludeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icAdd, @NonNull ShapeableImageView icCamera) {
    this.rootView = rootView;
    this.icAdd = icAdd;
    this.icCamera = icCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SopQuestionIncludeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SopQuestionIncludeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. Attaching, when requested,
    // happens just below, so bind never receives the parent.
    View root = inflater.inflate(R.layout.sop_question_include_image, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SopQuestionIncludeImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // ic_add is checked before ic_camera, so when both are missing the error names ic_add.
      id = R.id.ic_add;
      ImageView icAdd = ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      id = R.id.ic_camera;
      ShapeableImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind has a root that is not a
      // ConstraintLayout.
      return new SopQuestionIncludeImageBinding((ConstraintLayout) rootView, icAdd, icCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

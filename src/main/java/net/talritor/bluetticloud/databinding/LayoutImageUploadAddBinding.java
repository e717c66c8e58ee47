/*
 * Wraps the inflated layout_image_upload_add root, a ConstraintLayout, as a ViewBinding. Both
 * inflate overloads end in bind, which only checks for null and casts, because the binding looks
 * up no child view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

/**
 * Binding for layout_image_upload_add (UploadAddView), which looks up no child view.
 */
public final class LayoutImageUploadAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutImageUploadAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageUploadAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageUploadAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root itself is returned, then adds it by
    // hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_upload_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageUploadAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutImageUploadAddBinding((ConstraintLayout) rootView);
  }
}

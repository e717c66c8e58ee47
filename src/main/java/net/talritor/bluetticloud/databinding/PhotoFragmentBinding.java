/*
 * Binds photo_fragment, whose ConstraintLayout root is itself the cl field and holds one PhotoView
 * from the chrisbanes photoview library. bind needs only a single id lookup, for photoview. It
 * throws NullPointerException with that id's resource name if the view is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import net.talritor.bluetticloud.R;

public final class PhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, so getRoot() and cl are interchangeable.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final PhotoView photoview;

  private PhotoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull PhotoView photoview) {
    this.rootView = rootView;
    this.cl = cl;
    this.photoview = photoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the "cl" layout.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // id is assigned before the only possible break, which is what lets the code after the block
      // read it. The cast above runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before photoview is checked.
      id = R.id.photoview;
      PhotoView photoview = rootView.findViewById(id);
      if (photoview == null) {
        break missingId;
      }

      return new PhotoFragmentBinding((ConstraintLayout) rootView, cl, photoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

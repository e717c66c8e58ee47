/*
 * Wraps the common_pfg_show_activity layout, a ConstraintLayout root holding a nested
 * ConstraintLayout under pdf_container and a HeadTopView title bar. inflate loads the layout and
 * passes its root to bind. bind finds both children by id, in that order, and builds the holder.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CommonPfgShowActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a child ConstraintLayout, separate from the root of the same type returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout pdfContainer;

  /**
   * This field is a HeadTopView looked up under title_bar.
   */
  @NonNull
  public final HeadTopView titleBar;

  private CommonPfgShowActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pdfContainer, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.pdfContainer = pdfContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPfgShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPfgShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_pfg_show_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPfgShowActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // pdf_container is checked first, so if both children are absent the message names
      // pdf_container.
      id = R.id.pdf_container;
      ConstraintLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      // This id is title_bar, a different resource from the titleBar id used by the list activity
      // layouts. Using the wrong one makes the lookup return null.
      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CommonPfgShowActivityBinding((ConstraintLayout) rootView, pdfContainer, titleBar);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

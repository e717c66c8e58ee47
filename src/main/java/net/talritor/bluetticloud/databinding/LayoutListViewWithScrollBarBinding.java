/*
 * Wraps the list-with-scroll-bar layout, holding its RecyclerView and two plain views,
 * bg_scroll_bar and view_slide, under a ConstraintLayout root. inflate builds the tree and hands
 * it to bind, which looks up the three ids in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutListViewWithScrollBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgScrollBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View viewSlide;

  private LayoutListViewWithScrollBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgScrollBar, @NonNull RecyclerView rvContent, @NonNull View viewSlide) {
    this.rootView = rootView;
    this.bgScrollBar = bgScrollBar;
    this.rvContent = rvContent;
    this.viewSlide = viewSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListViewWithScrollBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListViewWithScrollBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_view_with_scroll_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListViewWithScrollBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.bg_scroll_bar;
      View bgScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (bgScrollBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // Assigning the result to RecyclerView throws ClassCastException if rv_content is some other
      // view type.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_slide;
      View viewSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewSlide == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new LayoutListViewWithScrollBarBinding((ConstraintLayout) rootView, bgScrollBar,
          rvContent, viewSlide);
    }
    // id holds the one lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

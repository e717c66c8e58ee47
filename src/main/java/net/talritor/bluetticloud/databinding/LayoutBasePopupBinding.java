/*
 * Wraps the popup base layout: a LinearLayout root holding a description text, a content
 * container, two buttons and an included title section with its own binding. inflate creates the
 * views and hands the root to bind. bind resolves each child by id, wraps the title view in its
 * nested binding, and then either builds the binding or throws. The negative action is typed as a
 * TextView and the positive one as a Button, so callers reach them through those types.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Binding for layout_base_popup (BluettiBasePopup): the included title row, a description,
 * the container for the popup's own content and the two buttons.
 */
public final class LayoutBasePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout containerContent;

  /**
   * Nested binding for the included title section, built in bind from the view with id title; its
   * members are defined by LayoutPopupTitleBinding.
   */
  @NonNull
  public final LayoutPopupTitleBinding title;

  @NonNull
  public final TextView tvFuncDesc;

  private LayoutBasePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative, @NonNull Button btnPositive, @NonNull LinearLayout containerContent, @NonNull LayoutPopupTitleBinding title, @NonNull TextView tvFuncDesc) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.containerContent = containerContent;
    this.title = title;
    this.tvFuncDesc = tvFuncDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The view is added
    // explicitly afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view that is absent.
   */
  @NonNull
  public static LayoutBasePopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it on the view that failed. Checks run
    // btn_negative, btn_positive, container_content, title, then tv_func_desc, and only the first
    // failure is reported.
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.container_content;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is found as a plain View and wrapped here, before tv_func_desc is checked. This
      // call therefore runs even when that later lookup fails.
      LayoutPopupTitleBinding binding_title = LayoutPopupTitleBinding.bind(title);

      id = R.id.tv_func_desc;
      TextView tvFuncDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncDesc == null) {
        break missingId;
      }

      return new LayoutBasePopupBinding((LinearLayout) rootView, btnNegative, btnPositive, containerContent, binding_title, tvFuncDesc);
    }
    // getResourceName supplies the readable id name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

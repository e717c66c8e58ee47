/*
 * Binds the partner_layout_text_with_title layout, two TextViews and a plain View under a
 * ConstraintLayout root. The inflate overloads inflate that layout and call bind. bind takes the
 * root itself as the parent field, looks up tv_content, tv_title and view_line below it, and
 * throws with the name of the first missing id. getRoot and parent therefore return the same
 * object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerLayoutTextWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so the layout's root is exposed publicly under this name as well
   * as through getRoot.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private PartnerLayoutTextWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerLayoutTextWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerLayoutTextWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument; the static method cannot see the field of the same
    // name.
    View root = inflater.inflate(R.layout.partner_layout_text_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerLayoutTextWithTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast, because findChildViewById searches only below the root. This
      // field therefore needs no missing-view check, and a root of another type throws
      // ClassCastException before any lookup.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      // Lookups run in the order tv_content, tv_title, view_line, so if several are absent, the
      // first in this order is the one reported.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PartnerLayoutTextWithTitleBinding((ConstraintLayout) rootView, parent, tvContent,
          tvTitle, viewLine);
    }
    // id still holds the failing view's id, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

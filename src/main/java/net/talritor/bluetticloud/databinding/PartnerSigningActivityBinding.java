/*
 * Binds the partner_signing_activity layout: a ConstraintLayout root and seven child views,
 * including a LinePathView, exposed as final public fields. inflate creates the tree without
 * letting the inflater attach it, optionally adds it to the given parent, then calls bind. bind
 * resolves each child by ID in a fixed order, throws naming the first one absent, and otherwise
 * builds the binding through the private constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.partner.view.LinePathView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PartnerSigningActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a LinePathView in the layout; bind assigns the view with ID line_path_view to this
   * type.
   */
  @NonNull
  public final LinePathView linePathView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * viewBg and viewLine are typed as plain View, so their layout elements may be of any view
   * class.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Reached only through bind, so every argument here is non-null.
   */
  private PartnerSigningActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinePathView linePathView, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvClear, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull View viewBg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.linePathView = linePathView;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerSigningActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerSigningActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout's root rather than the
    // parent; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.partner_signing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerSigningActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // On a failed lookup the break skips the return, leaving id at the ID that could not be found.
    missingId: {
      id = R.id.line_path_view;
      LinePathView linePathView = ViewBindings.findChildViewById(rootView, id);
      if (linePathView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and runs only after all seven
      // children were found.
      return new PartnerSigningActivityBinding((ConstraintLayout) rootView, linePathView, titleBar,
          tvClear, tvDate, tvName, viewBg, viewLine);
    }
    // Example: a layout lacking tv_clear passes the first two checks, breaks at the third, and the
    // message names the tv_clear resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

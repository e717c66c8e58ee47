/*
 * Wraps the act_cm_context layout in typed, non-null references to its views. Callers either
 * inflate the layout with one of the inflate overloads or pass an already inflated root to bind.
 * Both paths end in bind, which looks up each view by id. It then either builds the holder or
 * throws, naming the first view it could not find. The holder keeps no state beyond the references
 * fixed when it is built.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community.widget.NewWebView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ActCmContextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This points to the root itself, not to a child, because bind casts rootView once and passes
   * the result both here and as the root.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView ivCertification;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvKudos;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final NewWebView webView;

  private ActCmContextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull HeadTopView headTopView, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView ivCertification, @NonNull ProgressBar progressbar,
      @NonNull TextView tvKudos, @NonNull TextView tvName, @NonNull View viewLine,
      @NonNull NewWebView webView) {
    this.rootView = rootView;
    this.cl = cl;
    this.headTopView = headTopView;
    this.imgIcon = imgIcon;
    this.ivCertification = ivCertification;
    this.progressbar = progressbar;
    this.tvKudos = tvKudos;
    this.tvName = tvName;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCmContextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and is added by hand afterwards, so the
   * parent only supplies layout params. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActCmContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_cm_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCmContextBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss. For example, if headTopView is
      // found but imgIcon is not, id still holds R.id.imgIcon at the break, and the message names
      // that id.
      id = R.id.headTopView;
      // findViewById searches the root and all of its descendants, so a view nested deep in the
      // layout is still found.
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      AppCompatImageView ivCertification = rootView.findViewById(id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_kudos;
      TextView tvKudos = rootView.findViewById(id);
      if (tvKudos == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webView;
      NewWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActCmContextBinding((ConstraintLayout) rootView, cl, headTopView, imgIcon,
          ivCertification, progressbar, tvKudos, tvName, viewLine, webView);
    }
    // This is reached only through a break, so id is the id of the missing view. getResourceName
    // turns it into its full package, type and name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

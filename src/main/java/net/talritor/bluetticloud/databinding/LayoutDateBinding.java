/*
 * Exposes the seven child views of R.layout.layout_date as final fields. Callers either inflate,
 * which builds the tree and can attach it to a parent, or bind an existing root. Both paths end in
 * bind, which resolves the views in declaration order and throws NullPointerException naming the
 * first missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View viewTime;

  private LayoutDateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout clStart, @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull TextView tvEnd, @NonNull TextView tvStart, @NonNull View viewTime) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.clStart = clStart;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides layout params. The view is added explicitly
    // below, so it is never attached twice.
    View root = inflater.inflate(R.layout.layout_date, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // In this labeled block, each failed lookup breaks out to the throw below with id set to the
    // missing view's ID. The return inside runs only when all seven views are found. For example,
    // if iv_start is absent, cl_end, cl_start and iv_end are found, then the block exits and the
    // message names iv_start.
    missingId: {
      id = R.id.cl_end;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_time;
      // This lookup is typed as a plain View, so a view of any kind with this ID satisfies it.
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new LayoutDateBinding((ConstraintLayout) rootView, clEnd, clStart, ivEnd, ivStart,
          tvEnd, tvStart, viewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

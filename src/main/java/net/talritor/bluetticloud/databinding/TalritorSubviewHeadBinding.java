/*
 * Gives typed access to the seven named views of talritor_subview_head. Both inflate overloads
 * inflate the layout detached and pass the root to bind. bind resolves six ids by findViewById in
 * field order and takes topLayout without any lookup. It throws NullPointerException naming the
 * first id it cannot find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

/**
 * Typed references for talritor_subview_head, whose root is a FrameLayout rather than a
 * ConstraintLayout. topLayout and getRoot() are the same object.
 */
public final class TalritorSubviewHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain View, so any view class under bottom_line is accepted without a narrowing cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private TalritorSubviewHeadBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull FrameLayout topLayout,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.topLayout = topLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers can use FrameLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalritorSubviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalritorSubviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view equal to the layout root, which bind must be
    // able to cast to FrameLayout. Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.talritor_subview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalritorSubviewHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // The root view itself is the "topLayout" frame.
      FrameLayout topLayout = (FrameLayout) rootView;

      // The topLayout assignment above cannot fail and sets no id. id therefore still holds
      // R.id.imgRight until this line, and a missing tvLeft is the next possible break.
      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TalritorSubviewHeadBinding((FrameLayout) rootView, bottomLine, imgLeft, imgRight,
          topLayout, tvLeft, tvRight, tvTitle);
    }
    // Example: a layout with every view except tvTitle passes five lookups and breaks with id
    // equal to R.id.tvTitle. The message then ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

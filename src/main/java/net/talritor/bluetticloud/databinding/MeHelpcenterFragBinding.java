/*
 * Binds the help center fragment layout, rooted in a LinearLayout, exposing an ImageView, a title
 * TextView and two RecyclerViews that differ only by id (rv_question and rv_type). inflate
 * inflates R.layout.me_helpcenter_frag and passes it to bind. bind looks up the four children in
 * order and returns a binding only when all exist; otherwise it throws with the resource name of
 * the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class MeHelpcenterFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpread;

  /**
   * rvQuestion and rvType share a type, so only the id chosen in bind tells them apart; swapping
   * the two ids would compile and bind without any error.
   */
  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvTitle;

  private MeHelpcenterFragBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpread,
      @NonNull RecyclerView rvQuestion, @NonNull RecyclerView rvType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSpread = ivSpread;
    this.rvQuestion = rvQuestion;
    this.rvType = rvType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeHelpcenterFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeHelpcenterFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching, if asked, is done by
    // addView afterwards.
    View root = inflater.inflate(R.layout.me_helpcenter_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, so with both iv_spread and tv_title missing, the message names
   * iv_spread.
   */
  @NonNull
  public static MeHelpcenterFragBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_spread;
      ImageView ivSpread = ViewBindings.findChildViewById(rootView, id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MeHelpcenterFragBinding((LinearLayout) rootView, ivSpread, rvQuestion, rvType,
          tvTitle);
    }
    // Builds the message from the resource name of the failing id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

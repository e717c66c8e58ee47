/*
 * Wraps the common_rv_item_check layout, a LinearLayout row holding an AppCompatImageView and a
 * TextView. inflate loads the row and hands the root to bind. bind finds both children in order
 * and returns a holder exposing them. If either child is missing, it throws a NullPointerException
 * naming the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommonRvItemCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the image view found under iv_check.
   */
  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * This is the text view found under tv_company.
   */
  @NonNull
  public final TextView tvCompany;

  private CommonRvItemCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRvItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRvItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row, and the row is added to it only when
    // attachToParent is true. A null parent is fine when not attaching.
    View root = inflater.inflate(R.layout.common_rv_item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRvItemCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // iv_check is looked up first. If both views are missing, the message names iv_check.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's top view is not a LinearLayout.
      return new CommonRvItemCheckBinding((LinearLayout) rootView, ivCheck, tvCompany);
    }
    // id holds the failed lookup, which getResourceName turns into a name such as
    // package:id/tv_company.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

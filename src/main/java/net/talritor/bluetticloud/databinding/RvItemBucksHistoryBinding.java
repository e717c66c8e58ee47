/*
 * Exposes the rv_item_bucks_history layout's ConstraintLayout root and its four children: one
 * ImageView and three TextViews. Either inflate overload inflates the layout and forwards the root
 * to bind, and bind can also be called on a root the caller already has. bind resolves ivIcon,
 * tvActivity, tvDate and tvScore in that order and throws NullPointerException naming the first
 * one missing.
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

public final class RvItemBucksHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScore;

  /**
   * Private. The only construction path is bind, after every view has been null-checked.
   */
  private RvItemBucksHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvActivity, @NonNull TextView tvDate, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvActivity = tvActivity;
    this.tvDate = tvDate;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBucksHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent is needed and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemBucksHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_bucks_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBucksHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All four views were found at this point. The root cast assumes a ConstraintLayout at the
      // top of the layout, and throws ClassCastException otherwise.
      return new RvItemBucksHistoryBinding((ConstraintLayout) rootView, ivIcon, tvActivity, tvDate,
          tvScore);
    }
    // Turns the int ID into its resource name, for example one ending in id/tv_date when the date
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_tab_center_by_number layout: a ConstraintLayout root holding a red-point
 * container, the tab text and a total count. inflate creates the tree detached and then calls
 * bind. bind looks up each required child by id and fails fast if any one is missing. The
 * resulting object only holds references and never changes them.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ItemTabCenterByNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlRedPoint;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tvTotal;

  private ItemTabCenterByNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlRedPoint, @NonNull TextView tabText, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rlRedPoint = rlRedPoint;
    this.tabText = tabText;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCenterByNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCenterByNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root; attaching is done by addView
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.item_tab_center_by_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCenterByNumberBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any missing view breaks out of this block and skips the constructor. For example, if
    // tab_text is absent, id is R.id.tab_text at the break.
    missingId: {
      id = R.id.rl_red_point;
      RelativeLayout rlRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlRedPoint == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemTabCenterByNumberBinding((ConstraintLayout) rootView, rlRedPoint, tabText,
          tvTotal);
    }
    // Turns the failing id into its resource name for the message, for example "Missing required
    // view with ID: " plus the tab_text resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

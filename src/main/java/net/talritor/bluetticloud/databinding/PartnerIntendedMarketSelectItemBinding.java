/*
 * Wraps the partner_intended_market_select_item layout, exposing its root and one required text
 * view. inflate creates the view tree and passes its root to bind, which finds check_item by ID.
 * bind then returns a binding holding both views, or throws a NullPointerException naming the ID
 * if the view is missing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerIntendedMarketSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Requires AppCompatTextView or a subclass under check_item; another view class there makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView checkItem;

  private PartnerIntendedMarketSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView checkItem) {
    this.rootView = rootView;
    this.checkItem = checkItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerIntendedMarketSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerIntendedMarketSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attachToRoot false, so bind receives the
    // item's own root; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.partner_intended_market_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerIntendedMarketSelectItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.check_item;
      AppCompatTextView checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      // Returned only when check_item was found; the cast requires the root passed in to be a
      // ConstraintLayout.
      return new PartnerIntendedMarketSelectItemBinding((ConstraintLayout) rootView, checkItem);
    }
    // With a single lookup, id can only be R.id.check_item when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

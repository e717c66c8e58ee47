/*
 * Binds one row of the region list: a region-name label and a divider line under a
 * ConstraintLayout root. bind resolves both by id and returns the binding, or throws naming the
 * first absent id.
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

import net.talritor.bluetticloud.R;

public final class MeItemContactUsRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final View viewLine;

  private MeItemContactUsRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRegionName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvRegionName = tvRegionName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemContactUsRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemContactUsRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params, and the caller
    // decides whether it is added. Passing attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.me_item_contact_us_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemContactUsRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tv_region_name is checked before view_line, so a row missing both reports tv_region_name.
    missingId: {
      id = R.id.tv_region_name;
      TextView tvRegionName = rootView.findViewById(id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws ClassCastException
      // here.
      return new MeItemContactUsRegionBinding((ConstraintLayout) rootView, tvRegionName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

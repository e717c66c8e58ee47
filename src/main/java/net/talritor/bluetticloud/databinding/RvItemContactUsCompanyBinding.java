/*
 * Binds the three child views of the rv_item_contact_us_company layout, an ImageView and two
 * TextViews, to typed fields under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each view by id and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class RvItemContactUsCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private RvItemContactUsCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView location, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.location = location;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemContactUsCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemContactUsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params without
    // attaching the root. Attachment happens separately below, so a true flag needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_contact_us_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemContactUsCompanyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RvItemContactUsCompanyBinding((ConstraintLayout) rootView, location, tvLocation,
          tvName);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_name is
    // reported by package, type and entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

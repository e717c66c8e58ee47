/*
 * Binds the service_rv_item_email_phone layout, a ConstraintLayout item with a region label and a
 * nested RecyclerView. Both inflate forms end in bind. bind requires rv_item and tv_region, in
 * that order, and throws with the resource name of the first one it cannot find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ServiceRvItemEmailPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A list nested inside this item, distinct from any list that displays the item itself.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvRegion;

  private ServiceRvItemEmailPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRvItemEmailPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRvItemEmailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a given parent only lends layout params, and attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.service_rv_item_email_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRvItemEmailPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null rv_item breaks out before tv_region is searched, so only rv_item is reported when
    // both are missing.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ServiceRvItemEmailPhoneBinding((ConstraintLayout) rootView, rvItem, tvRegion);
    }
    // id still holds the failed lookup's value, so the name reported matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

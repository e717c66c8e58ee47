/*
 * Binds the nine child views of the rv_item_service_provider layout to public final fields under a
 * ConstraintLayout root: a KeyValueView, a KeyValueVerticalView, six TextViews and a plain View.
 * inflate builds the view tree and hands it to bind, which looks up each view by id in a fixed
 * order and stops at the first one missing. Every field is set once in the private constructor, so
 * a binding either holds all views or is never created.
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
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.KeyValueView;

public final class RvItemServiceProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueView kvvResult;

  @NonNull
  public final KeyValueVerticalView kvvvResult;

  @NonNull
  public final TextView serviceProvider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final View viewLine;

  private RvItemServiceProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueView kvvResult, @NonNull KeyValueVerticalView kvvvResult,
      @NonNull TextView serviceProvider, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvPhone, @NonNull TextView tvRemake,
      @NonNull TextView tvServiceProvider, @NonNull View viewLine) {
    this.rootView = rootView;
    this.kvvResult = kvvResult;
    this.kvvvResult = kvvvResult;
    this.serviceProvider = serviceProvider;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvPhone = tvPhone;
    this.tvRemake = tvRemake;
    this.tvServiceProvider = tvServiceProvider;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so layout params come from the parent while attachment
    // waits for the explicit addView below. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rv_item_service_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemServiceProviderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    // Lookups run in field-declaration order, so when several views are missing only the first in
    // this order is reported. For example, if both tv_phone and tv_remake are absent, the
    // exception names tv_phone.
    missingId: {
      id = R.id.kvv_result;
      KeyValueView kvvResult = ViewBindings.findChildViewById(rootView, id);
      if (kvvResult == null) {
        break missingId;
      }

      id = R.id.kvvv_result;
      KeyValueVerticalView kvvvResult = ViewBindings.findChildViewById(rootView, id);
      if (kvvvResult == null) {
        break missingId;
      }

      id = R.id.service_provider;
      TextView serviceProvider = ViewBindings.findChildViewById(rootView, id);
      if (serviceProvider == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remake;
      TextView tvRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvRemake == null) {
        break missingId;
      }

      id = R.id.tv_service_provider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is looked up as a plain View, so a view of any class with this id passes the
      // check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new RvItemServiceProviderBinding((ConstraintLayout) rootView, kvvResult, kvvvResult,
          serviceProvider, tvAddress, tvDistance, tvPhone, tvRemake, tvServiceProvider, viewLine);
    }
    // The numeric id is converted to its resource name, so the NullPointerException message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

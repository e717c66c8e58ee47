/*
 * Provides view binding for the activity_time_zone layout: a search field, a RecyclerView of time
 * zones and a HeadTopView title bar under a ConstraintLayout root. inflate builds the tree without
 * attaching, adds it to the parent on request, and calls bind. bind finds the three children by id
 * in order and either builds the binding or throws a NullPointerException with the first missing
 * id's name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ActivityTimeZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final RecyclerView rvTimeZone;

  @NonNull
  public final HeadTopView titleBar;

  private ActivityTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull RecyclerView rvTimeZone,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.rvTimeZone = rvTimeZone;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than parent, which is the view bind
    // must search; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_time_zone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is edt_search, rv_time_zone, then title_bar; a break from any step skips the
    // constructor and goes to the error path below.
    missingId: {
      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.rv_time_zone;
      RecyclerView rvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeZone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the inflated layout is not a
      // ConstraintLayout.
      return new ActivityTimeZoneBinding((ConstraintLayout) rootView, edtSearch, rvTimeZone,
          titleBar);
    }
    // getResourceName turns the failing id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

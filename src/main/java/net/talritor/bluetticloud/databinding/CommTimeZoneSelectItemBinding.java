/*
 * Binds a single row layout of the time zone list, which holds two text views inside a
 * ConstraintLayout. The root is not searched for: it is cast and stored twice, once as the root
 * and once as rvTimeZone. Only the two text views are looked up by id, and a missing one stops
 * binding with a NullPointerException that names it.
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

public final class CommTimeZoneSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout rvTimeZone;

  @NonNull
  public final AppCompatTextView tvTimeZone;

  @NonNull
  public final AppCompatTextView tvZoneName;

  private CommTimeZoneSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rvTimeZone, @NonNull AppCompatTextView tvTimeZone,
      @NonNull AppCompatTextView tvZoneName) {
    this.rootView = rootView;
    this.rvTimeZone = rvTimeZone;
    this.tvTimeZone = tvTimeZone;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommTimeZoneSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommTimeZoneSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_time_zone_select_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommTimeZoneSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so a row can never fail on this field. A root that is not a
      // ConstraintLayout throws ClassCastException here, before either text view is looked up.
      ConstraintLayout rvTimeZone = (ConstraintLayout) rootView;

      id = R.id.tv_time_zone;
      AppCompatTextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_zone_name;
      AppCompatTextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      return new CommTimeZoneSelectItemBinding((ConstraintLayout) rootView, rvTimeZone, tvTimeZone,
          tvZoneName);
    }
    // Reached only after a break, so id is tv_time_zone or tv_zone_name, whichever was absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

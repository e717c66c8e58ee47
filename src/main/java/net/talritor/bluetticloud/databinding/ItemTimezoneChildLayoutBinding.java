/*
 * Binds the item_timezone_child_layout layout, whose ConstraintLayout root is also exposed as
 * rvTimeZone, together with two AppCompatTextViews for the zone. inflate builds the view detached,
 * attaches it only when asked, and then calls bind. bind resolves each required child by id and
 * throws if one is missing.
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

public final class ItemTimezoneChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rvTimeZone;

  @NonNull
  public final AppCompatTextView tvTimeZone;

  @NonNull
  public final AppCompatTextView tvZoneName;

  private ItemTimezoneChildLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTimezoneChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimezoneChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent; addView
    // below handles attachToParent.
    View root = inflater.inflate(R.layout.item_timezone_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimezoneChildLayoutBinding bind(@NonNull View rootView) {
    // rvTimeZone is the root itself, so it needs no lookup and cannot be missing.
    ConstraintLayout rvTimeZone = (ConstraintLayout) rootView;

    // id keeps the last id looked up, so the error below names the view that was not found.
    int id;
    // A missing child breaks out of this block. For example, if tv_zone_name is absent, id is
    // R.id.tv_zone_name when the break happens.
    missingId: {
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

      return new ItemTimezoneChildLayoutBinding((ConstraintLayout) rootView, rvTimeZone, tvTimeZone,
          tvZoneName);
    }
    // Converts the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five child views of the timezone list row, so callers avoid repeated
 * id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * each child by id in a fixed order and builds the instance through the private constructor.
 * getRoot returns the root view, which the layout must declare as a ConstraintLayout. If any child
 * is absent, binding stops with a NullPointerException that names its id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ItemTimezoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView rvTimeZone;

  @NonNull
  public final AppCompatTextView tvTimeZone;

  @NonNull
  public final AppCompatTextView tvZoneName;

  private ItemTimezoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivMore,
      @NonNull RecyclerView rvTimeZone, @NonNull AppCompatTextView tvTimeZone,
      @NonNull AppCompatTextView tvZoneName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivMore = ivMore;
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
  public static ItemTimezoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params; the caller must add it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimezoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent's layout params and
    // still return the root itself. Attaching here would return parent instead and hand bind the
    // wrong view.
    View root = inflater.inflate(R.layout.item_timezone_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimezoneLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported by name.
    int id;
    // The lookups run top to bottom, so when cl_content and iv_more are both missing, only
    // cl_content is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_time_zone;
      RecyclerView rvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeZone == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTimezoneLayoutBinding((ConstraintLayout) rootView, clContent, ivMore,
          rvTimeZone, tvTimeZone, tvZoneName);
    }
    // getResourceName returns the full package:type/entry form, for example
    // net.talritor.bluetticloud:id/rv_time_zone, so the message pinpoints the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

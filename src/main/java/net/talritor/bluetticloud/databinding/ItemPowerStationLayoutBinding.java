/*
 * Plain view binding for item_power_station_layout: it finds nine child views under a
 * ConstraintLayout root and keeps them in final fields, with no data-binding variables or
 * rebinding. inflate always inflates without attaching, adds the view to the parent itself when
 * asked, and then hands the root to bind. bind looks up each id in a fixed order and throws on the
 * first one that is absent. As a result, every instance it returns has all fields set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.shapeImageView.ShapeImageView;

public final class ItemPowerStationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupStatus;

  @NonNull
  public final AppCompatImageButton ibMore;

  @NonNull
  public final ShapeImageView ivDevice;

  @NonNull
  public final ImageFilterView ivStatus;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View viewLine;

  private ItemPowerStationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupStatus, @NonNull AppCompatImageButton ibMore,
      @NonNull ShapeImageView ivDevice, @NonNull ImageFilterView ivStatus,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSn, @NonNull AppCompatTextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupStatus = groupStatus;
    this.ibMore = ibMore;
    this.ivDevice = ivDevice;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the layout's own layout_ attributes are not applied
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root itself, so bind receives
    // that root rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_power_station_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent reaching this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerStationLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names exactly the view that
    // was missing.
    int id;
    // Each break out of this labeled block skips the constructor and falls through to the
    // exception below. For example, if tv_address is absent, the four earlier lookups succeed and
    // the message names tv_address.
    missingId: {
      id = R.id.group_status;
      // findChildViewById yields null when no descendant of the root has the id, and each check
      // below relies on that result.
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.ib_more;
      AppCompatImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageFilterView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemPowerStationLayoutBinding((ConstraintLayout) rootView, groupStatus, ibMore,
          ivDevice, ivStatus, tvAddress, tvName, tvSn, tvStatus, viewLine);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

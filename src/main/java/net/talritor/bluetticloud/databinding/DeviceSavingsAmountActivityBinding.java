/*
 * Binds the device_savings_amount_activity layout: a ConstraintLayout root with a RecyclerView, a
 * HeadTopView, an inner ConstraintLayout card and two TextViews. inflate creates the view tree and
 * passes it to bind. bind resolves the five children in order and keeps them in final public
 * fields. When a child is missing, bind throws a NullPointerException that names the first missing
 * id instead of returning a partly filled binding.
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
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSavingsAmountActivityBinding implements ViewBinding {
  /**
   * The outer root, which is a different view from topCard even though both are ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeadTopView title;

  /**
   * A nested ConstraintLayout child found by the top_card id; it is not the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView tvElectrovalency;

  @NonNull
  public final TextView tvElectrovalencyUnit;

  /**
   * Private; bind passes it only non-null views.
   */
  private DeviceSavingsAmountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull HeadTopView title,
      @NonNull ConstraintLayout topCard, @NonNull TextView tvElectrovalency,
      @NonNull TextView tvElectrovalencyUnit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topCard = topCard;
    this.tvElectrovalency = tvElectrovalency;
    this.tvElectrovalencyUnit = tvElectrovalencyUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSavingsAmountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; adding the root to a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSavingsAmountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned rather than parent, and a
    // non-null parent only supplies its layout params.
    View root = inflater.inflate(R.layout.device_savings_amount_activity, parent, false);
    if (attachToParent) {
      // Attached only on request; parent must be non-null when attachToParent is true, or this
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSavingsAmountActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups go recyclerView, title, top_card, tv_electrovalency, tv_electrovalency_unit; the
    // first missing id ends the search, so the later ids are never checked.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      HeadTopView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_card;
      ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tv_electrovalency;
      TextView tvElectrovalency = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrovalency == null) {
        break missingId;
      }

      id = R.id.tv_electrovalency_unit;
      TextView tvElectrovalencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrovalencyUnit == null) {
        break missingId;
      }

      // The cast applies to the outer root only; if the layout's root is not a ConstraintLayout it
      // throws ClassCastException.
      return new DeviceSavingsAmountActivityBinding((ConstraintLayout) rootView, recyclerView, title,
          topCard, tvElectrovalency, tvElectrovalencyUnit);
    }
    // id still holds the failed lookup, for example R.id.tv_electrovalency_unit, and
    // getResourceName turns it into the package:id/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

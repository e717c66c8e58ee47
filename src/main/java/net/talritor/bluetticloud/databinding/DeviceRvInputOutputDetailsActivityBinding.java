/*
 * Holds the inflated device_rv_input_output_details_activity layout together with direct
 * references to its LinearLayoutCompat root and five child views: three DevicePhaseItemView rows,
 * a RecyclerView and a HeadTopView. Both inflate overloads end in bind, and bind can also be
 * called on a view tree that already exists. bind looks up every child once, so later access is a
 * plain field read. If any id is absent it fails at once with a NullPointerException that names
 * the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DevicePhaseItemView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceRvInputOutputDetailsActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its concrete
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DevicePhaseItemView itemInputAc;

  @NonNull
  public final DevicePhaseItemView itemInputPv1;

  @NonNull
  public final DevicePhaseItemView itemInputPv2;

  @NonNull
  public final RecyclerView rvOutputAc;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only references it has
   * already checked for null.
   */
  private DeviceRvInputOutputDetailsActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DevicePhaseItemView itemInputAc, @NonNull DevicePhaseItemView itemInputPv1,
      @NonNull DevicePhaseItemView itemInputPv2, @NonNull RecyclerView rvOutputAc,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.itemInputAc = itemInputAc;
    this.itemInputPv1 = itemInputPv1;
    this.itemInputPv2 = itemInputPv2;
    this.rvOutputAc = rvOutputAc;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvInputOutputDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvInputOutputDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.device_rv_input_output_details_activity, parent, false);
    // Attachment happens here instead of inside LayoutInflater; if attachToParent is true and
    // parent is null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in a fixed order: item_input_ac, item_input_pv1, item_input_pv2,
   * rv_output_ac, title_bar. Only the first missing one is reported, so if both item_input_pv1 and
   * title_bar are absent, the message names item_input_pv1.
   */
  @NonNull
  public static DeviceRvInputOutputDetailsActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_input_ac;
      DevicePhaseItemView itemInputAc = ViewBindings.findChildViewById(rootView, id);
      if (itemInputAc == null) {
        break missingId;
      }

      id = R.id.item_input_pv1;
      DevicePhaseItemView itemInputPv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemInputPv1 == null) {
        break missingId;
      }

      id = R.id.item_input_pv2;
      DevicePhaseItemView itemInputPv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemInputPv2 == null) {
        break missingId;
      }

      id = R.id.rv_output_ac;
      RecyclerView rvOutputAc = ViewBindings.findChildViewById(rootView, id);
      if (rvOutputAc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DeviceRvInputOutputDetailsActivityBinding((LinearLayoutCompat) rootView,
          itemInputAc, itemInputPv1, itemInputPv2, rvOutputAc, titleBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

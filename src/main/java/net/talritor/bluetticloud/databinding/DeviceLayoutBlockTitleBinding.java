/*
 * Binds the device_layout_block_title layout, a ConstraintLayout root with a TextView (tvTitle)
 * and a plain View (view). inflate inflates the layout detached, adds it to the parent only on
 * request, and passes the root to bind. bind finds the two children by ID in order and stops with
 * an exception naming the first one missing.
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

import net.talritor.bluetticloud.R;

public final class DeviceLayoutBlockTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get none of a subclass's methods without casting it themselves.
   */
  @NonNull
  public final View view;

  private DeviceLayoutBlockTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens separately
    // below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_layout_block_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_title is checked before view, so a root missing both reports tv_title. A root that is not a
   * ConstraintLayout passes both lookups and then fails the cast at construction.
   */
  @NonNull
  public static DeviceLayoutBlockTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DeviceLayoutBlockTitleBinding((ConstraintLayout) rootView, tvTitle, view);
    }
    // For example, if tv_title is found and view is not, id is R.id.view and the exception message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

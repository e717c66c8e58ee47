/*
 * Binds the device_layout_slip_line_view layout: a background line and four text views labelled
 * top, bottom, max and min under a ConstraintLayout root. inflate creates the view tree and passes
 * its root to bind. bind can also wrap an already inflated root. bind looks up five children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so every field
 * of a returned binding is set.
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

public final class DeviceLayoutSlipLineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLine;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTop;

  private DeviceLayoutSlipLineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgLine, @NonNull TextView tvBottom, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.tvBottom = tvBottom;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutSlipLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutSlipLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind casts to
    // ConstraintLayout. When attachToParent is true, the view is added afterward and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.device_layout_slip_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutSlipLineViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search so that, after a break, it names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.bg_line;
      View bgLine = ViewBindings.findChildViewById(rootView, id);
      if (bgLine == null) {
        break missingId;
      }

      // Two ids in this layout, tvBottom and tvTop, are camel case while the others use
      // underscores. A renamed id in the layout must match exactly, or bind throws here.
      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DeviceLayoutSlipLineViewBinding((ConstraintLayout) rootView, bgLine, tvBottom,
          tvMax, tvMin, tvTop);
    }
    // Builds the error from the resource name of the id that failed, for example the name for
    // tv_min if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

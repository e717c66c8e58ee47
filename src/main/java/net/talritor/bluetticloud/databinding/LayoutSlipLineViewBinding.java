/*
 * Wraps the slip-line layout, giving typed access to a background line and four labels: top,
 * bottom, min and max. inflate creates the view tree without attaching it, optionally adds it to a
 * parent, then passes it to bind. bind resolves every child by id and either returns the complete
 * binding or throws on the first child that is absent.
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

public final class LayoutSlipLineViewBinding implements ViewBinding {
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

  private LayoutSlipLineViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLine,
      @NonNull TextView tvBottom, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvTop) {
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
  public static LayoutSlipLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlipLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take that parent's layout
    // params, while the explicit addView below decides attachment. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_slip_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlipLineViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one breaks out with id naming it. Only that
    // one view is reported, even if several are absent.
    missingId: {
      id = R.id.bg_line;
      View bgLine = rootView.findViewById(id);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutSlipLineViewBinding((ConstraintLayout) rootView, bgLine, tvBottom, tvMax,
          tvMin, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

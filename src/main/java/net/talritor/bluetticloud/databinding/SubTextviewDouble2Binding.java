package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Inflates or wraps the sub_textview_double2 layout and exposes its FrameLayout root with two
 * required children, bottomline and tvLeft. bind finds both by ID and either returns the binding
 * or throws with the resource name of the first one missing.
 */
public final class SubTextviewDouble2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomline;

  @NonNull
  public final TextView tvLeft;

  private SubTextviewDouble2Binding(@NonNull FrameLayout rootView, @NonNull View bottomline,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.bottomline = bottomline;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTextviewDouble2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubTextviewDouble2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.sub_textview_double2, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTextviewDouble2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // bottomline is looked up before tvLeft, so if both are absent the error names bottomline.
      id = R.id.bottomline;
      View bottomline = ViewBindings.findChildViewById(rootView, id);
      if (bottomline == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view's root is not a FrameLayout.
      return new SubTextviewDouble2Binding((FrameLayout) rootView, bottomline, tvLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a key-value row layout into typed fields: a bottom line and three TextViews for title,
 * colon and value. Both inflate overloads pass the inflated root to bind. bind requires every
 * child to be present and reports the first missing id in a NullPointerException. getRoot returns
 * the ConstraintLayout root that bind cast from the given view.
 */
package net.talritor.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.lib_common_ui.R;

public final class LayoutKeyValueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Holds the separator shown between tvTitle and tvValue. bind requires it to be present like
   * every other child.
   */
  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private LayoutKeyValueViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView tvColon, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvColon = tvColon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters only. Attachment happens below, and only when
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_key_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyValueViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      // A missing child ends the labeled block early. id keeps the value that failed, so the
      // message can name it.
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tv_colon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This runs only after all four lookups succeed. If the root is not a ConstraintLayout, it
      // fails here with ClassCastException instead.
      return new LayoutKeyValueViewBinding((ConstraintLayout) rootView, bottomLine, tvColon, tvTitle,
          tvValue);
    }
    // For example, if tv_colon is missing, id equals R.id.tv_colon and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

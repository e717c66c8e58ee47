/*
 * Resolves the two views of the dialog_progress_round layout, a TextView and an
 * XCRoundProgressBar, and holds them with the root LinearLayout; every inflate path ends in bind,
 * which throws if either id is missing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.dialog.XCRoundProgressBar;

public final class DialogProgressRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final XCRoundProgressBar xcRound;

  private DialogProgressRoundBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag,
      @NonNull XCRoundProgressBar xcRound) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.xcRound = xcRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so the method still gets the
    // inflated root back rather than the parent.
    View root = inflater.inflate(R.layout.dialog_progress_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressRoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // tvTag is checked first, so if both views are absent the error names tvTag.
      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.xcRound;
      XCRoundProgressBar xcRound = rootView.findViewById(id);
      if (xcRound == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogProgressRoundBinding((LinearLayout) rootView, tvTag, xcRound);
    }
    // Builds the message from the id left by the check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

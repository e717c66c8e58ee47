/*
 * Binds the adpter_cm_draft layout to typed references for two RoundTextView children and two
 * TextViews, all of them required. inflate builds the tree and hands it to bind. bind looks up
 * each child by ID and throws if any is absent; otherwise it stores them with the root
 * ConstraintLayout in a holder whose fields never change afterwards.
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
import net.talritor.lib_common_ui.textview.RoundTextView;

public final class AdpterCmDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnDel;

  @NonNull
  public final RoundTextView btnEdit;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind once all four children are found, so every stored reference is
   * non-null.
   */
  private AdpterCmDraftBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView btnDel,
      @NonNull RoundTextView btnEdit, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below and only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adpter_cm_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmDraftBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to the ID that failed. For example, if tvText is
    // absent, btnDel and btnEdit are found, tvText is reported, and tvTime is never looked up.
    missingId: {
      id = R.id.btnDel;
      RoundTextView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      RoundTextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is checked only after all four children are
      // found.
      return new AdpterCmDraftBinding((ConstraintLayout) rootView, btnDel, btnEdit, tvText, tvTime);
    }
    // Converts the failed id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

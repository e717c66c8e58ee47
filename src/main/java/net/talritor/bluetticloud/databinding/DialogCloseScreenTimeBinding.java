/*
 * Resolves the views of the dialog_close_screen_time layout: a cancel TextView, a RecyclerView and
 * a title TextView, held with the root ConstraintLayout. Callers get an instance through inflate
 * or bind, and bind returns one only when all three ids are found under the root.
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

import net.talritor.bluetticloud.R;

public final class DialogCloseScreenTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCloseScreenTime;

  @NonNull
  public final TextView tvTitle;

  private DialogCloseScreenTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull RecyclerView rvCloseScreenTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvCloseScreenTime = rvCloseScreenTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseScreenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_close_screen_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseScreenTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so each of these views may sit at any
      // depth below the root.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_close_screen_time;
      RecyclerView rvCloseScreenTime = rootView.findViewById(id);
      if (rvCloseScreenTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCloseScreenTimeBinding((ConstraintLayout) rootView, btnCancel,
          rvCloseScreenTime, tvTitle);
    }
    // Example: a layout without tvTitle passes the first two checks and breaks on the third, so
    // the message ends with the name of tvTitle's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

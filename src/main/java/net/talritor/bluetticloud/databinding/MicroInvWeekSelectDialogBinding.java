/*
 * Inflates the micro_inv_week_select_dialog layout and holds its LinearLayout root plus the
 * rv_week RecyclerView. The inflate overloads delegate to bind, which requires rv_week to be
 * present before calling the private constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class MicroInvWeekSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeek;

  private MicroInvWeekSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeek) {
    this.rootView = rootView;
    this.rvWeek = rvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroInvWeekSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroInvWeekSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView when requested,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.micro_inv_week_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroInvWeekSelectDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    // id is assigned before the lookup so the error path below can name rv_week when it is
    // missing.
    missingId: {
      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though rv_week was
      // found.
      return new MicroInvWeekSelectDialogBinding((LinearLayout) rootView, rvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

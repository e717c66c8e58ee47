/*
 * Inflates the micro_inv_time_settings_item layout and holds its LinearLayout root with two
 * KeyValueVerticalView children, kvv_time_interval and kvv_work_status. inflate creates the tree
 * and passes the root to bind. bind finds both children by id and builds the binding only if both
 * exist; otherwise it throws, naming the missing one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class MicroInvTimeSettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyValueVerticalView kvvTimeInterval;

  @NonNull
  public final KeyValueVerticalView kvvWorkStatus;

  private MicroInvTimeSettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull KeyValueVerticalView kvvTimeInterval,
      @NonNull KeyValueVerticalView kvvWorkStatus) {
    this.rootView = rootView;
    this.kvvTimeInterval = kvvTimeInterval;
    this.kvvWorkStatus = kvvWorkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroInvTimeSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroInvTimeSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, addView attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.micro_inv_time_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroInvTimeSettingsItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.kvv_time_interval;
      KeyValueVerticalView kvvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (kvvTimeInterval == null) {
        break missingId;
      }

      // This step is reached only when kvv_time_interval was found. If kvv_work_status is absent,
      // id now holds its value and the break reports it.
      id = R.id.kvv_work_status;
      KeyValueVerticalView kvvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (kvvWorkStatus == null) {
        break missingId;
      }

      return new MicroInvTimeSettingsItemBinding((LinearLayout) rootView, kvvTimeInterval,
          kvvWorkStatus);
    }
    // If both children are missing, only kvv_time_interval appears in the message, because the
    // first failed lookup stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

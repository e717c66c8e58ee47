/*
 * Gives typed access to the views of the device_connect_transition_activity layout. inflate builds
 * the tree, optionally adds it to a parent and passes the root to bind. bind resolves each
 * required child by id and builds the object through the private constructor, or throws naming the
 * first id not found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceConnectTransitionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvConnFailedTips;

  @NonNull
  public final TextView tvDeviceSn;

  private DeviceConnectTransitionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReconnect, @NonNull HeadTopView titleBar,
      @NonNull TextView tvConnFailedTips, @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.btnReconnect = btnReconnect;
    this.titleBar = titleBar;
    this.tvConnFailedTips = tvConnFailedTips;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached for the caller to place.
   */
  @NonNull
  public static DeviceConnectTransitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectTransitionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it; passing false
    // to the inflater keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.device_connect_transition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a tree missing tv_conn_failed_tips breaks with id set to
   * R.id.tv_conn_failed_tips, so tv_device_sn is never looked up and the message names
   * tv_conn_failed_tips.
   */
  @NonNull
  public static DeviceConnectTransitionActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_reconnect;
      Button btnReconnect = rootView.findViewById(id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_conn_failed_tips;
      TextView tvConnFailedTips = rootView.findViewById(id);
      if (tvConnFailedTips == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // Casting only after all lookups means a root that is not a LinearLayout fails with a
      // ClassCastException even when every id is present.
      return new DeviceConnectTransitionActivityBinding((LinearLayout) rootView, btnReconnect,
          titleBar, tvConnFailedTips, tvDeviceSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

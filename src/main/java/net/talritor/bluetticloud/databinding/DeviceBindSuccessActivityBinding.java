/*
 * Holds typed references to the seven child views of the device_bind_success_activity layout.
 * inflate builds the layout and forwards its root to bind. bind resolves each id in order and
 * throws a NullPointerException naming the first id it cannot find, so every public field of a
 * returned object is non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBindSuccessActivityBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetupWifi;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  private DeviceBindSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetupWifi, @NonNull Button btnSkip, @NonNull HeadTopView headTopView,
      @NonNull TextView tvCongratulations, @NonNull TextView tvMsg1, @NonNull TextView tvMsg2,
      @NonNull TextView tvMsg3) {
    this.rootView = rootView;
    this.btnSetupWifi = btnSetupWifi;
    this.btnSkip = btnSkip;
    this.headTopView = headTopView;
    this.tvCongratulations = tvCongratulations;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBindSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBindSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root, not the parent, and bind always
    // receives the view that is cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.device_bind_success_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBindSuccessActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the error path with id left at that lookup. Views after it
    // are not searched, so only the first absent id is reported.
    missingId: {
      id = R.id.btn_setup_wifi;
      Button btnSetupWifi = rootView.findViewById(id);
      if (btnSetupWifi == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = rootView.findViewById(id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvMsg1;
      TextView tvMsg1 = rootView.findViewById(id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tvMsg2;
      TextView tvMsg2 = rootView.findViewById(id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tvMsg3;
      TextView tvMsg3 = rootView.findViewById(id);
      if (tvMsg3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new DeviceBindSuccessActivityBinding((ConstraintLayout) rootView, btnSetupWifi,
          btnSkip, headTopView, tvCongratulations, tvMsg1, tvMsg2, tvMsg3);
    }
    // Turns the failing id into its resource name for the message. For example, if only the third
    // text view is absent, the message ends in id/tvMsg2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

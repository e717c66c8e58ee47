/*
 * Binds the device_smart_plug_timer_switch_activity layout to four typed views: a button, a
 * LinearLayoutCompat, a RecyclerView and a HeadTopView. inflate creates the tree and hands it to
 * bind. bind checks each id in order and builds the binding through the private constructor only
 * when all are present.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSmartPlugTimerSwitchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  /**
   * Named like the ConstraintLayout fields elsewhere but typed LinearLayoutCompat. The field type
   * must match the class in the layout, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clBtn;

  /**
   * The binding holds the RecyclerView only and sets no adapter, so the screen that owns it must
   * supply one.
   */
  @NonNull
  public final RecyclerView rvTimeSwitch;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceSmartPlugTimerSwitchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull LinearLayoutCompat clBtn,
      @NonNull RecyclerView rvTimeSwitch, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clBtn = clBtn;
    this.rvTimeSwitch = rvTimeSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSmartPlugTimerSwitchActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSmartPlugTimerSwitchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.device_smart_plug_timer_switch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSmartPlugTimerSwitchActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // If btn_add is absent the block ends at once with id equal to R.id.btn_add, so later views
      // are not looked up and the error names btn_add.
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      LinearLayoutCompat clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.rv_time_switch;
      RecyclerView rvTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must still be a ConstraintLayout
      // for this cast to pass.
      return new DeviceSmartPlugTimerSwitchActivityBinding((ConstraintLayout) rootView, btnAdd,
          clBtn, rvTimeSwitch, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

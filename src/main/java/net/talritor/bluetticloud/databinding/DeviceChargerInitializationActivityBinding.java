/*
 * Binds the device_charger_initialization_activity layout, whose ConstraintLayout root has one
 * required child, the tool_bar header. bind looks that child up and either returns the binding or
 * throws a NullPointerException naming tool_bar. Both inflate overloads end in bind.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceChargerInitializationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView toolBar;

  private DeviceChargerInitializationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChargerInitializationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargerInitializationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_charger_initialization_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargerInitializationActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept in id.
    int id;
    missingId: {
      // With a single lookup, tool_bar is the only id that can ever be reported as missing.
      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast only after tool_bar is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DeviceChargerInitializationActivityBinding((ConstraintLayout) rootView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

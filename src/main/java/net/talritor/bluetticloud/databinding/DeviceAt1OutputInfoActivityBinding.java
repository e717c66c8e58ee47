/*
 * Binds the device_at1_output_info_activity layout, exposing its RecyclerView rvOutputInfo and
 * HeadTopView titleBar under a ConstraintLayout root. bind resolves both by id and throws a
 * NullPointerException naming the first id not found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceAt1OutputInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOutputInfo;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Only bind constructs this, passing views it has already found.
   */
  private DeviceAt1OutputInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOutputInfo, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.rvOutputInfo = rvOutputInfo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1OutputInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1OutputInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.device_at1_output_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1OutputInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_output_info is checked first; if it is missing, title_bar is not looked up at all.
    missingId: {
      id = R.id.rv_output_info;
      RecyclerView rvOutputInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOutputInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new DeviceAt1OutputInfoActivityBinding((ConstraintLayout) rootView, rvOutputInfo,
          titleBar);
    }
    // id still holds the failed lookup's id, and getResourceName gives its full name, such as one
    // ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

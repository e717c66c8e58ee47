/*
 * Binds the device_muti_time_setting layout: a LinearLayout root holding a HeadTopView and a
 * RecyclerView. inflate inflates the layout detached, adds it to a parent only when asked, then
 * calls bind. bind resolves both children by ID, headTopView first. On the first miss it throws a
 * NullPointerException naming that resource, so a returned binding never has a null field.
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

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceMutiTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final RecyclerView recyclerview;

  private DeviceMutiTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMutiTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMutiTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind sees the layout's own root; attaching happens
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.device_muti_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches the root and its descendants and returns the first view with that
   * ID.
   */
  @NonNull
  public static DeviceMutiTimeSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DeviceMutiTimeSettingBinding((LinearLayout) rootView, headTopView, recyclerview);
    }
    // id is R.id.headTopView if the first lookup failed, otherwise R.id.recyclerview; the message
    // carries the matching resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

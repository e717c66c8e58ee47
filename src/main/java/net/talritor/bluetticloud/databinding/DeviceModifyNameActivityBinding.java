/*
 * Binds the device_modify_name_activity layout: a LinearLayout root with a Button, a ClearEditText
 * and a HeadTopView. inflate inflates the layout, optionally attaches it to a parent, then calls
 * bind. bind finds btn_save, edtValue and headTopView by ID in that order. On the first one not
 * found, it throws a NullPointerException carrying that resource's name, so no instance is ever
 * built with a missing view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.ClearEditText;

/**
 * Holds direct references to the views found in the inflated tree; the binding itself keeps no
 * other state.
 */
public final class DeviceModifyNameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Declared as ClearEditText, so the view found under edtValue must be that type or a subclass,
   * or the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final ClearEditText edtValue;

  @NonNull
  public final HeadTopView headTopView;

  private DeviceModifyNameActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ClearEditText edtValue, @NonNull HeadTopView headTopView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtValue = edtValue;
    this.headTopView = headTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModifyNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModifyNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because attachToRoot is false; a true attachToParent
    // with no parent fails at addView.
    View root = inflater.inflate(R.layout.device_modify_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in a fixed order and each one must succeed before the next runs.
   */
  @NonNull
  public static DeviceModifyNameActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The IDs in this layout mix naming styles: btn_save uses an underscore while edtValue and
      // headTopView do not, and each must match the layout exactly.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtValue;
      ClearEditText edtValue = rootView.findViewById(id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root is cast to LinearLayout here.
      return new DeviceModifyNameActivityBinding((LinearLayout) rootView, btnSave, edtValue,
          headTopView);
    }
    // For example, if btn_save and edtValue are found but headTopView is not, id is
    // R.id.headTopView and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

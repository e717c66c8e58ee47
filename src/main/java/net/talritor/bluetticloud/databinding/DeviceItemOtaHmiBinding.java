/*
 * Gives typed access to the views of the device_item_ota_hmi layout: a download button, a line
 * view, and five text views for two HMI entries and a name. The inflate overloads inflate the
 * layout and hand its root to bind, which can also take a view inflated elsewhere. bind resolves
 * six children by id and stops at the first one missing with a NullPointerException naming it. The
 * root ConstraintLayout is exposed twice, as the private root and as the public parent field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceItemOtaHmiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final View line;

  /**
   * Same object as rootView: bind assigns it from the root rather than searching for it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvHmi1;

  @NonNull
  public final TextView tvHmi2;

  @NonNull
  public final TextView tvHmiName;

  @NonNull
  public final TextView tvVersionHmi1;

  @NonNull
  public final TextView tvVersionHmi2;

  private DeviceItemOtaHmiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull View line,
      @NonNull ConstraintLayout parent, @NonNull TextView tvHmi1, @NonNull TextView tvHmi2,
      @NonNull TextView tvHmiName, @NonNull TextView tvVersionHmi1,
      @NonNull TextView tvVersionHmi2) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.line = line;
    this.parent = parent;
    this.tvHmi1 = tvHmi1;
    this.tvHmi2 = tvHmi2;
    this.tvHmiName = tvHmiName;
    this.tvVersionHmi1 = tvVersionHmi1;
    this.tvVersionHmi2 = tvVersionHmi2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemOtaHmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemOtaHmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind then
    // casts; parent is used only for layout params unless attachToParent adds the view. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.device_item_ota_hmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemOtaHmiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because id is set before
    // each search, its value after a break identifies the missing view. For example, if tv_hmi2 is
    // absent, the message names tv_hmi2 even though later views were never checked.
    missingId: {
      id = R.id.btn_download;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this role. This step cannot break out,
      // so id still holds line's id when the search resumes.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_hmi1;
      TextView tvHmi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHmi1 == null) {
        break missingId;
      }

      id = R.id.tv_hmi2;
      TextView tvHmi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHmi2 == null) {
        break missingId;
      }

      id = R.id.tv_hmi_name;
      TextView tvHmiName = ViewBindings.findChildViewById(rootView, id);
      if (tvHmiName == null) {
        break missingId;
      }

      id = R.id.tv_version_hmi1;
      TextView tvVersionHmi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionHmi1 == null) {
        break missingId;
      }

      id = R.id.tv_version_hmi2;
      TextView tvVersionHmi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionHmi2 == null) {
        break missingId;
      }

      return new DeviceItemOtaHmiBinding((ConstraintLayout) rootView, btnDownload, line, parent,
          tvHmi1, tvHmi2, tvHmiName, tvVersionHmi1, tvVersionHmi2);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

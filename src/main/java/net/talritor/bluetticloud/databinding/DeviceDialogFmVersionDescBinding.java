/*
 * Binds the device_dialog_fm_version_desc layout, rooted in a LinearLayoutCompat, to an OK button,
 * a RecyclerView and a title text view. inflate builds the view tree and defers to bind. bind
 * fetches the three views in order and either returns a binding holding all of them or throws,
 * naming the first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogFmVersionDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * The binding only holds this list view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFmVerDesc;

  @NonNull
  public final TextView tvTitle;

  private DeviceDialogFmVersionDescBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnOk, @NonNull RecyclerView rvFmVerDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvFmVerDesc = rvFmVerDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogFmVersionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogFmVersionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the inflater returns the root. addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_fm_version_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogFmVersionDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a missing view, the break carries id out of the block. For example, with btn_ok present
    // but rv_fm_ver_desc absent, the message names rv_fm_ver_desc and tv_title is never looked up.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rv_fm_ver_desc;
      RecyclerView rvFmVerDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvFmVerDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new DeviceDialogFmVersionDescBinding((LinearLayoutCompat) rootView, btnOk,
          rvFmVerDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a screen layout holding a toolbar, two key-value views and a confirm button, all under a
 * ConstraintLayout root. bind resolves the four children by id in a fixed order and throws a
 * NullPointerException that names the first missing one. The inflate overloads only create the
 * view tree and then defer to bind.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class CommSettingsElectricityPriceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final KeyValueVerticalView kvvElectricityPriceExport;

  @NonNull
  public final KeyValueVerticalView kvvElectricityPriceImport;

  @NonNull
  public final HeadTopView toolBar;

  private CommSettingsElectricityPriceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm,
      @NonNull KeyValueVerticalView kvvElectricityPriceExport,
      @NonNull KeyValueVerticalView kvvElectricityPriceImport, @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.kvvElectricityPriceExport = kvvElectricityPriceExport;
    this.kvvElectricityPriceImport = kvvElectricityPriceImport;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommSettingsElectricityPriceActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommSettingsElectricityPriceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself, not the parent
    // the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.comm_settings_electricity_price_activity, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommSettingsElectricityPriceActivityBinding bind(@NonNull View rootView) {
    // Records the id being resolved, so the failure path after the labelled block can name it.
    int id;
    // A break here skips the return, so control reaches the throw only when some lookup returned
    // null.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.kvv_electricity_price_export;
      KeyValueVerticalView kvvElectricityPriceExport = ViewBindings.findChildViewById(rootView, id);
      if (kvvElectricityPriceExport == null) {
        break missingId;
      }

      id = R.id.kvv_electricity_price_import;
      KeyValueVerticalView kvvElectricityPriceImport = ViewBindings.findChildViewById(rootView, id);
      if (kvvElectricityPriceImport == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given anything other than a
      // ConstraintLayout.
      return new CommSettingsElectricityPriceActivityBinding((ConstraintLayout) rootView, btnConfirm,
          kvvElectricityPriceExport, kvvElectricityPriceImport, toolBar);
    }
    // Example: if tool_bar is missing while the other three views exist, id is R.id.tool_bar when
    // the break happens, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the charger_settings_adv_activity layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and throws if any is absent. Only when all are found does it create the object through the
 * private constructor. Callers show getRoot and work with the public fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class ChargerSettingsAdvActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFactoryReset;

  @NonNull
  public final SettingItemView itemSelfAdaptionMode;

  @NonNull
  public final HeadTopView toolBar;

  private ChargerSettingsAdvActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFactoryReset, @NonNull SettingItemView itemSelfAdaptionMode,
      @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.itemSelfAdaptionMode = itemSelfAdaptionMode;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargerSettingsAdvActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargerSettingsAdvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and attaching is done by hand below.
    // So passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.charger_settings_adv_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargerSettingsAdvActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_factory_reset;
      // The generic lookup takes the type of the local it is assigned to. A view with this id but
      // of another class throws ClassCastException instead of returning null.
      AppCompatTextView btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = R.id.item_self_adaption_mode;
      SettingItemView itemSelfAdaptionMode = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfAdaptionMode == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ChargerSettingsAdvActivityBinding((ConstraintLayout) rootView, btnFactoryReset,
          itemSelfAdaptionMode, toolBar);
    }
    // Example: btn_factory_reset is present but item_self_adaption_mode is absent. Then id still
    // holds the second id, and the message ends in a name such as
    // package:id/item_self_adaption_mode. tool_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

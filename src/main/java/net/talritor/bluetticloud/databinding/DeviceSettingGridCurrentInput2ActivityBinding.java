/*
 * Holds direct references to the views of the device_setting_grid_current_input_2_activity layout.
 * These include an AppCompatButton, ConstraintLayout containers, three ConstraintLayout Groups,
 * ten TextViews, several custom views, and a nested binding for the layout_title child. Either
 * inflate overload creates the view tree and hands its root to bind. bind resolves twenty-one ids
 * under that root and either builds the binding or throws NullPointerException naming the first id
 * it could not find. The constructor is private and only bind calls it, so every public field is
 * assigned once and is never null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSettingGridCurrentInput2ActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to ConstraintLayout, so a
   * root of another type fails with ClassCastException, but only after every id lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clCurrentSet;

  @NonNull
  public final ConstraintLayout clNotesDetails;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to each view it references in the
   * layout, so groupNotes1, groupNotes2 and groupOptions can each show or hide their referenced
   * views together.
   */
  @NonNull
  public final Group groupNotes1;

  @NonNull
  public final Group groupNotes2;

  @NonNull
  public final Group groupOptions;

  @NonNull
  public final SettingItemView itemAdv;

  /**
   * Kept as the nested layout's own binding rather than as a View, so its child views are reached
   * through this object.
   */
  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  /**
   * Declared as plain View, so any view class used for this id in the layout satisfies the field.
   */
  @NonNull
  public final View lineNotes;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvNotes1Desc;

  @NonNull
  public final TextView tvNotes1Title;

  @NonNull
  public final TextView tvNotes1Value;

  @NonNull
  public final TextView tvNotes2Desc;

  @NonNull
  public final TextView tvNotes2Title;

  @NonNull
  public final TextView tvNotes2Value;

  @NonNull
  public final TextView tvNotesDetails;

  @NonNull
  public final TextView tvOptions1;

  @NonNull
  public final TextView tvOptions2;

  @NonNull
  public final TextView tvOptions3;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeSetting;

  /**
   * Called only from bind. Arguments match by position, and ten of them share the type TextView,
   * so swapping two in the call still compiles but wires views to the wrong fields.
   */
  private DeviceSettingGridCurrentInput2ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clCurrentSet,
      @NonNull ConstraintLayout clNotesDetails, @NonNull Group groupNotes1,
      @NonNull Group groupNotes2, @NonNull Group groupOptions, @NonNull SettingItemView itemAdv,
      @NonNull DeviceSettingTopLayoutBinding layoutTitle, @NonNull View lineNotes,
      @NonNull HeadTopView titleBar, @NonNull TextView tvNotes1Desc, @NonNull TextView tvNotes1Title,
      @NonNull TextView tvNotes1Value, @NonNull TextView tvNotes2Desc,
      @NonNull TextView tvNotes2Title, @NonNull TextView tvNotes2Value,
      @NonNull TextView tvNotesDetails, @NonNull TextView tvOptions1, @NonNull TextView tvOptions2,
      @NonNull TextView tvOptions3, @NonNull DeviceSettingRangeValueLayout viewRangeSetting) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clCurrentSet = clCurrentSet;
    this.clNotesDetails = clNotesDetails;
    this.groupNotes1 = groupNotes1;
    this.groupNotes2 = groupNotes2;
    this.groupOptions = groupOptions;
    this.itemAdv = itemAdv;
    this.layoutTitle = layoutTitle;
    this.lineNotes = lineNotes;
    this.titleBar = titleBar;
    this.tvNotes1Desc = tvNotes1Desc;
    this.tvNotes1Title = tvNotes1Title;
    this.tvNotes1Value = tvNotes1Value;
    this.tvNotes2Desc = tvNotes2Desc;
    this.tvNotes2Title = tvNotes2Title;
    this.tvNotes2Value = tvNotes2Value;
    this.tvNotesDetails = tvNotesDetails;
    this.tvOptions1 = tvOptions1;
    this.tvOptions2 = tvOptions2;
    this.tvOptions3 = tvOptions3;
    this.viewRangeSetting = viewRangeSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is attached nowhere and the caller must place
   * getRoot() into a view tree itself.
   */
  @NonNull
  public static DeviceSettingGridCurrentInput2ActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingGridCurrentInput2ActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: with true, the inflater would return
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    // parent is still passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.device_setting_grid_current_input_2_activity, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order with ViewBindings.findChildViewById, which searches
   * the root's descendants. A null result breaks out of the labeled block with id still set to the
   * failing id, skipping the return and reaching the throw; ids after it are not looked up.
   */
  @NonNull
  public static DeviceSettingGridCurrentInput2ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so if btn_confirm and any later id are both absent, the exception names
      // btn_confirm.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_current_set;
      ConstraintLayout clCurrentSet = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentSet == null) {
        break missingId;
      }

      id = R.id.cl_notes_details;
      ConstraintLayout clNotesDetails = ViewBindings.findChildViewById(rootView, id);
      if (clNotesDetails == null) {
        break missingId;
      }

      id = R.id.group_notes1;
      Group groupNotes1 = ViewBindings.findChildViewById(rootView, id);
      if (groupNotes1 == null) {
        break missingId;
      }

      id = R.id.group_notes2;
      Group groupNotes2 = ViewBindings.findChildViewById(rootView, id);
      if (groupNotes2 == null) {
        break missingId;
      }

      id = R.id.group_options;
      Group groupOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupOptions == null) {
        break missingId;
      }

      id = R.id.item_adv;
      SettingItemView itemAdv = ViewBindings.findChildViewById(rootView, id);
      if (itemAdv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built at once, before line_notes and the remaining ids are looked
      // up.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.line_notes;
      View lineNotes = ViewBindings.findChildViewById(rootView, id);
      if (lineNotes == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_notes_1_desc;
      TextView tvNotes1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes1Desc == null) {
        break missingId;
      }

      id = R.id.tv_notes_1_title;
      TextView tvNotes1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes1Title == null) {
        break missingId;
      }

      id = R.id.tv_notes_1_value;
      TextView tvNotes1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes1Value == null) {
        break missingId;
      }

      id = R.id.tv_notes_2_desc;
      TextView tvNotes2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes2Desc == null) {
        break missingId;
      }

      id = R.id.tv_notes_2_title;
      TextView tvNotes2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes2Title == null) {
        break missingId;
      }

      id = R.id.tv_notes_2_value;
      TextView tvNotes2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes2Value == null) {
        break missingId;
      }

      id = R.id.tv_notes_details;
      TextView tvNotesDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesDetails == null) {
        break missingId;
      }

      id = R.id.tv_options1;
      TextView tvOptions1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions1 == null) {
        break missingId;
      }

      id = R.id.tv_options2;
      TextView tvOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions2 == null) {
        break missingId;
      }

      id = R.id.tv_options3;
      TextView tvOptions3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions3 == null) {
        break missingId;
      }

      id = R.id.view_range_setting;
      DeviceSettingRangeValueLayout viewRangeSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeSetting == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view.
      return new DeviceSettingGridCurrentInput2ActivityBinding((ConstraintLayout) rootView,
          btnConfirm, clCurrentSet, clNotesDetails, groupNotes1, groupNotes2, groupOptions,
          itemAdv, binding_layoutTitle, lineNotes, titleBar, tvNotes1Desc, tvNotes1Title,
          tvNotes1Value, tvNotes2Desc, tvNotes2Title, tvNotes2Value, tvNotesDetails, tvOptions1,
          tvOptions2, tvOptions3, viewRangeSetting);
    }
    // getResourceName returns the full package:type/entry name, so a missing btn_confirm yields a
    // message ending in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the device_time_setting_activity_v2 layout, so callers
 * read fields instead of repeating id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child in a fixed order and either returns
 * one binding holding all of them or throws, naming the first id it could not find. The root must
 * be a ConstraintLayout, because bind casts it, and getRoot returns that same root for the caller
 * to display or attach.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceTimeScaleView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceTimeSettingActivityV2Binding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot and not exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeleteAll;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final KeyValueVerticalView kvvSelectWeek;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvWeekSettingMsg;

  @NonNull
  public final DeviceTimeScaleView viewTimeScale;

  /**
   * Private, so every instance comes from bind, which calls this only after all nine children were
   * found; no field is ever null.
   */
  private DeviceTimeSettingActivityV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeleteAll, @NonNull AppCompatButton btnDone,
      @NonNull ConstraintLayout clAction, @NonNull KeyValueVerticalView kvvSelectWeek,
      @NonNull RecyclerView recyclerview, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvNotes, @NonNull AppCompatTextView tvWeekSettingMsg,
      @NonNull DeviceTimeScaleView viewTimeScale) {
    this.rootView = rootView;
    this.btnDeleteAll = btnDeleteAll;
    this.btnDone = btnDone;
    this.clAction = clAction;
    this.kvvSelectWeek = kvvSelectWeek;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
    this.tvNotes = tvNotes;
    this.tvWeekSettingMsg = tvWeekSettingMsg;
    this.viewTimeScale = viewTimeScale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static DeviceTimeSettingActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimeSettingActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it create layout params that
    // suit that parent while still returning the layout root itself; attaching, if wanted, happens
    // just below.
    View root = inflater.inflate(R.layout.device_time_setting_activity_v2, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimeSettingActivityV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed; lookups run in field order, so the first missing view
    // is the one reported.
    missingId: {
      id = R.id.btn_delete_all;
      AppCompatButton btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.kvv_select_week;
      KeyValueVerticalView kvvSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (kvvSelectWeek == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_week_setting_msg;
      AppCompatTextView tvWeekSettingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSettingMsg == null) {
        break missingId;
      }

      id = R.id.view_time_scale;
      DeviceTimeScaleView viewTimeScale = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeScale == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DeviceTimeSettingActivityV2Binding((ConstraintLayout) rootView, btnDeleteAll,
          btnDone, clAction, kvvSelectWeek, recyclerview, titleBar, tvNotes, tvWeekSettingMsg,
          viewTimeScale);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // btn_delete_all is found but btn_done is not, id holds R.id.btn_done and the message ends
    // with id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

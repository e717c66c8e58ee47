/*
 * Binds the parallel-pending layout: a confirm button, a tips text view, a CustomVideoView and a
 * HeadTopView header. inflate creates the tree from R.layout.device_parallel_pending_activity and
 * hands the root to bind. bind requires all four children and captures them once in final fields.
 * The binding holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.main.widget.CustomVideoView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceParallelPendingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final CustomVideoView videoDemo;

  @NonNull
  public final HeadTopView viewTitle;

  /**
   * Private, so a binding exists only once bind has found all four views.
   */
  private DeviceParallelPendingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatTextView tvTips,
      @NonNull CustomVideoView videoDemo, @NonNull HeadTopView viewTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvTips = tvTips;
    this.videoDemo = videoDemo;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceParallelPendingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so it never reaches the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceParallelPendingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; whether to attach is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.device_parallel_pending_activity, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, otherwise it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceParallelPendingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.video_demo;
      // The lookup's result is assigned straight to CustomVideoView, so a view with this id but of
      // an unrelated type fails with ClassCastException rather than the missing-view error.
      CustomVideoView videoDemo = ViewBindings.findChildViewById(rootView, id);
      if (videoDemo == null) {
        break missingId;
      }

      id = R.id.view_title;
      HeadTopView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fixes the allowed root type; a different root element fails here
      // even when every child was found.
      return new DeviceParallelPendingActivityBinding((ConstraintLayout) rootView, btnConfirm,
          tvTips, videoDemo, viewTitle);
    }
    // id still holds the failed lookup's id, since each step sets it before searching and the
    // break skips all later steps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

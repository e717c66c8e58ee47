/*
 * Binds the device_at1_soc_threshold_item layout to typed fields. Its root is a ConstraintLayout
 * that holds an image view, a LabelView and three AppCompatTextView fields. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up all five ids in order and builds the
 * binding only when every view exists. Otherwise it throws, naming the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.LabelView;

public final class DeviceAt1SocThresholdItemBinding implements ViewBinding {
  /**
   * Root of the item layout, returned as-is by getRoot. It must be a ConstraintLayout for the cast
   * in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final AppCompatTextView tvEnable;

  @NonNull
  public final AppCompatTextView tvLoadName;

  @NonNull
  public final AppCompatTextView tvSocThreshold;

  private DeviceAt1SocThresholdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull LabelView labelView,
      @NonNull AppCompatTextView tvEnable, @NonNull AppCompatTextView tvLoadName,
      @NonNull AppCompatTextView tvSocThreshold) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.labelView = labelView;
    this.tvEnable = tvEnable;
    this.tvLoadName = tvLoadName;
    this.tvSocThreshold = tvSocThreshold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1SocThresholdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1SocThresholdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. The parent, if any, is used only for layout
    // params, and the following addView attaches it only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.device_at1_soc_threshold_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1SocThresholdItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the view currently being searched for, so the code after the block can
    // report the missing one. For example, if iv_check and label_view are found but tv_enable is
    // not, the exception names tv_enable, and tv_load_name and tv_soc_threshold are not looked up.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      AppCompatTextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_load_name;
      AppCompatTextView tvLoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadName == null) {
        break missingId;
      }

      id = R.id.tv_soc_threshold;
      AppCompatTextView tvSocThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvSocThreshold == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed. The cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new DeviceAt1SocThresholdItemBinding((ConstraintLayout) rootView, ivCheck, labelView,
          tvEnable, tvLoadName, tvSocThreshold);
    }
    // Looks up the full resource name for the failing id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the partner_rv_item_pay layout, exposing a selection image, a nested list under
 * rv_channel_flag and two text views. bind looks up the four children in field order under a
 * ConstraintLayout root and runs the private constructor only once all of them are found.
 * Otherwise a NullPointerException names the first absent ID. The two inflate methods inflate the
 * layout and delegate to bind.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerRvItemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Nested list inside each item; the adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvChannelFlag;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvType;

  private PartnerRvItemPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RecyclerView rvChannelFlag, @NonNull TextView tvTips,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rvChannelFlag = rvChannelFlag;
    this.tvTips = tvTips;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied at inflation.
   */
  @NonNull
  public static PartnerRvItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerRvItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.partner_rv_item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerRvItemPayBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if both rv_channel_flag and tv_type are
    // missing, the message names rv_channel_flag.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.rv_channel_flag;
      RecyclerView rvChannelFlag = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelFlag == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new PartnerRvItemPayBinding((ConstraintLayout) rootView, ivSelected, rvChannelFlag,
          tvTips, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

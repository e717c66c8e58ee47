/*
 * Holds typed references to sixteen views of the device_alarm_solution_activity layout, whose root
 * must be a ConstraintLayout. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each id in alphabetical order and calls the private constructor only when every
 * lookup succeeds. If any id is absent, it throws a NullPointerException naming the first absent
 * one, so a caller either gets a fully populated binding or none.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceAlarmSolutionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomCard and topCard are ConstraintLayouts nested under the outer ConstraintLayout; getRoot
   * returns the outer one, never either card.
   */
  @NonNull
  public final ConstraintLayout bottomCard;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Named title but typed HeadTopView, not a TextView; it is bound to id title.
   */
  @NonNull
  public final HeadTopView title;

  @NonNull
  public final ConstraintLayout topCard;

  /**
   * The text fields use two types. The AppCompatTextView fields need that class or a subclass in
   * the layout. The plain TextView fields, tvAlarm, tvAlarmCode, tvContent, tvSubTitle and tvType,
   * also accept an AppCompatTextView because it extends TextView.
   */
  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAlarmCode;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvDeviceList;

  @NonNull
  public final AppCompatTextView tvDeviceListResolved;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvNotResolved;

  @NonNull
  public final AppCompatTextView tvResolved;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind, once all sixteen lookups are non-null. Many parameters share a type, so
   * the argument order in bind must track this parameter list.
   */
  private DeviceAlarmSolutionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCard, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llContainer, @NonNull HeadTopView title,
      @NonNull ConstraintLayout topCard, @NonNull TextView tvAlarm, @NonNull TextView tvAlarmCode,
      @NonNull AppCompatTextView tvContact, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvDeviceList, @NonNull AppCompatTextView tvDeviceListResolved,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvNotResolved,
      @NonNull AppCompatTextView tvResolved, @NonNull TextView tvSubTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.title = title;
    this.topCard = topCard;
    this.tvAlarm = tvAlarm;
    this.tvAlarmCode = tvAlarmCode;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
    this.tvDeviceList = tvDeviceList;
    this.tvDeviceListResolved = tvDeviceListResolved;
    this.tvFeedback = tvFeedback;
    this.tvNotResolved = tvNotResolved;
    this.tvResolved = tvResolved;
    this.tvSubTitle = tvSubTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAlarmSolutionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DeviceAlarmSolutionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated view itself; a non-null parent
    // still provides the root's layout params.
    View root = inflater.inflate(R.layout.device_alarm_solution_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachToParent was true, root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DeviceAlarmSolutionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; the
    // single throw after the block serves every lookup.
    missingId: {
      // The order is alphabetical and stops at the first null. If both tv_type and bottom_card are
      // missing, the message names bottom_card only.
      id = R.id.bottom_card;
      ConstraintLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.title;
      HeadTopView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_card;
      ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_code;
      TextView tvAlarmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCode == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_device_list;
      AppCompatTextView tvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_device_list_resolved;
      AppCompatTextView tvDeviceListResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceListResolved == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_not_resolved;
      AppCompatTextView tvNotResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvNotResolved == null) {
        break missingId;
      }

      id = R.id.tv_resolved;
      AppCompatTextView tvResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvResolved == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Nothing earlier checks rootView's own type, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DeviceAlarmSolutionActivityBinding((ConstraintLayout) rootView, bottomCard, ivIcon,
          llContainer, title, topCard, tvAlarm, tvAlarmCode, tvContact, tvContent, tvDeviceList,
          tvDeviceListResolved, tvFeedback, tvNotResolved, tvResolved, tvSubTitle, tvType);
    }
    // getResourceName gives the full package:id/name of the failing id, so the message identifies
    // the layout element by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for the item_message_center layout, exposing nine of its views by id. These are
 * three ImageViews (ivHardware, ivRedDot, ivTypeTag), the LinearLayout llContent and five
 * TextViews (rightMenu, tvMsgContent, tvMsgDate, tvMsgTitle, tvMsgTypeName). All nine fields are
 * final and set once by the protected constructor that a concrete binding calls. The static
 * inflate and bind overloads hand off to ViewDataBinding, which resolves the concrete class
 * registered for R.layout.item_message_center. The non-deprecated overloads only supply
 * DataBindingUtil's default component.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHardware;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivTypeTag;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView rightMenu;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvMsgTypeName;

  protected ItemMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHardware, ImageView ivRedDot, ImageView ivTypeTag, LinearLayout llContent,
      TextView rightMenu, TextView tvMsgContent, TextView tvMsgDate, TextView tvMsgTitle,
      TextView tvMsgTypeName) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHardware = ivHardware;
    this.ivRedDot = ivRedDot;
    this.ivTypeTag = ivTypeTag;
    this.llContent = llContent;
    this.rightMenu = rightMenu;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgDate = tvMsgDate;
    this.tvMsgTitle = tvMsgTitle;
    // Assignment order does not matter; each field just takes the argument of the same name.
    this.tvMsgTypeName = tvMsgTypeName;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false keeps it detached, while root, if given,
    // still supplies layout parameters.
    return ViewDataBinding.<ItemMessageCenterBinding>inflateInternal(inflater, R.layout.item_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemMessageCenterBinding>inflateInternal(inflater, R.layout.item_message_center, null, false, component);
  }

  public static ItemMessageCenterBinding bind(@NonNull View view) {
    // Uses the default component, the same as the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_message_center layout; the cast relies on that layout's
    // binding being this type.
    return (ItemMessageCenterBinding)bind(component, view, R.layout.item_message_center);
  }
}

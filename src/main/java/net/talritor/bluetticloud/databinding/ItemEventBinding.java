/*
 * Typed holder for the item_event layout, exposing its one KeyValueVerticalView, kvv_event, plus
 * static factories that either inflate the layout or attach to a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding's shared code, which picks the concrete
 * binding class registered for R.layout.item_event. The non-deprecated overloads only fill in
 * DataBindingUtil's default component.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public abstract class ItemEventBinding extends ViewDataBinding {
  @NonNull
  public final KeyValueVerticalView kvvEvent;

  protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyValueVerticalView kvvEvent) {
    // _localFieldCount is how many observable fields the subclass watches; ItemEventBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the view is fixed for the binding's whole life.
    this.kvvEvent = kvvEvent;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false it stays detached, and
    // root, if given, only supplies layout parameters.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemEventBinding>inflateInternal(inflater, R.layout.item_event, null, false, component);
  }

  public static ItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_event layout; the cast relies on that layout's binding
    // being an ItemEventBinding.
    return (ItemEventBinding)bind(component, view, R.layout.item_event);
  }
}

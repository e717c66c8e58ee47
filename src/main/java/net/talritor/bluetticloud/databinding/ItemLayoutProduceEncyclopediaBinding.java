/*
 * Typed holder for the item_layout_produce_encyclopedia layout, exposing the ImageView iv_type and
 * the TextView tv_title. Both fields are final and set once by the protected constructor. The
 * static inflate and bind overloads defer to ViewDataBinding, which resolves the concrete class
 * for R.layout.item_layout_produce_encyclopedia. The non-deprecated overloads only add
 * DataBindingUtil's default component.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemLayoutProduceEncyclopediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTitle;

  protected ItemLayoutProduceEncyclopediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivType, TextView tvTitle) {
    // _localFieldCount is the number of observable fields watched by the subclass;
    // ItemLayoutProduceEncyclopediaBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLayoutProduceEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the next overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutProduceEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false leaves it detached, and root, if given,
    // only provides layout parameters.
    return ViewDataBinding.<ItemLayoutProduceEncyclopediaBinding>inflateInternal(inflater, R.layout.item_layout_produce_encyclopedia, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutProduceEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutProduceEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is returned detached.
    return ViewDataBinding.<ItemLayoutProduceEncyclopediaBinding>inflateInternal(inflater, R.layout.item_layout_produce_encyclopedia, null, false, component);
  }

  public static ItemLayoutProduceEncyclopediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutProduceEncyclopediaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_layout_produce_encyclopedia layout, or the cast fails.
    return (ItemLayoutProduceEncyclopediaBinding)bind(component, view, R.layout.item_layout_produce_encyclopedia);
  }
}

/*
 * Typed holder for the item_guide_video_product layout, whose one exposed view is the
 * AppCompatButton btn_product. The protected constructor fixes that field once. The static inflate
 * and bind overloads hand off to ViewDataBinding, which picks the concrete class for
 * R.layout.item_guide_video_product. The non-deprecated overloads just supply DataBindingUtil's
 * default component.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemGuideVideoProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnProduct;

  protected ItemGuideVideoProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnProduct) {
    // _localFieldCount counts the observable fields the subclass watches;
    // ItemGuideVideoProductBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProduct = btnProduct;
  }

  @NonNull
  public static ItemGuideVideoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuideVideoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false leaves it detached, with root, if given,
    // only supplying layout parameters.
    return ViewDataBinding.<ItemGuideVideoProductBinding>inflateInternal(inflater, R.layout.item_guide_video_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuideVideoProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuideVideoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is returned detached.
    return ViewDataBinding.<ItemGuideVideoProductBinding>inflateInternal(inflater, R.layout.item_guide_video_product, null, false, component);
  }

  public static ItemGuideVideoProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideVideoProductBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_guide_video_product layout for the cast to hold.
    return (ItemGuideVideoProductBinding)bind(component, view, R.layout.item_guide_video_product);
  }
}

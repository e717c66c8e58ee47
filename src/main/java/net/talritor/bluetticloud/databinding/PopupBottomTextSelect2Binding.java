/*
 * Declares the data-binding base for the popup_bottom_text_select2 layout, exposing btnConfirm,
 * ibClose, rvOptions and tvTitle as final fields set by the protected constructor. Unlike the
 * view-binding classes beside it, it extends ViewDataBinding and is abstract. Instances come from
 * ViewDataBinding's inflateInternal and bind helpers, keyed by the layout id. The overloads
 * without a component argument forward to the deprecated ones, supplying
 * DataBindingUtil.getDefaultComponent().
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;

public abstract class PopupBottomTextSelect2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvTitle;

  protected PopupBottomTextSelect2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageButton ibClose, RecyclerView rvOptions, TextView tvTitle) {
    // _bindingComponent, _root and _localFieldCount are handed to ViewDataBinding unchanged; this
    // class keeps only the four view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ibClose = ibClose;
    this.rvOptions = rvOptions;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupBottomTextSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupBottomTextSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so here the inflater itself decides whether the new tree
    // is added to root.
    return ViewDataBinding.<PopupBottomTextSelect2Binding>inflateInternal(inflater, R.layout.popup_bottom_text_select2, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBottomTextSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupBottomTextSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent overload passes null and false, so the layout is inflated detached and without
    // parent layout params.
    return ViewDataBinding.<PopupBottomTextSelect2Binding>inflateInternal(inflater, R.layout.popup_bottom_text_select2, null, false, component);
  }

  @NonNull
  public static PopupBottomTextSelect2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBottomTextSelect2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the given layout id. The cast assumes the view was
    // inflated from popup_bottom_text_select2.
    return (PopupBottomTextSelect2Binding)bind(component, view, R.layout.popup_bottom_text_select2);
  }
}

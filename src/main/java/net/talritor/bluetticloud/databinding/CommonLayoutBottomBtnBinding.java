/*
 * Wraps the common_layout_bottom_btn layout, a ConstraintLayout holding one AppCompatButton.
 * inflate loads the layout and hands the root to bind. bind finds btn_bottom and builds the
 * holder, or throws a NullPointerException naming the id when the button is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommonLayoutBottomBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBottom;

  private CommonLayoutBottomBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBottom) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The child is attached by hand after inflating, so bind always receives the layout's own root
    // rather than the parent. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.common_layout_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutBottomBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_bottom;
      // The lookup returns whatever type the variable asks for. A view with this id but of another
      // type fails with ClassCastException here.
      AppCompatButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      return new CommonLayoutBottomBtnBinding((ConstraintLayout) rootView, btnBottom);
    }
    // The message carries the full resource name, for example package:id/btn_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

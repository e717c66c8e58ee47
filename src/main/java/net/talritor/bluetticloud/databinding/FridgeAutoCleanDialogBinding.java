/*
 * Holds the views of the fridge auto-clean dialog layout: the root LinearLayoutCompat, the confirm
 * button and the nested title block. Both inflate overloads end in bind, which looks up each
 * required child by id and either builds the holder or throws with the name of the first view it
 * could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class FridgeAutoCleanDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Built by DialogTitleLayoutBinding.bind from the view with id title, so the title block's own
   * children are checked there and can also make bind fail.
   */
  @NonNull
  public final DialogTitleLayoutBinding title;

  private FridgeAutoCleanDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull DialogTitleLayoutBinding title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FridgeAutoCleanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FridgeAutoCleanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use the parent's layout params
    // without adding the view; it is attached just below only when requested.
    View root = inflater.inflate(R.layout.fridge_auto_clean_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FridgeAutoCleanDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first missing view;
    // for example, with btn_confirm found but title absent, the message names title.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      DialogTitleLayoutBinding binding_title = DialogTitleLayoutBinding.bind(title);

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FridgeAutoCleanDialogBinding((LinearLayoutCompat) rootView, btnConfirm,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the mention-user popup layout: a confirm button, a user list RecyclerView and a
 * HeadTopView title bar under a ConstraintLayout root. inflate creates the tree, and bind resolves
 * the three ids in the order btn_confirm, rv_user_content, title_bar. It throws a
 * NullPointerException naming the first one not found, so a returned binding never carries a null
 * view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class LayoutMentionUserPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RecyclerView rvUserContent;

  @NonNull
  public final HeadTopView titleBar;

  private LayoutMentionUserPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull RecyclerView rvUserContent,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvUserContent = rvUserContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMentionUserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller adds the root elsewhere and its XML layout
    // params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMentionUserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; the explicit
    // addView attaches when requested.
    View root = inflater.inflate(R.layout.layout_mention_user_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMentionUserPopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_user_content;
      RecyclerView rvUserContent = ViewBindings.findChildViewById(rootView, id);
      if (rvUserContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title_bar view must be a HeadTopView, or this assignment throws ClassCastException.
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new LayoutMentionUserPopupBinding((ConstraintLayout) rootView, btnConfirm,
          rvUserContent, titleBar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

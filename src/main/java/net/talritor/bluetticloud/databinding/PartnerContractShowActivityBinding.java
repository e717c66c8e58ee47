/*
 * Gives typed access to the four required views of the partner_contract_show_activity layout.
 * inflate builds the tree and passes its root to bind, which looks up each ID in order and throws
 * with the name of the first one it cannot find. getRoot returns the top-level ConstraintLayout
 * for display.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PartnerContractShowActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Typed as ConstraintLayout like the root, but it is a separate view found by ID below the root,
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout pdfContainer;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvContractTitle;

  private PartnerContractShowActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout pdfContainer,
      @NonNull HeadTopView titleBar, @NonNull TextView tvContractTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.pdfContainer = pdfContainer;
    this.titleBar = titleBar;
    this.tvContractTitle = tvContractTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerContractShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only LayoutParams come from the parent during inflation; attaching is done with addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PartnerContractShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_contract_show_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root. Trace: if btn_next and pdf_container are found but title_bar
   * is not, id holds R.id.title_bar at the break and tv_contract_title is never looked up.
   */
  @NonNull
  public static PartnerContractShowActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      ConstraintLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextView tvContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTitle == null) {
        break missingId;
      }

      // A root of another type fails at this cast with a ClassCastException, not with the
      // missing-view message.
      return new PartnerContractShowActivityBinding((ConstraintLayout) rootView, btnNext,
          pdfContainer, titleBar, tvContractTitle);
    }
    // Example for a missing button: "Missing required view with ID:
    // net.talritor.bluetticloud:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

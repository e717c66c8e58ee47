/*
 * Binds the agreement screen, partner_agreement_layout, to a bottom Button, a HeadTopView title
 * bar and a WebView. It also binds the root ConstraintLayout, exposed both through getRoot() and
 * through the public layout field. The inflate overloads build the tree and delegate to bind,
 * which resolves three children by ID and throws for the first one missing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * layout and getRoot() return the same object, so changes made through one are visible through the
 * other.
 */
public final class PartnerAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final WebView webView;

  private PartnerAgreementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomButton, @NonNull ConstraintLayout layout, @NonNull HeadTopView titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.layout = layout;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root that bind
    // expects. Setting attachToParent with a null parent causes a NullPointerException on the next
    // lines.
    View root = inflater.inflate(R.layout.partner_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerAgreementLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_button;
      Button bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      // The layout binding is the root view itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The root alias above performs no lookup, so id moves straight from bottom_button to
      // title_bar.
      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // If this is the only missing view, id holds R.id.webView when the block is left and the
      // message ends in id/webView.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This is the second cast of the same object. A root that is not a ConstraintLayout has
      // already thrown ClassCastException at the layout alias, but only if bottom_button was
      // found, since a missing button breaks out before that cast.
      return new PartnerAgreementLayoutBinding((ConstraintLayout) rootView, bottomButton, layout,
          titleBar, webView);
    }
    // getResourceName expands the stored ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

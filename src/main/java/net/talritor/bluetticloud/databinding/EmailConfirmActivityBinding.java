/*
 * Resolves the views of the email_confirm_activity layout: three TextViews under email,
 * email_confirm_btn and textView5, plus a HeadTopView, all held with the root ConstraintLayout.
 * The inflate methods build the tree and hand it to bind, which can also take a tree inflated
 * elsewhere. bind checks the four ids in order and throws on the first missing one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class EmailConfirmActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailConfirmBtn;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView textView5;

  private EmailConfirmActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView email, @NonNull TextView emailConfirmBtn,
      @NonNull HeadTopView headTopView, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.email = email;
    this.emailConfirmBtn = emailConfirmBtn;
    this.headTopView = headTopView;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's XML layout params are dropped and the caller
    // adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_confirm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailConfirmActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // The stored id is what the error reports: if email is present but email_confirm_btn is not,
      // the break happens with R.id.email_confirm_btn in id.
      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_confirm_btn;
      TextView emailConfirmBtn = rootView.findViewById(id);
      if (emailConfirmBtn == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      return new EmailConfirmActivityBinding((ConstraintLayout) rootView, email, emailConfirmBtn,
          headTopView, textView5);
    }
    // Runs only after a break; the success path returns from inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three views of the user_close_account_result_fail layout: a HeadTopView, a
 * RecyclerView and a TextView. The inflate overloads build the tree and pass it to bind, which
 * finds each view by ID and throws at the first one missing. Only when all three are present does
 * it build an instance whose fields are non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class UserCloseAccountResultFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvMail;

  /**
   * Called only from bind once all three lookups have returned non-null views.
   */
  private UserCloseAccountResultFailBinding(@NonNull LinearLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvMail) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.recyclerview = recyclerview;
    this.tvMail = tvMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCloseAccountResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the code calls addView on it.
   */
  @NonNull
  public static UserCloseAccountResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the returned view is the layout root; attaching
    // is done separately.
    View root = inflater.inflate(R.layout.user_close_account_result_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCloseAccountResultFailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, so a break leaves the missing ID available for the
    // message.
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // If the view with this ID is not a RecyclerView, the assignment throws ClassCastException
      // before the null check.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new UserCloseAccountResultFailBinding((LinearLayout) rootView, headTopView,
          recyclerview, tvMail);
    }
    // Resolves the failed ID to a resource name. A missing tvMail yields a message ending in
    // id/tvMail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

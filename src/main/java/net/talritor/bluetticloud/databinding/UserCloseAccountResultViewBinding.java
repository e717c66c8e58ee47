/*
 * Binds the user_close_account_result_view layout to four typed fields: a button, a HeadTopView
 * and two TextViews. The inflate overloads build the tree and delegate to bind. bind checks each
 * ID in order, throws at the first one missing, and otherwise builds an instance around the
 * LinearLayout root. No field of a returned binding is null, because the private constructor is
 * reached only after every check has passed.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class UserCloseAccountResultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores views that bind has already checked; it is reachable only through bind.
   */
  private UserCloseAccountResultViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull HeadTopView headTopView,
      @NonNull TextView tvAccount, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.headTopView = headTopView;
    this.tvAccount = tvAccount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must attach getRoot itself.
   */
  @NonNull
  public static UserCloseAccountResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCloseAccountResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned even with a parent. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.user_close_account_result_view, parent, false);
    // true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCloseAccountResultViewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the exception; id then holds the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.btn_next;
      // The generic lookup is cast to AppCompatButton. A btn_next view of an unrelated class
      // throws ClassCastException rather than breaking out.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new UserCloseAccountResultViewBinding((LinearLayout) rootView, btnNext, headTopView,
          tvAccount, tvTips);
    }
    // The failed ID is converted to its resource name. A missing tv_tips yields a message ending
    // in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

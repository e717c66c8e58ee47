/*
 * Binds the views of the user_close_account_activity layout to typed fields. The inflate overloads
 * build the tree and pass it to bind. bind looks up ten required child views by ID, stops at the
 * first one that is missing, and otherwise wraps them all, with the LinearLayout root, in a new
 * instance. Since bind is the only caller of the private constructor, no field of a returned
 * binding is null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class UserCloseAccountActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCaptcha;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLineUser;

  /**
   * Stores the views bind has already checked for null; it cannot be called from outside this
   * class.
   */
  private UserCloseAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetCaptcha, @NonNull MaterialButton btnNext, @NonNull EditText edtCode,
      @NonNull HeadTopView headTopView, @NonNull ImageView ivCheck, @NonNull TextView tvAccount,
      @NonNull TextView tvProtocol, @NonNull TextView tvTips1, @NonNull TextView tvType,
      @NonNull View viewLineUser) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnNext = btnNext;
    this.edtCode = edtCode;
    this.headTopView = headTopView;
    this.ivCheck = ivCheck;
    this.tvAccount = tvAccount;
    this.tvProtocol = tvProtocol;
    this.tvTips1 = tvTips1;
    this.tvType = tvType;
    this.viewLineUser = viewLineUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; the caller attaches getRoot itself.
   */
  @NonNull
  public static UserCloseAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCloseAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root even when a parent is
    // given. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.user_close_account_activity, parent, false);
    // true is valid only with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCloseAccountActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception can name the view that failed.
    int id;
    missingId: {
      id = R.id.btn_get_captcha;
      TextView btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This resource entry is spelled edt_Code with a capital C, so a failure here names edt_Code
      // even though the field is edtCode.
      id = R.id.edt_Code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line_user;
      View viewLineUser = ViewBindings.findChildViewById(rootView, id);
      if (viewLineUser == null) {
        break missingId;
      }

      // The ClassCastException from this cast arises when rootView is not a LinearLayout. bind
      // therefore expects the root of this layout.
      return new UserCloseAccountActivityBinding((LinearLayout) rootView, btnGetCaptcha, btnNext,
          edtCode, headTopView, ivCheck, tvAccount, tvProtocol, tvTips1, tvType, viewLineUser);
    }
    // Reached only by a break; the failed ID becomes its package:type/entry name for the message,
    // for example one ending in id/tv_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

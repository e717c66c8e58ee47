/*
 * Binds the views of the user_bind_new_account_activity layout to typed fields, so callers reach
 * each widget without doing their own lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind finds sixteen required child views by ID, checks each for null, and only then
 * calls the private constructor. Because bind is the only caller of that constructor, every public
 * field of a returned instance holds a non-null view. A layout that lacks any of these IDs makes
 * bind throw instead of returning a partial binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class UserBindNewAccountActivityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; it is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCaptchaCode;

  @NonNull
  public final TextView code;

  @NonNull
  public final AppCompatTextView confirm;

  /**
   * edtAccount and etAccount are looked up under separate IDs, so the layout must hold both an
   * EditTextWithTitle and an AppCompatEditText for the account. The same holds for edtCode and
   * etCode.
   */
  @NonNull
  public final EditTextWithTitle edtAccount;

  @NonNull
  public final EditTextWithTitle edtCode;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLineUser;

  /**
   * Only stores its arguments. It is reached only after every lookup in bind has succeeded, so no
   * argument is null here.
   */
  private UserBindNewAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCaptchaCode, @NonNull TextView code,
      @NonNull AppCompatTextView confirm, @NonNull EditTextWithTitle edtAccount,
      @NonNull EditTextWithTitle edtCode, @NonNull AppCompatEditText etAccount,
      @NonNull EditText etCode, @NonNull TextView getCaptcha, @NonNull HeadTopView headTopView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivType, @NonNull TextView tvAccount,
      @NonNull TextView tvCode, @NonNull TextView tvHint, @NonNull TextView tvType,
      @NonNull View viewLineUser) {
    this.rootView = rootView;
    this.btnCaptchaCode = btnCaptchaCode;
    this.code = code;
    this.confirm = confirm;
    this.edtAccount = edtAccount;
    this.edtCode = edtCode;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.getCaptcha = getCaptcha;
    this.headTopView = headTopView;
    this.ivIcon = ivIcon;
    this.ivType = ivType;
    this.tvAccount = tvAccount;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
    this.tvType = tvType;
    this.viewLineUser = viewLineUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * The caller must place getRoot somewhere itself, for example through setContentView.
   */
  @NonNull
  public static UserBindNewAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindNewAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent. A
    // given parent still supplies layout params for that root; attaching is done separately below.
    View root = inflater.inflate(R.layout.user_bind_new_account_activity, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBindNewAccountActivityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // A break out of this block skips the constructor call and falls through to the exception.
    // Reaching the end of the block means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If several IDs are missing,
      // only the first one listed here is reported.
      id = R.id.btn_captcha_code;
      // The generic result is cast to the declared type. A view with this ID but of another class
      // throws ClassCastException instead of reaching the null check.
      TextView btnCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptchaCode == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditTextWithTitle edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditTextWithTitle edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.get_captcha;
      TextView getCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (getCaptcha == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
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

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind needs
      // this layout's root, not any view that happens to hold the same IDs.
      return new UserBindNewAccountActivityBinding((ConstraintLayout) rootView, btnCaptchaCode,
          code, confirm, edtAccount, edtCode, etAccount, etCode, getCaptcha, headTopView, ivIcon,
          ivType, tvAccount, tvCode, tvHint, tvType, viewLineUser);
    }
    // Turns the failed numeric ID into its package:type/entry resource name. For example, a layout
    // lacking tv_hint yields a message ending in id/tv_hint rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

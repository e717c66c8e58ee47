/*
 * Binds the views of the user_email_confirm_activity layout to typed fields so callers skip their
 * own lookups. The two inflate overloads build the view tree and pass it to bind. bind finds
 * sixteen required child views by ID in a fixed order and breaks out at the first null. It builds
 * an instance only when all are found, which means every public field of a returned binding is
 * non-null. Any missing ID ends in an exception that names that ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class UserEmailConfirmActivityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCaptchaCode;

  @NonNull
  public final TextView code;

  @NonNull
  public final AppCompatTextView confirmBtn;

  /**
   * edtAccount and etAccount come from separate IDs, so the layout must contain both; the same
   * holds for edtCode and etCode. Unlike etAccount's lookup type in the bind-new-account binding,
   * etAccount here is a plain EditText.
   */
  @NonNull
  public final EditTextWithTitle edtAccount;

  @NonNull
  public final EditTextWithTitle edtCode;

  @NonNull
  public final TextView email;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLineUser;

  /**
   * Only stores the views. bind calls it after all sixteen lookups succeed, so no argument is
   * null.
   */
  private UserEmailConfirmActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCaptchaCode, @NonNull TextView code,
      @NonNull AppCompatTextView confirmBtn, @NonNull EditTextWithTitle edtAccount,
      @NonNull EditTextWithTitle edtCode, @NonNull TextView email, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull HeadTopView headTopView, @NonNull ImageView ivType,
      @NonNull TextView tvAccount, @NonNull TextView tvCode, @NonNull TextView tvGet,
      @NonNull TextView tvHint, @NonNull TextView tvType, @NonNull View viewLineUser) {
    this.rootView = rootView;
    this.btnCaptchaCode = btnCaptchaCode;
    this.code = code;
    this.confirmBtn = confirmBtn;
    this.edtAccount = edtAccount;
    this.edtCode = edtCode;
    this.email = email;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.headTopView = headTopView;
    this.ivType = ivType;
    this.tvAccount = tvAccount;
    this.tvCode = tvCode;
    this.tvGet = tvGet;
    this.tvHint = tvHint;
    this.tvType = tvType;
    this.viewLineUser = viewLineUser;
  }

  /**
   * Returns the instance bind received, already narrowed to ConstraintLayout by its cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static UserEmailConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEmailConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent. A
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.user_email_confirm_activity, parent, false);
    // Passing true with a null parent fails at addView, so attachment requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEmailConfirmActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the ID that was not found.
    int id;
    // Leaving this block by break skips the constructor and reaches the exception. Falling off its
    // end cannot happen, because the block always returns or breaks.
    missingId: {
      id = R.id.btn_captcha_code;
      // Each lookup casts the generic result to the declared type. A view with this ID but of
      // another class throws ClassCastException instead of reaching the null check.
      TextView btnCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptchaCode == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Checks stop at the first null in this order. If both confirm_btn and tv_get were missing,
      // only confirm_btn would be reported.
      id = R.id.confirm_btn;
      AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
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

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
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

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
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

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new UserEmailConfirmActivityBinding((ConstraintLayout) rootView, btnCaptchaCode, code,
          confirmBtn, edtAccount, edtCode, email, etAccount, etCode, headTopView, ivType, tvAccount,
          tvCode, tvGet, tvHint, tvType, viewLineUser);
    }
    // Turns the failed numeric ID into its package:type/entry name. For example, a layout lacking
    // tv_get gives a message ending in id/tv_get rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

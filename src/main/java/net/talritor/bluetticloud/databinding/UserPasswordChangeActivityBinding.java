/*
 * Gives typed, final references to the views of the password-change layout, so callers reach each
 * checkbox, edit field, titled field, header and save label without their own lookups. Both
 * inflate overloads build the tree from R.layout.user_password_change_activity and pass its root
 * to bind. bind finds fourteen children by id and either returns a filled binding or throws,
 * naming the first missing id. getRoot hands back the same ConstraintLayout root, for
 * setContentView or for adding to a container.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class UserPasswordChangeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbNewPwd;

  @NonNull
  public final AppCompatCheckBox cbNewPwdConfirm;

  @NonNull
  public final AppCompatCheckBox cbOldPwd;

  @NonNull
  public final EditText edtNewPwd;

  @NonNull
  public final EditText edtNewPwdConfirm;

  @NonNull
  public final EditText edtOldPwd;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final EditTextWithTitle newPwd;

  @NonNull
  public final EditTextWithTitle newPwdConfirm;

  @NonNull
  public final EditTextWithTitle oldPwd;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvNewPwd;

  @NonNull
  public final TextView tvNewPwdConfirm;

  @NonNull
  public final TextView tvOldPwd;

  /**
   * Private, so instances come only from bind after all fourteen lookups have succeeded; no field
   * of a returned binding is ever null.
   */
  private UserPasswordChangeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbNewPwd, @NonNull AppCompatCheckBox cbNewPwdConfirm,
      @NonNull AppCompatCheckBox cbOldPwd, @NonNull EditText edtNewPwd,
      @NonNull EditText edtNewPwdConfirm, @NonNull EditText edtOldPwd,
      @NonNull HeadTopView headTopView, @NonNull EditTextWithTitle newPwd,
      @NonNull EditTextWithTitle newPwdConfirm, @NonNull EditTextWithTitle oldPwd,
      @NonNull TextView save, @NonNull TextView tvNewPwd, @NonNull TextView tvNewPwdConfirm,
      @NonNull TextView tvOldPwd) {
    this.rootView = rootView;
    this.cbNewPwd = cbNewPwd;
    this.cbNewPwdConfirm = cbNewPwdConfirm;
    this.cbOldPwd = cbOldPwd;
    this.edtNewPwd = edtNewPwd;
    this.edtNewPwdConfirm = edtNewPwdConfirm;
    this.edtOldPwd = edtOldPwd;
    this.headTopView = headTopView;
    this.newPwd = newPwd;
    this.newPwdConfirm = newPwdConfirm;
    this.oldPwd = oldPwd;
    this.save = save;
    this.tvNewPwd = tvNewPwd;
    this.tvNewPwdConfirm = tvNewPwdConfirm;
    this.tvOldPwd = tvOldPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPasswordChangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot resolve the root's XML layout params against a container,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPasswordChangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params match it, but attachment is left to addView below; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_password_change_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the ids below, whether just inflated or already on
   * screen; lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static UserPasswordChangeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the reported id: if both cb_new_pwd and save are absent, the message
    // names cb_new_pwd because its lookup fails first and the rest never run.
    missingId: {
      id = R.id.cb_new_pwd;
      AppCompatCheckBox cbNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbNewPwd == null) {
        break missingId;
      }

      id = R.id.cb_new_pwd_confirm;
      AppCompatCheckBox cbNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.cb_old_pwd;
      AppCompatCheckBox cbOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbOldPwd == null) {
        break missingId;
      }

      id = R.id.edt_new_pwd;
      EditText edtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPwd == null) {
        break missingId;
      }

      id = R.id.edt_new_pwd_confirm;
      EditText edtNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.edt_old_pwd;
      EditText edtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPwd == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditTextWithTitle newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.new_pwd_confirm;
      EditTextWithTitle newPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPwdConfirm == null) {
        break missingId;
      }

      id = R.id.old_pwd;
      EditTextWithTitle oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd;
      TextView tvNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_confirm;
      TextView tvNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.tv_old_pwd;
      TextView tvOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPwd == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast here is the one point that
      // checks the root's type.
      return new UserPasswordChangeActivityBinding((ConstraintLayout) rootView, cbNewPwd,
          cbNewPwdConfirm, cbOldPwd, edtNewPwd, edtNewPwdConfirm, edtOldPwd, headTopView, newPwd,
          newPwdConfirm, oldPwd, save, tvNewPwd, tvNewPwdConfirm, tvOldPwd);
    }
    // Only reachable through a break, so id still holds the id of the failing lookup;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

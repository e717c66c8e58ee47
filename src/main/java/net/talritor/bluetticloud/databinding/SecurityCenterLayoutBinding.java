/*
 * Binds security_center_layout, a ConstraintLayout root with a HeadTopView and four
 * SettingItemView views, into an object with final non-null fields. The inflate overloads inflate
 * the layout detached and delegate to bind. bind finds the five views by id in field order and
 * stops at the first one missing, reporting it by resource name in a NullPointerException.
 * Otherwise it returns the binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class SecurityCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * changePwd, deleteAccount, securityEmail and securityPhone share the SettingItemView type from
   * lib_common_ui. Each of their ids must point at that class in the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SettingItemView changePwd;

  @NonNull
  public final SettingItemView deleteAccount;

  /**
   * R.id.headTopView is also looked up by PartnerApplySecondActivityBinding. Each lookup searches
   * only its own root, so the shared id resolves to a different view in each layout.
   */
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final SettingItemView securityEmail;

  @NonNull
  public final SettingItemView securityPhone;

  private SecurityCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView changePwd, @NonNull SettingItemView deleteAccount,
      @NonNull HeadTopView headTopView, @NonNull SettingItemView securityEmail,
      @NonNull SettingItemView securityPhone) {
    this.rootView = rootView;
    this.changePwd = changePwd;
    this.deleteAccount = deleteAccount;
    this.headTopView = headTopView;
    this.securityEmail = securityEmail;
    this.securityPhone = securityPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.security_center_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityCenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_pwd;
      SettingItemView changePwd = rootView.findViewById(id);
      if (changePwd == null) {
        break missingId;
      }

      id = R.id.delete_account;
      SettingItemView deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.security_email;
      SettingItemView securityEmail = rootView.findViewById(id);
      if (securityEmail == null) {
        break missingId;
      }

      id = R.id.security_phone;
      SettingItemView securityPhone = rootView.findViewById(id);
      if (securityPhone == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. The root cast requires security_center_layout
      // to have a ConstraintLayout top element, or ClassCastException is thrown.
      return new SecurityCenterLayoutBinding((ConstraintLayout) rootView, changePwd, deleteAccount,
          headTopView, securityEmail, securityPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.community_tab_bind_guideline_dialog_content: a LinearLayout root holding four
 * text views, one edit text and a nested LinearLayout. inflate loads the layout and calls bind.
 * bind looks up all six children in field order and constructs the instance only when every one is
 * found. Otherwise it throws, naming the first id it could not find. The instance does not change
 * after construction, so callers read the final public fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityTabBindGuidelineDialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final AppCompatTextView accountTips;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatEditText edtUsername;

  /**
   * The only container among the bound children, apart from the root.
   */
  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final AppCompatTextView usernameTips;

  private CommunityTabBindGuidelineDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView account, @NonNull AppCompatTextView accountTips,
      @NonNull AppCompatTextView content, @NonNull AppCompatEditText edtUsername,
      @NonNull LinearLayout llUsername, @NonNull AppCompatTextView usernameTips) {
    this.rootView = rootView;
    this.account = account;
    this.accountTips = accountTips;
    this.content = content;
    this.edtUsername = edtUsername;
    this.llUsername = llUsername;
    this.usernameTips = usernameTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTabBindGuidelineDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTabBindGuidelineDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_tab_bind_guideline_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTabBindGuidelineDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Six lookups run in this order: account, account_tips, content, edt_username, ll_username,
      // username_tips. If both account_tips and username_tips were absent, the message would name
      // account_tips, since it is checked earlier.
      id = R.id.account;
      AppCompatTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_tips;
      AppCompatTextView accountTips = ViewBindings.findChildViewById(rootView, id);
      if (accountTips == null) {
        break missingId;
      }

      // The content id here resolves to a text view, while the tab dialog binding reads the same
      // id as a LinearLayout. Each binding searches only its own tree, so the shared id does not
      // clash, but a wrong type under it would throw ClassCastException.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edt_username;
      AppCompatEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.username_tips;
      AppCompatTextView usernameTips = ViewBindings.findChildViewById(rootView, id);
      if (usernameTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails for any other type.
      return new CommunityTabBindGuidelineDialogContentBinding((LinearLayout) rootView, account,
          accountTips, content, edtUsername, llUsername, usernameTips);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout whose ConstraintLayout root contains a text view, a button, a LinearLayout
 * content area and an included title block. inflate loads R.layout.community_tab_bind_dialog and
 * goes through the same bind path. bind resolves the four ids in order. The view found under the
 * title id is then wrapped by DialogTitleLayoutBinding.bind, so the title field is a nested
 * binding rooted at that view rather than a plain view. Any absent id stops construction with a
 * NullPointerException that names it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityTabBindDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView; only btnPrimary is an AppCompatButton.
   */
  @NonNull
  public final AppCompatTextView btnNormal;

  @NonNull
  public final AppCompatButton btnPrimary;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding for the included title layout; its own children are reached through it, not
   * through this class.
   */
  @NonNull
  public final DialogTitleLayoutBinding title;

  private CommunityTabBindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNormal, @NonNull AppCompatButton btnPrimary,
      @NonNull LinearLayout content, @NonNull DialogTitleLayoutBinding title) {
    this.rootView = rootView;
    this.btnNormal = btnNormal;
    this.btnPrimary = btnPrimary;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTabBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTabBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; addView below attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_tab_bind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTabBindDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_normal;
      AppCompatTextView btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      AppCompatButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only the included root is needed here; the nested binding
      // resolves what lies inside it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title view itself was found, so a missing title id is reported by this
      // method before the nested bind is reached.
      DialogTitleLayoutBinding binding_title = DialogTitleLayoutBinding.bind(title);

      // The root must be a ConstraintLayout; the cast throws otherwise.
      return new CommunityTabBindDialogBinding((ConstraintLayout) rootView, btnNormal, btnPrimary,
          content, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

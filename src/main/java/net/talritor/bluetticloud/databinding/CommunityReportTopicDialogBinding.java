/*
 * Binds community_report_topic_dialog, a LinearLayout with a header text, a RecyclerView list, a
 * free-text field, a confirm button and an included title block bound through
 * DialogTitleLayoutBinding. bind resolves the children in order and passes the included title's
 * root to the nested bind, so the title's own views are reached through the title field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityReportTopicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatEditText etElse;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * A nested binding rather than a view; its root is the view with the title ID in this layout.
   */
  @NonNull
  public final DialogTitleLayoutBinding title;

  @NonNull
  public final TextView topText;

  private CommunityReportTopicDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPositive, @NonNull AppCompatEditText etElse,
      @NonNull RecyclerView rvItem, @NonNull DialogTitleLayoutBinding title,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.etElse = etElse;
    this.rvItem = rvItem;
    this.title = title;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityReportTopicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityReportTopicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.community_report_topic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityReportTopicDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.et_else;
      AppCompatEditText etElse = ViewBindings.findChildViewById(rootView, id);
      if (etElse == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is fetched as a plain View and passed to the nested bind, which checks the
      // title layout's children and throws its own exception if one is missing.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      DialogTitleLayoutBinding bindtitle = DialogTitleLayoutBinding.bind(title);

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed; a root of
      // another type fails with ClassCastException.
      return new CommunityReportTopicDialogBinding((LinearLayout) rootView, btnPositive, etElse,
          rvItem, bindtitle, topText);
    }
    // Names the first missing view in lookup order. For example, it reports et_else when both
    // et_else and top_text are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

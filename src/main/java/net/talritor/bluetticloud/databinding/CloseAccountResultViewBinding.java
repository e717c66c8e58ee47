/*
 * Inflates or wraps the close-account result layout, holding a next button, a header view and a
 * mail text view under a LinearLayout root. Both inflate overloads feed the new tree to bind. bind
 * looks up each child by ID in a fixed order and either returns a binding with every field set or
 * throws naming the first missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CloseAccountResultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView tvMail;

  private CloseAccountResultViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull HeadTopView headTopView, @NonNull TextView tvMail) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.headTopView = headTopView;
    this.tvMail = tvMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; when attachToParent is true the root is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.close_account_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountResultViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is button, header, mail text; the first null breaks out with id holding
    // that ID for the message below.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      // Only reached when all three lookups returned a view; the root cast requires the layout
      // root to be a LinearLayout.
      return new CloseAccountResultViewBinding((LinearLayout) rootView, btnNext, headTopView,
          tvMail);
    }
    // Lookups use findViewById, which also searches the root itself, so a missing view here means
    // none of the tree carried that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

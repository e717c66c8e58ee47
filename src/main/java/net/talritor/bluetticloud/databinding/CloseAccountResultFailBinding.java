/*
 * Inflates or wraps the layout shown when closing the account fails, holding its header view, a
 * recycler view and a mail text view under a LinearLayout root. inflate creates the tree and
 * passes it to bind, which finds the three children by ID in order and throws on the first one
 * missing, naming its resource. Callers get either a fully populated binding or an exception,
 * never one with null fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CloseAccountResultFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvMail;

  private CloseAccountResultFailBinding(@NonNull LinearLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvMail) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.recyclerview = recyclerview;
    this.tvMail = tvMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the two-argument form is not offered, so attaching always
    // goes through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_account_result_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountResultFailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, recycler view, mail text; a null result breaks here to the throw with id
    // left on the failed ID.
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      // All three children were found; the root is cast to LinearLayout, so a layout with a
      // different root type fails here with ClassCastException.
      return new CloseAccountResultFailBinding((LinearLayout) rootView, headTopView, recyclerview,
          tvMail);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

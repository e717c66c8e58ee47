/*
 * Binds the act_cm_storage layout to its header and its topics list. Both inflate overloads
 * inflate the layout and then call bind. bind finds both views by id, headTopView first, and
 * throws naming the first one absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ActCmStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * Looked up under the rv_topics id, so this id must exist somewhere beneath the root.
   */
  @NonNull
  public final RecyclerView rvTopics;

  private ActCmStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull RecyclerView rvTopics) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.rvTopics = rvTopics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCmStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCmStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; attachToParent decides whether addView runs, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_cm_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCmStorageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.rv_topics;
      RecyclerView rvTopics = rootView.findViewById(id);
      if (rvTopics == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of another class throws a
      // ClassCastException here.
      return new ActCmStorageBinding((ConstraintLayout) rootView, headTopView, rvTopics);
    }
    // id holds R.id.rv_topics if only the list is missing, or R.id.headTopView if the header is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

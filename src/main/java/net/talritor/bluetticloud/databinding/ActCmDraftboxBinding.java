/*
 * Binds the act_cm_draftbox layout: a header view, a list, and an included placeholder whose own
 * holder is built during binding. Both inflate overloads finish in bind, which fails with the name
 * of the first id it cannot find.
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

public final class ActCmDraftboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * This is the binding for the included placeholder, created in bind from the include's root
   * view.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final RecyclerView ryView;

  private ActCmDraftboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull LayoutPlaceHolderViewBinding layoutEmpty,
      @NonNull RecyclerView ryView) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.layoutEmpty = layoutEmpty;
    this.ryView = ryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCmDraftboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is not attached and takes no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCmDraftboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; addView below attaches the root only on request, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.act_cm_draftbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCmDraftboxBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      // Looked up as a plain View and wrapped on the next line. It is checked second, so a missing
      // header is reported before it.
      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.ryView;
      RecyclerView ryView = rootView.findViewById(id);
      if (ryView == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed.
      return new ActCmDraftboxBinding((ConstraintLayout) rootView, headTopView, binding_layoutEmpty,
          ryView);
    }
    // id names whichever lookup broke out, for example R.id.ryView when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

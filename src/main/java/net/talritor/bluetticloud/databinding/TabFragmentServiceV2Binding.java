/*
 * Binds the tab_fragment_service_v2 layout, rooted at a ConstraintLayout, to typed references for
 * four children: a banner, a floating button, a setting list and a nested scroll view. inflate
 * builds the tree and passes its root to bind. bind resolves each child by ID and constructs the
 * binding only if all four are present, throwing otherwise.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.FloatingImageButton;

public final class TabFragmentServiceV2Binding implements ViewBinding {
  /**
   * The root passed to bind. It is returned by getRoot and not otherwise exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FloatingImageButton fabLiveChat;

  @NonNull
  public final RecyclerView rvSettingItems;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field is
   * non-null.
   */
  private TabFragmentServiceV2Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FloatingImageButton fabLiveChat, @NonNull RecyclerView rvSettingItems,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.fabLiveChat = fabLiveChat;
    this.rvSettingItems = rvSettingItems;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentServiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentServiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplied only for layout params, so bind always receives the
    // layout's own root. The optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_fragment_service_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks banner, fab_live_chat, rv_setting_items and scroll_view in that order. The first
   * missing one is named in the NullPointerException, for example
   * net.talritor.bluetticloud:id/scroll_view.
   */
  @NonNull
  public static TabFragmentServiceV2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so on a break it still holds the ID of the view that
      // failed.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fab_live_chat;
      FloatingImageButton fabLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (fabLiveChat == null) {
        break missingId;
      }

      id = R.id.rv_setting_items;
      RecyclerView rvSettingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingItems == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new TabFragmentServiceV2Binding((ConstraintLayout) rootView, banner, fabLiveChat,
          rvSettingItems, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a successful pass returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tab_fragment_me_v2 layout, whose root is a SwipeRefreshLayout, to typed references for
 * its widgets. inflate creates the tree and passes its root to bind. bind resolves nineteen
 * children by ID in a fixed order, wraps one included section in a UserShopAboutLayoutBinding, and
 * reuses the root itself as the swipe-refresh field. Any absent child stops construction with a
 * NullPointerException naming it, so a returned binding always has every field set. The binding
 * holds only references and never changes after construction.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class TabFragmentMeV2Binding implements ViewBinding {
  /**
   * The same object as swipeRefreshLayout, since both come from the one root passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ConstraintLayout clAppVersion;

  @NonNull
  public final ConstraintLayout clBucks;

  /**
   * Holds a nested binding for the section under container_shop rather than the raw view, so that
   * section's children are reached through this field.
   */
  @NonNull
  public final UserShopAboutLayoutBinding containerShop;

  @NonNull
  public final AppCompatImageView ivAppUpdate;

  @NonNull
  public final AppCompatImageView ivAvatarTag;

  @NonNull
  public final AppCompatImageView ivBucksLevel;

  @NonNull
  public final ImageView ivPushMessage;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivVersionNew;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final ProgressBar pbBucks;

  @NonNull
  public final RecyclerView rvSettingItems;

  @NonNull
  public final RecyclerView rvSettingItemsTop;

  /**
   * Refers to the root, not a child. bind sets it by casting rootView and never looks it up by ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvAppVersionTitle;

  @NonNull
  public final AppCompatTextView tvBucks;

  @NonNull
  public final AppCompatTextView tvBucksLevel;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so every instance comes from bind after all its checks have
   * passed.
   */
  private TabFragmentMeV2Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull ConstraintLayout clAppVersion,
      @NonNull ConstraintLayout clBucks, @NonNull UserShopAboutLayoutBinding containerShop,
      @NonNull AppCompatImageView ivAppUpdate, @NonNull AppCompatImageView ivAvatarTag,
      @NonNull AppCompatImageView ivBucksLevel, @NonNull ImageView ivPushMessage,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull AppCompatImageView ivVersionNew,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull ProgressBar pbBucks,
      @NonNull RecyclerView rvSettingItems, @NonNull RecyclerView rvSettingItemsTop,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvAppVersion,
      @NonNull AppCompatTextView tvAppVersionTitle, @NonNull AppCompatTextView tvBucks,
      @NonNull AppCompatTextView tvBucksLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clAppVersion = clAppVersion;
    this.clBucks = clBucks;
    this.containerShop = containerShop;
    this.ivAppUpdate = ivAppUpdate;
    this.ivAvatarTag = ivAvatarTag;
    this.ivBucksLevel = ivBucksLevel;
    this.ivPushMessage = ivPushMessage;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVersionNew = ivVersionNew;
    this.layoutUserInfo = layoutUserInfo;
    this.pbBucks = pbBucks;
    this.rvSettingItems = rvSettingItems;
    this.rvSettingItemsTop = rvSettingItemsTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionTitle = tvAppVersionTitle;
    this.tvBucks = tvBucks;
    this.tvBucksLevel = tvBucksLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static TabFragmentMeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentMeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; the false keeps the view detached. With
    // true, inflate would return the parent, and bind would then cast the wrong view to
    // SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.tab_fragment_me_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a SwipeRefreshLayout, and it must contain every ID below among its
   * descendants.
   */
  @NonNull
  public static TabFragmentMeV2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that failed. Lookups
      // follow alphabetical ID order: if btn_update and tv_name are both absent, the message names
      // btn_update.
      id = R.id.btn_update;
      // findChildViewById is generic, so the assignment casts the found view to the declared type.
      // A view of another class under this ID throws ClassCastException rather than taking the
      // missing-view path.
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cl_app_version;
      ConstraintLayout clAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (clAppVersion == null) {
        break missingId;
      }

      id = R.id.cl_bucks;
      ConstraintLayout clBucks = ViewBindings.findChildViewById(rootView, id);
      if (clBucks == null) {
        break missingId;
      }

      id = R.id.container_shop;
      // Fetched as a plain View because it is handed to UserShopAboutLayoutBinding.bind rather
      // than stored directly.
      View containerShop = ViewBindings.findChildViewById(rootView, id);
      if (containerShop == null) {
        break missingId;
      }
      // The nested binding is built as soon as container_shop is found, before the later lookups
      // run. Only this binding, not containerShop, is passed to the constructor.
      UserShopAboutLayoutBinding binding_containerShop = UserShopAboutLayoutBinding.bind(containerShop);

      id = R.id.iv_app_update;
      AppCompatImageView ivAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivAppUpdate == null) {
        break missingId;
      }

      id = R.id.iv_avatar_tag;
      AppCompatImageView ivAvatarTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTag == null) {
        break missingId;
      }

      id = R.id.iv_bucks_level;
      AppCompatImageView ivBucksLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBucksLevel == null) {
        break missingId;
      }

      id = R.id.iv_push_message;
      ImageView ivPushMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivPushMessage == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_version_new;
      AppCompatImageView ivVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionNew == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.pb_bucks;
      ProgressBar pbBucks = ViewBindings.findChildViewById(rootView, id);
      if (pbBucks == null) {
        break missingId;
      }

      id = R.id.rv_setting_items;
      RecyclerView rvSettingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingItems == null) {
        break missingId;
      }

      id = R.id.rv_setting_items_top;
      RecyclerView rvSettingItemsTop = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingItemsTop == null) {
        break missingId;
      }

      // There is no lookup and no update of id here, so the root can never be the view named in
      // the exception. A root of another type fails this cast with ClassCastException instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version_title;
      AppCompatTextView tvAppVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionTitle == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      AppCompatTextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_bucks_level;
      AppCompatTextView tvBucksLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBucksLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView reaches the constructor twice,
      // once as the root and once as swipeRefreshLayout.
      return new TabFragmentMeV2Binding((SwipeRefreshLayout) rootView, btnUpdate, clAppVersion,
          clBucks, binding_containerShop, ivAppUpdate, ivAvatarTag, ivBucksLevel, ivPushMessage,
          ivUserAvatar, ivVersionNew, layoutUserInfo, pbBucks, rvSettingItems, rvSettingItemsTop,
          swipeRefreshLayout, tvAppVersion, tvAppVersionTitle, tvBucks, tvBucksLevel, tvName);
    }
    // getResourceName yields a name such as net.talritor.bluetticloud:id/btn_update, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a full pass returns inside the block. Callers therefore
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

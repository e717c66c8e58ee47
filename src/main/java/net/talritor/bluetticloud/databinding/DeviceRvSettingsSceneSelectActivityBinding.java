/*
 * Binds the device_rv_settings_scene_select_activity layout: a ConstraintLayout root holding a
 * confirm button, three TextView items, a scene ImageView inside a RelativeLayout, a HeadTopView
 * and a title TextView. inflate creates the view tree and passes it to bind. bind resolves all
 * eight children in one fixed order and stores them in final public fields for the caller. If any
 * child is missing, no instance is built; the NullPointerException it throws names the first
 * absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceRvSettingsSceneSelectActivityBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * One of three TextView items on this screen, alongside itemRv and itemYacht; the binding only
   * holds references to them and sets no state.
   */
  @NonNull
  public final TextView itemOffshoreCabin;

  @NonNull
  public final TextView itemRv;

  @NonNull
  public final TextView itemYacht;

  @NonNull
  public final ImageView ivScene;

  /**
   * Stored as its own field, apart from ivScene, so both the RelativeLayout and the ImageView can
   * be reached directly.
   */
  @NonNull
  public final RelativeLayout rlSceneImg;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; every argument comes from a successful lookup in bind, so no field is ever null.
   */
  private DeviceRvSettingsSceneSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextView itemOffshoreCabin,
      @NonNull TextView itemRv, @NonNull TextView itemYacht, @NonNull ImageView ivScene,
      @NonNull RelativeLayout rlSceneImg, @NonNull HeadTopView titleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.itemOffshoreCabin = itemOffshoreCabin;
    this.itemRv = itemRv;
    this.itemYacht = itemYacht;
    this.ivScene = ivScene;
    this.rlSceneImg = rlSceneImg;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvSettingsSceneSelectActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvSettingsSceneSelectActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not parent; parent
    // only provides layout params when it is non-null.
    View root = inflater.inflate(R.layout.device_rv_settings_scene_select_activity, parent, false);
    if (attachToParent) {
      // Manual attachment; a null parent with attachToParent true throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in the order btn_confirm, item_offshore_cabin, item_rv, item_yacht,
   * iv_scene, rl_scene_img, title_bar, tv_title. If iv_scene and tv_title are both missing, the
   * error reports iv_scene, because the block stops at the first failure.
   */
  @NonNull
  public static DeviceRvSettingsSceneSelectActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.item_offshore_cabin;
      TextView itemOffshoreCabin = ViewBindings.findChildViewById(rootView, id);
      if (itemOffshoreCabin == null) {
        break missingId;
      }

      id = R.id.item_rv;
      TextView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.item_yacht;
      TextView itemYacht = ViewBindings.findChildViewById(rootView, id);
      if (itemYacht == null) {
        break missingId;
      }

      id = R.id.iv_scene;
      ImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.rl_scene_img;
      RelativeLayout rlSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (rlSceneImg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with a different root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new DeviceRvSettingsSceneSelectActivityBinding((ConstraintLayout) rootView, btnConfirm,
          itemOffshoreCabin, itemRv, itemYacht, ivScene, rlSceneImg, titleBar, tvTitle);
    }
    // Reached only after a break, with id holding the failed lookup; getResourceName gives its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

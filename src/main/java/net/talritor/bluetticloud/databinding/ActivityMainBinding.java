/*
 * Binds the activity_main layout directly with ViewBindings lookups: bind checks for eight
 * required child views by id and throws if any is absent, and both inflate overloads end in bind.
 * The root ConstraintLayout is exposed twice, as getRoot and as the container field, because the
 * container is the root itself rather than a child found by id. The remaining fields cover two
 * DragFloatingLottieView instances, two tag image views, the bottom navigation bar, a ViewPager2
 * and two AppCompatTextViews.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.DragFloatingLottieView;

/**
 * Final and built only through bind, so every field is known to be present once an instance
 * exists.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns both from the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DragFloatingLottieView ivPopHome;

  @NonNull
  public final AppCompatImageView ivTagService;

  @NonNull
  public final AppCompatImageView ivTagShop;

  @NonNull
  public final BottomNavigationView mainBottomNavView;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final AppCompatTextView tvCommunityNew;

  @NonNull
  public final AppCompatTextView tvHomeRedPoint;

  @NonNull
  public final DragFloatingLottieView viewAnnual;

  /**
   * Private; the argument order must match the call at the end of bind, where rootView and
   * container receive the same view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull DragFloatingLottieView ivPopHome,
      @NonNull AppCompatImageView ivTagService, @NonNull AppCompatImageView ivTagShop,
      @NonNull BottomNavigationView mainBottomNavView, @NonNull ViewPager2 mainViewpager,
      @NonNull AppCompatTextView tvCommunityNew, @NonNull AppCompatTextView tvHomeRedPoint,
      @NonNull DragFloatingLottieView viewAnnual) {
    this.rootView = rootView;
    this.container = container;
    this.ivPopHome = ivPopHome;
    this.ivTagService = ivTagService;
    this.ivTagShop = ivTagShop;
    this.mainBottomNavView = mainBottomNavView;
    this.mainViewpager = mainViewpager;
    this.tvCommunityNew = tvCommunityNew;
    this.tvHomeRedPoint = tvHomeRedPoint;
    this.viewAnnual = viewAnnual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view to pass to setContentView; it is the same instance as container.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so the result passed
    // to bind is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup is needed for the container: it is the root, and the cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The id variable is updated before each lookup so that, on a break, it names the view that
      // was missing; the checks run in this order and stop at the first absent view.
      id = R.id.iv_pop_home;
      DragFloatingLottieView ivPopHome = ViewBindings.findChildViewById(rootView, id);
      if (ivPopHome == null) {
        break missingId;
      }

      id = R.id.iv_tag_service;
      AppCompatImageView ivTagService = ViewBindings.findChildViewById(rootView, id);
      if (ivTagService == null) {
        break missingId;
      }

      id = R.id.iv_tag_shop;
      AppCompatImageView ivTagShop = ViewBindings.findChildViewById(rootView, id);
      if (ivTagShop == null) {
        break missingId;
      }

      id = R.id.main_bottom_nav_view;
      BottomNavigationView mainBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavView == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.tv_community_new;
      AppCompatTextView tvCommunityNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityNew == null) {
        break missingId;
      }

      id = R.id.tv_home_red_point;
      AppCompatTextView tvHomeRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRedPoint == null) {
        break missingId;
      }

      id = R.id.view_annual;
      DragFloatingLottieView viewAnnual = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnual == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, ivPopHome, ivTagService,
          ivTagShop, mainBottomNavView, mainViewpager, tvCommunityNew, tvHomeRedPoint, viewAnnual);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

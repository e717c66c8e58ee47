/*
 * Binds the tab_fragment_home layout, whose root is a ConstraintLayout, to typed references for
 * fourteen of its child views. inflate builds the view tree and passes its root to bind. bind
 * finds each child by ID in a fixed order and builds the binding only when every child is present;
 * otherwise it throws on the first one that is absent. After construction the binding holds only
 * references and never changes, so all view state lives in the widgets themselves.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.FloatingImageButton;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class TabFragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot. Every public field below is found
   * among its descendants by ViewBindings.findChildViewById.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundConstraintLayout clWeather;

  @NonNull
  public final FloatingImageButton fabLiveChat;

  @NonNull
  public final FragmentContainerView homeDeviceFrag;

  @NonNull
  public final AppCompatImageView iconTemperature;

  @NonNull
  public final AppCompatImageView iconWindLevel;

  @NonNull
  public final AppCompatImageView ivAnnualReport;

  @NonNull
  public final AppCompatImageView ivWeatherStatus;

  @NonNull
  public final RecyclerView rvSettingItems;

  /**
   * Here the swipe-refresh widget is a child found by ID, not the root, so it is one of the
   * required lookups and can be the view named in the exception.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvWeatherStatus;

  @NonNull
  public final AppCompatTextView tvWeatherTemperature;

  @NonNull
  public final AppCompatTextView tvWeatherTemperatureRange;

  @NonNull
  public final AppCompatTextView tvWeatherWindLevel;

  /**
   * The constructor is private, so bind is the only path to an instance, and the non-null checks
   * cannot be skipped.
   */
  private TabFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RoundConstraintLayout clWeather, @NonNull FloatingImageButton fabLiveChat,
      @NonNull FragmentContainerView homeDeviceFrag, @NonNull AppCompatImageView iconTemperature,
      @NonNull AppCompatImageView iconWindLevel, @NonNull AppCompatImageView ivAnnualReport,
      @NonNull AppCompatImageView ivWeatherStatus, @NonNull RecyclerView rvSettingItems,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvWeatherStatus,
      @NonNull AppCompatTextView tvWeatherTemperature,
      @NonNull AppCompatTextView tvWeatherTemperatureRange,
      @NonNull AppCompatTextView tvWeatherWindLevel) {
    this.rootView = rootView;
    this.banner = banner;
    this.clWeather = clWeather;
    this.fabLiveChat = fabLiveChat;
    this.homeDeviceFrag = homeDeviceFrag;
    this.iconTemperature = iconTemperature;
    this.iconWindLevel = iconWindLevel;
    this.ivAnnualReport = ivAnnualReport;
    this.ivWeatherStatus = ivWeatherStatus;
    this.rvSettingItems = rvSettingItems;
    this.swipeRefresh = swipeRefresh;
    this.tvWeatherStatus = tvWeatherStatus;
    this.tvWeatherTemperature = tvWeatherTemperature;
    this.tvWeatherTemperatureRange = tvWeatherTemperatureRange;
    this.tvWeatherWindLevel = tvWeatherWindLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static TabFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while the literal false
    // keeps it detached. With true, inflate would return the parent instead, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.tab_fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these IDs, not only one made by inflate. The root itself
   * must be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static TabFragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, and id is reassigned before each one, so after a
      // break it still holds the ID that failed. If cl_weather and tv_weather_status are both
      // absent, the message names cl_weather.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_weather;
      RoundConstraintLayout clWeather = ViewBindings.findChildViewById(rootView, id);
      if (clWeather == null) {
        break missingId;
      }

      id = R.id.fab_live_chat;
      FloatingImageButton fabLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (fabLiveChat == null) {
        break missingId;
      }

      id = R.id.home_device_frag;
      FragmentContainerView homeDeviceFrag = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceFrag == null) {
        break missingId;
      }

      id = R.id.icon_temperature;
      AppCompatImageView iconTemperature = ViewBindings.findChildViewById(rootView, id);
      if (iconTemperature == null) {
        break missingId;
      }

      id = R.id.icon_wind_level;
      AppCompatImageView iconWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconWindLevel == null) {
        break missingId;
      }

      id = R.id.iv_annual_report;
      AppCompatImageView ivAnnualReport = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualReport == null) {
        break missingId;
      }

      id = R.id.iv_weather_status;
      AppCompatImageView ivWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherStatus == null) {
        break missingId;
      }

      id = R.id.rv_setting_items;
      RecyclerView rvSettingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSettingItems == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_weather_status;
      AppCompatTextView tvWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherStatus == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature;
      AppCompatTextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_range;
      AppCompatTextView tvWeatherTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureRange == null) {
        break missingId;
      }

      id = R.id.tv_weather_wind_level;
      AppCompatTextView tvWeatherWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherWindLevel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. A root of any other type than
      // ConstraintLayout fails this cast with ClassCastException.
      return new TabFragmentHomeBinding((ConstraintLayout) rootView, banner, clWeather, fabLiveChat,
          homeDeviceFrag, iconTemperature, iconWindLevel, ivAnnualReport, ivWeatherStatus,
          rvSettingItems, swipeRefresh, tvWeatherStatus, tvWeatherTemperature,
          tvWeatherTemperatureRange, tvWeatherWindLevel);
    }
    // Turns the numeric ID into a readable name such as net.talritor.bluetticloud:id/banner, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since a full pass returns inside the block. Throwing means
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

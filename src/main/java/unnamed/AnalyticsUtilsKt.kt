/*
 * Maps the simple class names of activities and fragments to the screen names sent to analytics.
 * AnalyticsUtils.activityScreenView and fragmentScreenView look a class name up here and log a
 * screen_view event with the matching value as screen_name. A class whose name is not a key is
 * never logged. The JvmName keeps the Java facade class called AnalyticsUtilsKt; without it, Java
 * callers would see AnalyticsUtilsKtKt.
 */
@file:JvmName("AnalyticsUtilsKt")

package unnamed

/**
 * Keys must match class names exactly, with the same case. Several classes share one screen name,
 * so their views are reported together. For example, DeviceConnectionActivityN,
 * DeviceConnHomeActivityV2 and SmartPlugHomeActivity all report device_home_page. The map is
 * read-only, so new screens must be added here.
 */
val ANALYTICS_ACTIVITY_SCREEN_NAME =
    mapOf(
        "StartActivity" to "start_login",
        "LoginActivity" to "login_page",
        "DeviceBindActivity" to "manual_bind",
        "DeviceListActivityV2" to "my_devices",
        "ServiceContactUsActivity" to "contact_us",
        "ServiceUserGuideActivity" to "guidelines",
        "DeviceProductCategoryActivity" to "user_manuals",
        "DeviceProductManualActivity" to "user_manual_detail",
        "FaqActivity" to "faq",
        "AfterSaleInstallActivity" to "installation",
        "AfterSaleApplyActivity" to "maintenance",
        "AfterSaleListActivity" to "progress",
        "DeviceConnectionActivityN" to "device_home_page",
        "DeviceConnHomeActivityV2" to "device_home_page",
        "SmartPlugHomeActivity" to "device_home_page",
        "DeviceFaultActivity" to "alarm_list",
        "DeviceBatteryPackListActivity" to "battery_list",
        "DeviceEnergyStatisticsActivity" to "energy_statistics",
        "DeviceStatisticsPowerActivity" to "power_statistics",
        "DeviceSavingsAmountActivity" to "saving_statistics",
        "DeviceConnSettingsProtocolV1ActivityUI2" to "device_settings",
        "DeviceConnSettingsProtocolV2ActivityUI2" to "device_settings",
        "SmartPlugSettingsActivity" to "device_settings",
        "DeviceAdvSettingsHomeStorageActivity" to "advanced_settings",
        "DeviceAdvSettingsPortablePowerActivity" to "advanced_settings",
        "DeviceSettingsExpertModeActivity" to "professional_settings",
        "DeviceSettingsWorkingModeActivity" to "working_mode_settings",
        "MicroInvWorkingModeActivity" to "working_mode_settings",
        "DeviceSettingsECOActivity" to "eco_settings",
        "DeviceAboutActivity" to "about_device",
        "DeviceSubDeviceListActivity" to "units_list",
        "ChargingPileHomeActivity" to "ev_charger_detail",
        "DCDCInputDetailsActivity" to "charger_detail",
        "CommunityPostDetailActivity" to "life_details",
        "ShopGoodsDetailsActivity" to "app_shop",
        "ShopCheckoutActivity" to "app_shop",
        "ShopBucksActivity" to "points_mall",
        "BucksCouponDetailsActivity" to "points_coupon",
        "CommDataAuthActivity" to "data_authorization_page",
        "ProductEncyclopediaActivity" to "encyclopedia",
    )

/**
 * Only read by fragmentScreenView, so a fragment name placed in the activity map is never found.
 * ShopFragment and ShopHomeWebFragment both report "store".
 */
val ANALYTICS_FRAGMENT_SCREEN_NAME =
    mapOf(
        "HomeFragment" to "home",
        "CommunityFragment" to "forum",
        "ShopFragment" to "store",
        "ShopHomeWebFragment" to "store",
        "ServicesFragmentV2" to "service",
        "FeedbackHomeFragment" to "feedback",
        "FeedbackProductFragment" to "feedback_product",
        "FeedbackLogisticsFragment" to "feedback_shipping",
        "FeedbackServiceFragment" to "feedback_service",
        "FeedbackAppFragment" to "feedback_app",
        "MeFragmentV2" to "me",
        "CommunityHomeFragmentV3" to "community_homepage",
        "CommunityEventFragment" to "event_homepage",
        "CommunityLifestyleFragment" to "life_homepage",
        "CommunityNewsFragment" to "news_homepage",
        "CommunityMessagesFragment" to "message_center",
        "CommunityUserInfoFragment" to "personal_Center",
    )

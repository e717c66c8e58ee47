/*
 * Connects layout resources to their data binding classes. getDataBinder turns a resource id into
 * a dense internal number from 1 to 111 through a sparse table and requires a non-null root tag.
 * It then hands the number to one of three helper switches chosen in blocks of 50, where each case
 * compares the tag with its expected string and either constructs the binding or throws.
 * getLayoutId maps a tag string back to a resource id, and convertBrIdToString reads a one-entry
 * name table. All tables are static, filled once in static initializers and only read afterwards;
 * collectDependencies supplies two further mappers.
 */
package net.talritor.bluetticloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.talritor.bluetticloud.databinding.ActivityApplyOtherInstallerBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityBindingEmailBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityCommunityIdeaBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityCommunityIdeaExplainBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityCommunityNewSearchBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityConfirmInstallerBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityDeviceStatisticsEnergyPowerBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityGuideVideoDetailBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityInstallApplyDetailBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityInstallApplyListBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityInstallBackupPowerTestBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityInstallCustomerGuideBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityInstallOrderBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityInstallProcessBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityInstallerMainBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityLoginByCountryBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityNewInstallBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityNotifySettingBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityPowerStationAddBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityPublishVoteBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityPushMessageCenterBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityPushMessageDetailBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityReversePercentageBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityServiceApplyInstallBindingImpl;
import net.talritor.bluetticloud.databinding.ActivitySettingsElectricityPriceBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityThirdBindBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityUserConfirmInstallerBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityUserInstallApplyBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityUserVideoGuideBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityUserVideoGuideHomeBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVideoGuideSearchBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVoteOtherContentBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppDataStaticsBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppEventDetailBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppEventListBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppHomeBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppPlantActiveDetailBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppPlantApplyBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppPlantDetailBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppPlantListBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppPlantStatusBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppPlantSupportBindingImpl;
import net.talritor.bluetticloud.databinding.ActivityVppStationListBindingImpl;
import net.talritor.bluetticloud.databinding.AfterSalesItemSopInstallerBindingImpl;
import net.talritor.bluetticloud.databinding.DeviceItemEnergyTypeItemDialogBindingImpl;
import net.talritor.bluetticloud.databinding.DialogMarkerViewBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentApplyListBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentCommunityGroupDiscussionBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentCommunityPersonalIdeasBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentCommunitySearchCoCreateBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentCommunitySearchLifeBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentCommunitySearchPostBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentCommunitySearchUserBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentOverviewLayoutBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentPowerStationsLayoutBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentSettingsElectricityPriceIndexBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentSopApplyingBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentSopInstalledBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentSopInstallingBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentSopServiceApplyInfoBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentSopServiceBasicInfoBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentSopServiceSelectInstallerBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentUserInstallRequireBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentUserInstallerApplyBindingImpl;
import net.talritor.bluetticloud.databinding.FragmentVideoGuideBindingImpl;
import net.talritor.bluetticloud.databinding.ItemCommentPictureBindingImpl;
import net.talritor.bluetticloud.databinding.ItemCommunityMentionUserNameBindingImpl;
import net.talritor.bluetticloud.databinding.ItemCommunityVoteOptionBindingImpl;
import net.talritor.bluetticloud.databinding.ItemDeviceEnergyTypeBindingImpl;
import net.talritor.bluetticloud.databinding.ItemDeviceEnergyTypeInnerBindingImpl;
import net.talritor.bluetticloud.databinding.ItemDeviceManagerListBindingImpl;
import net.talritor.bluetticloud.databinding.ItemDevicePvAt1BindingImpl;
import net.talritor.bluetticloud.databinding.ItemDevicePvHa1BindingImpl;
import net.talritor.bluetticloud.databinding.ItemEventBindingImpl;
import net.talritor.bluetticloud.databinding.ItemGuideVideoListBindingImpl;
import net.talritor.bluetticloud.databinding.ItemGuideVideoProductBindingImpl;
import net.talritor.bluetticloud.databinding.ItemLayoutDeviceSetBindingImpl;
import net.talritor.bluetticloud.databinding.ItemLayoutProduceEncyclopediaBindingImpl;
import net.talritor.bluetticloud.databinding.ItemMentionUserBindingImpl;
import net.talritor.bluetticloud.databinding.ItemMessageCenterBindingImpl;
import net.talritor.bluetticloud.databinding.ItemOverloadV2hOrGeneratorBindingImpl;
import net.talritor.bluetticloud.databinding.ItemPanelAcPowerBindingImpl;
import net.talritor.bluetticloud.databinding.ItemPanelDcPowerBindingImpl;
import net.talritor.bluetticloud.databinding.ItemPicBackVisibleBindingImpl;
import net.talritor.bluetticloud.databinding.ItemPublishPostTagsBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSearchCoCreateBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSearchPostBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSearchUserBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSopApplyOtherInstallerBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSopApplyingBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSopContactWayBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSopHasSelectedInstallerBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSopInstalledBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSopInstallingBindingImpl;
import net.talritor.bluetticloud.databinding.ItemSopSelectInstallerBindingImpl;
import net.talritor.bluetticloud.databinding.ItemStationBindingImpl;
import net.talritor.bluetticloud.databinding.ItemThirdAccountBindingImpl;
import net.talritor.bluetticloud.databinding.ItemVideoGuideHomeBindingImpl;
import net.talritor.bluetticloud.databinding.ItemVideoGuideTabBindingImpl;
import net.talritor.bluetticloud.databinding.ItemVideoModelsBindingImpl;
import net.talritor.bluetticloud.databinding.ItemVoteOtherContentBindingImpl;
import net.talritor.bluetticloud.databinding.ItemVppPlantBindingImpl;
import net.talritor.bluetticloud.databinding.LayoutChargingModeSelectionBindingImpl;
import net.talritor.bluetticloud.databinding.LayoutElectricityPriceDetailsSettingBindingImpl;
import net.talritor.bluetticloud.databinding.LayoutElectricityPriceSettingBindingImpl;
import net.talritor.bluetticloud.databinding.LayoutEnergyStatisticsSubBindingImpl;
import net.talritor.bluetticloud.databinding.LayoutItemCoCreateBindingImpl;
import net.talritor.bluetticloud.databinding.LayoutMainProductEncyclopediaBindingImpl;
import net.talritor.bluetticloud.databinding.PopupBottomTextSelect2BindingImpl;
import net.talritor.bluetticloud.databinding.ShopRvItemLogisticsDateBindingImpl;
import net.talritor.bluetticloud.databinding.ShopRvItemLogisticsTimeBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper with no instance fields. Every lookup table is static,
 * so any number of instances share the same read-only data and behave identically. The public
 * overrides are the entry points; the private helpers and the two nested lookup classes exist only
 * to serve them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it
   * does not hold. getDataBinder reads any result above zero as a known layout, so a constant of 0
   * could not be told apart from an unknown resource id.
   */
  private static final int LAYOUT_ACTIVITYAPPLYOTHERINSTALLER = 1;

  /**
   * The constants are numbered contiguously in alphabetical order of layout name, and the number
   * alone decides which helper handles a layout. (n - 1) / 50 picks the helper, so 2 gives (2 - 1)
   * / 50 = 0 and lands in internalGetViewDataBinding0. Inserting a layout in the middle renumbers
   * every later constant and can push an existing case across a block boundary, which then
   * requires moving that case to the other helper.
   */
  private static final int LAYOUT_ACTIVITYBINDINGEMAIL = 2;

  private static final int LAYOUT_ACTIVITYCOMMUNITYIDEA = 3;

  private static final int LAYOUT_ACTIVITYCOMMUNITYIDEAEXPLAIN = 4;

  private static final int LAYOUT_ACTIVITYCOMMUNITYNEWSEARCH = 5;

  private static final int LAYOUT_ACTIVITYCONFIRMINSTALLER = 6;

  private static final int LAYOUT_ACTIVITYDEVICESTATISTICSENERGYPOWER = 7;

  private static final int LAYOUT_ACTIVITYGUIDEVIDEODETAIL = 8;

  private static final int LAYOUT_ACTIVITYINSTALLAPPLYDETAIL = 9;

  private static final int LAYOUT_ACTIVITYINSTALLAPPLYLIST = 10;

  private static final int LAYOUT_ACTIVITYINSTALLBACKUPPOWERTEST = 11;

  private static final int LAYOUT_ACTIVITYINSTALLCUSTOMERGUIDE = 12;

  private static final int LAYOUT_ACTIVITYINSTALLORDER = 13;

  private static final int LAYOUT_ACTIVITYINSTALLPROCESS = 14;

  private static final int LAYOUT_ACTIVITYINSTALLERMAIN = 15;

  private static final int LAYOUT_ACTIVITYLOGINBYCOUNTRY = 16;

  private static final int LAYOUT_ACTIVITYNEWINSTALL = 17;

  private static final int LAYOUT_ACTIVITYNOTIFYSETTING = 18;

  private static final int LAYOUT_ACTIVITYPOWERSTATIONADD = 19;

  private static final int LAYOUT_ACTIVITYPUBLISHVOTE = 20;

  private static final int LAYOUT_ACTIVITYPUSHMESSAGECENTER = 21;

  private static final int LAYOUT_ACTIVITYPUSHMESSAGEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYREVERSEPERCENTAGE = 23;

  private static final int LAYOUT_ACTIVITYSERVICEAPPLYINSTALL = 24;

  private static final int LAYOUT_ACTIVITYSETTINGSELECTRICITYPRICE = 25;

  private static final int LAYOUT_ACTIVITYTHIRDBIND = 26;

  private static final int LAYOUT_ACTIVITYUSERCONFIRMINSTALLER = 27;

  private static final int LAYOUT_ACTIVITYUSERINSTALLAPPLY = 28;

  private static final int LAYOUT_ACTIVITYUSERVIDEOGUIDE = 29;

  private static final int LAYOUT_ACTIVITYUSERVIDEOGUIDEHOME = 30;

  private static final int LAYOUT_ACTIVITYVIDEOGUIDESEARCH = 31;

  private static final int LAYOUT_ACTIVITYVOTEOTHERCONTENT = 32;

  private static final int LAYOUT_ACTIVITYVPPDATASTATICS = 33;

  private static final int LAYOUT_ACTIVITYVPPEVENTDETAIL = 34;

  private static final int LAYOUT_ACTIVITYVPPEVENTLIST = 35;

  /**
   * Constants with a shared stem, such as the run of activity_vpp_ names from 33 to 43, are still
   * independent entries. Nothing in the mapper groups them beyond their consecutive numbers.
   */
  private static final int LAYOUT_ACTIVITYVPPHOME = 36;

  private static final int LAYOUT_ACTIVITYVPPPLANTACTIVEDETAIL = 37;

  private static final int LAYOUT_ACTIVITYVPPPLANTAPPLY = 38;

  private static final int LAYOUT_ACTIVITYVPPPLANTDETAIL = 39;

  private static final int LAYOUT_ACTIVITYVPPPLANTLIST = 40;

  private static final int LAYOUT_ACTIVITYVPPPLANTSTATUS = 41;

  private static final int LAYOUT_ACTIVITYVPPPLANTSUPPORT = 42;

  private static final int LAYOUT_ACTIVITYVPPSTATIONLIST = 43;

  /**
   * Numbers 1 to 43 belong to layouts whose names begin with activity_. From 44 the remaining
   * prefixes follow, still ordered purely by layout name.
   */
  private static final int LAYOUT_AFTERSALESITEMSOPINSTALLER = 44;

  private static final int LAYOUT_DEVICEITEMENERGYTYPEITEMDIALOG = 45;

  private static final int LAYOUT_DIALOGMARKERVIEW = 46;

  /**
   * Layouts whose names start with fragment_ occupy 47 to 65, which places them across the first
   * two helper blocks.
   */
  private static final int LAYOUT_FRAGMENTAPPLYLIST = 47;

  private static final int LAYOUT_FRAGMENTCOMMUNITYGROUPDISCUSSION = 48;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPERSONALIDEAS = 49;

  /**
   * 50 is the last number for the first helper: (50 - 1) / 50 = 0, so its case must stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCHCOCREATE = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so this layout and every constant up to 100 are
   * handled in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCHLIFE = 51;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCHPOST = 52;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCHUSER = 53;

  private static final int LAYOUT_FRAGMENTOVERVIEWLAYOUT = 54;

  private static final int LAYOUT_FRAGMENTPOWERSTATIONSLAYOUT = 55;

  private static final int LAYOUT_FRAGMENTSETTINGSELECTRICITYPRICEINDEX = 56;

  private static final int LAYOUT_FRAGMENTSOPAPPLYING = 57;

  private static final int LAYOUT_FRAGMENTSOPINSTALLED = 58;

  private static final int LAYOUT_FRAGMENTSOPINSTALLING = 59;

  private static final int LAYOUT_FRAGMENTSOPSERVICEAPPLYINFO = 60;

  private static final int LAYOUT_FRAGMENTSOPSERVICEBASICINFO = 61;

  private static final int LAYOUT_FRAGMENTSOPSERVICESELECTINSTALLER = 62;

  private static final int LAYOUT_FRAGMENTUSERINSTALLREQUIRE = 63;

  private static final int LAYOUT_FRAGMENTUSERINSTALLERAPPLY = 64;

  private static final int LAYOUT_FRAGMENTVIDEOGUIDE = 65;

  /**
   * Layouts whose names start with item_ begin here at 66 and run up to 102, spanning the second
   * and third helper blocks.
   */
  private static final int LAYOUT_ITEMCOMMENTPICTURE = 66;

  private static final int LAYOUT_ITEMCOMMUNITYMENTIONUSERNAME = 67;

  private static final int LAYOUT_ITEMCOMMUNITYVOTEOPTION = 68;

  private static final int LAYOUT_ITEMDEVICEENERGYTYPE = 69;

  private static final int LAYOUT_ITEMDEVICEENERGYTYPEINNER = 70;

  private static final int LAYOUT_ITEMDEVICEMANAGERLIST = 71;

  private static final int LAYOUT_ITEMDEVICEPVAT1 = 72;

  private static final int LAYOUT_ITEMDEVICEPVHA1 = 73;

  private static final int LAYOUT_ITEMEVENT = 74;

  private static final int LAYOUT_ITEMGUIDEVIDEOLIST = 75;

  private static final int LAYOUT_ITEMGUIDEVIDEOPRODUCT = 76;

  private static final int LAYOUT_ITEMLAYOUTDEVICESET = 77;

  private static final int LAYOUT_ITEMLAYOUTPRODUCEENCYCLOPEDIA = 78;

  private static final int LAYOUT_ITEMMENTIONUSER = 79;

  private static final int LAYOUT_ITEMMESSAGECENTER = 80;

  private static final int LAYOUT_ITEMOVERLOADV2HORGENERATOR = 81;

  private static final int LAYOUT_ITEMPANELACPOWER = 82;

  private static final int LAYOUT_ITEMPANELDCPOWER = 83;

  private static final int LAYOUT_ITEMPICBACKVISIBLE = 84;

  private static final int LAYOUT_ITEMPUBLISHPOSTTAGS = 85;

  private static final int LAYOUT_ITEMSEARCHCOCREATE = 86;

  private static final int LAYOUT_ITEMSEARCHPOST = 87;

  private static final int LAYOUT_ITEMSEARCHUSER = 88;

  private static final int LAYOUT_ITEMSOPAPPLYOTHERINSTALLER = 89;

  private static final int LAYOUT_ITEMSOPAPPLYING = 90;

  private static final int LAYOUT_ITEMSOPCONTACTWAY = 91;

  private static final int LAYOUT_ITEMSOPHASSELECTEDINSTALLER = 92;

  private static final int LAYOUT_ITEMSOPINSTALLED = 93;

  private static final int LAYOUT_ITEMSOPINSTALLING = 94;

  private static final int LAYOUT_ITEMSOPSELECTINSTALLER = 95;

  private static final int LAYOUT_ITEMSTATION = 96;

  private static final int LAYOUT_ITEMTHIRDACCOUNT = 97;

  private static final int LAYOUT_ITEMVIDEOGUIDEHOME = 98;

  private static final int LAYOUT_ITEMVIDEOGUIDETAB = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1 while 101 gives exactly 2.
   */
  private static final int LAYOUT_ITEMVIDEOMODELS = 100;

  /**
   * From 101 on, cases live in internalGetViewDataBinding2. With 111 layouts that third block
   * holds only 11 entries, and a 151st layout would need a fourth helper plus a new branch in the
   * dispatch switch of getDataBinder.
   */
  private static final int LAYOUT_ITEMVOTEOTHERCONTENT = 101;

  private static final int LAYOUT_ITEMVPPPLANT = 102;

  /**
   * Names beginning with layout_ take 103 to 108; the popup and shop layouts fill the last three
   * numbers.
   */
  private static final int LAYOUT_LAYOUTCHARGINGMODESELECTION = 103;

  private static final int LAYOUT_LAYOUTELECTRICITYPRICEDETAILSSETTING = 104;

  private static final int LAYOUT_LAYOUTELECTRICITYPRICESETTING = 105;

  private static final int LAYOUT_LAYOUTENERGYSTATISTICSSUB = 106;

  private static final int LAYOUT_LAYOUTITEMCOCREATE = 107;

  private static final int LAYOUT_LAYOUTMAINPRODUCTENCYCLOPEDIA = 108;

  private static final int LAYOUT_POPUPBOTTOMTEXTSELECT2 = 109;

  private static final int LAYOUT_SHOPRVITEMLOGISTICSDATE = 110;

  /**
   * 111 is the highest number and also the count of layouts, matching the initial capacities given
   * to the sparse table and to the reverse-lookup map.
   */
  private static final int LAYOUT_SHOPRVITEMLOGISTICSTIME = 111;

  /**
   * Maps a resource id from R.layout (key) to the dense internal number (value). The capacity of
   * 111 equals the number of entries put in the static block, so filling it does not have to grow
   * the backing arrays. A resource id missing from the table reads back as 0 through get(), which
   * getDataBinder treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // Filled once when the class is initialized, before any method can read it. SparseIntArray
    // keeps its keys sorted and answers get() with a binary search, so the order of these puts
    // does not affect lookups; only the key-value pairs matter. If two puts ever used the same
    // key, the later one would overwrite the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_other_installer, LAYOUT_ACTIVITYAPPLYOTHERINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_email, LAYOUT_ACTIVITYBINDINGEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_idea, LAYOUT_ACTIVITYCOMMUNITYIDEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_idea_explain, LAYOUT_ACTIVITYCOMMUNITYIDEAEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_new_search, LAYOUT_ACTIVITYCOMMUNITYNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_installer, LAYOUT_ACTIVITYCONFIRMINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_statistics_energy_power, LAYOUT_ACTIVITYDEVICESTATISTICSENERGYPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_video_detail, LAYOUT_ACTIVITYGUIDEVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_apply_detail, LAYOUT_ACTIVITYINSTALLAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_apply_list, LAYOUT_ACTIVITYINSTALLAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_backup_power_test, LAYOUT_ACTIVITYINSTALLBACKUPPOWERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_customer_guide, LAYOUT_ACTIVITYINSTALLCUSTOMERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_order, LAYOUT_ACTIVITYINSTALLORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_process, LAYOUT_ACTIVITYINSTALLPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_installer_main, LAYOUT_ACTIVITYINSTALLERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_country, LAYOUT_ACTIVITYLOGINBYCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_install, LAYOUT_ACTIVITYNEWINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_setting, LAYOUT_ACTIVITYNOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_station_add, LAYOUT_ACTIVITYPOWERSTATIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_vote, LAYOUT_ACTIVITYPUBLISHVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_message_center, LAYOUT_ACTIVITYPUSHMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_message_detail, LAYOUT_ACTIVITYPUSHMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse_percentage, LAYOUT_ACTIVITYREVERSEPERCENTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_apply_install, LAYOUT_ACTIVITYSERVICEAPPLYINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_electricity_price, LAYOUT_ACTIVITYSETTINGSELECTRICITYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_bind, LAYOUT_ACTIVITYTHIRDBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_confirm_installer, LAYOUT_ACTIVITYUSERCONFIRMINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_install_apply, LAYOUT_ACTIVITYUSERINSTALLAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_video_guide, LAYOUT_ACTIVITYUSERVIDEOGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_video_guide_home, LAYOUT_ACTIVITYUSERVIDEOGUIDEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_guide_search, LAYOUT_ACTIVITYVIDEOGUIDESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vote_other_content, LAYOUT_ACTIVITYVOTEOTHERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_data_statics, LAYOUT_ACTIVITYVPPDATASTATICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_event_detail, LAYOUT_ACTIVITYVPPEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_event_list, LAYOUT_ACTIVITYVPPEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_home, LAYOUT_ACTIVITYVPPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_plant_active_detail, LAYOUT_ACTIVITYVPPPLANTACTIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_plant_apply, LAYOUT_ACTIVITYVPPPLANTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_plant_detail, LAYOUT_ACTIVITYVPPPLANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_plant_list, LAYOUT_ACTIVITYVPPPLANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_plant_status, LAYOUT_ACTIVITYVPPPLANTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_plant_support, LAYOUT_ACTIVITYVPPPLANTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vpp_station_list, LAYOUT_ACTIVITYVPPSTATIONLIST);
    // Each entry pairs a layout with the constant of the same name. That pairing must agree with
    // the case the constant selects and with the tag string registered in InnerLayoutIdLookup; a
    // mismatched pair sends the view to a case that expects another layout's tag, which throws
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_sales_item_sop_installer, LAYOUT_AFTERSALESITEMSOPINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_item_energy_type_item_dialog, LAYOUT_DEVICEITEMENERGYTYPEITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_marker_view, LAYOUT_DIALOGMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_list, LAYOUT_FRAGMENTAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_group_discussion, LAYOUT_FRAGMENTCOMMUNITYGROUPDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_personal_ideas, LAYOUT_FRAGMENTCOMMUNITYPERSONALIDEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search_co_create, LAYOUT_FRAGMENTCOMMUNITYSEARCHCOCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search_life, LAYOUT_FRAGMENTCOMMUNITYSEARCHLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search_post, LAYOUT_FRAGMENTCOMMUNITYSEARCHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search_user, LAYOUT_FRAGMENTCOMMUNITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview_layout, LAYOUT_FRAGMENTOVERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_power_stations_layout, LAYOUT_FRAGMENTPOWERSTATIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_electricity_price_index, LAYOUT_FRAGMENTSETTINGSELECTRICITYPRICEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sop_applying, LAYOUT_FRAGMENTSOPAPPLYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sop_installed, LAYOUT_FRAGMENTSOPINSTALLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sop_installing, LAYOUT_FRAGMENTSOPINSTALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sop_service_apply_info, LAYOUT_FRAGMENTSOPSERVICEAPPLYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sop_service_basic_info, LAYOUT_FRAGMENTSOPSERVICEBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sop_service_select_installer, LAYOUT_FRAGMENTSOPSERVICESELECTINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_install_require, LAYOUT_FRAGMENTUSERINSTALLREQUIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_installer_apply, LAYOUT_FRAGMENTUSERINSTALLERAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_guide, LAYOUT_FRAGMENTVIDEOGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_picture, LAYOUT_ITEMCOMMENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_mention_user_name, LAYOUT_ITEMCOMMUNITYMENTIONUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_vote_option, LAYOUT_ITEMCOMMUNITYVOTEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_energy_type, LAYOUT_ITEMDEVICEENERGYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_energy_type_inner, LAYOUT_ITEMDEVICEENERGYTYPEINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_manager_list, LAYOUT_ITEMDEVICEMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_pv_at1, LAYOUT_ITEMDEVICEPVAT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_pv_ha1, LAYOUT_ITEMDEVICEPVHA1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_video_list, LAYOUT_ITEMGUIDEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_video_product, LAYOUT_ITEMGUIDEVIDEOPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_device_set, LAYOUT_ITEMLAYOUTDEVICESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_produce_encyclopedia, LAYOUT_ITEMLAYOUTPRODUCEENCYCLOPEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mention_user, LAYOUT_ITEMMENTIONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, LAYOUT_ITEMMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overload_v2h_or_generator, LAYOUT_ITEMOVERLOADV2HORGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_panel_ac_power, LAYOUT_ITEMPANELACPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_panel_dc_power, LAYOUT_ITEMPANELDCPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_back_visible, LAYOUT_ITEMPICBACKVISIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_post_tags, LAYOUT_ITEMPUBLISHPOSTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_co_create, LAYOUT_ITEMSEARCHCOCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_post, LAYOUT_ITEMSEARCHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sop_apply_other_installer, LAYOUT_ITEMSOPAPPLYOTHERINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sop_applying, LAYOUT_ITEMSOPAPPLYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sop_contact_way, LAYOUT_ITEMSOPCONTACTWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sop_has_selected_installer, LAYOUT_ITEMSOPHASSELECTEDINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sop_installed, LAYOUT_ITEMSOPINSTALLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sop_installing, LAYOUT_ITEMSOPINSTALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sop_select_installer, LAYOUT_ITEMSOPSELECTINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station, LAYOUT_ITEMSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_third_account, LAYOUT_ITEMTHIRDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_guide_home, LAYOUT_ITEMVIDEOGUIDEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_guide_tab, LAYOUT_ITEMVIDEOGUIDETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_models, LAYOUT_ITEMVIDEOMODELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vote_other_content, LAYOUT_ITEMVOTEOTHERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vpp_plant, LAYOUT_ITEMVPPPLANT);
    // The puts continue in the same alphabetical order as the constants; since every key is a
    // distinct resource id, this ordering has no effect on results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_charging_mode_selection, LAYOUT_LAYOUTCHARGINGMODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_electricity_price_details_setting, LAYOUT_LAYOUTELECTRICITYPRICEDETAILSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_electricity_price_setting, LAYOUT_LAYOUTELECTRICITYPRICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_energy_statistics_sub, LAYOUT_LAYOUTENERGYSTATISTICSSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_co_create, LAYOUT_LAYOUTITEMCOCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_product_encyclopedia, LAYOUT_LAYOUTMAINPRODUCTENCYCLOPEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_bottom_text_select2, LAYOUT_POPUPBOTTOMTEXTSELECT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_rv_item_logistics_date, LAYOUT_SHOPRVITEMLOGISTICSDATE);
    // After this last put, each internal number from 1 to 111 appears as a value exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_rv_item_logistics_time, LAYOUT_SHOPRVITEMLOGISTICSTIME);
  }

  /**
   * Handles internal numbers 1 to 50. For a matching case it returns a new binding built from the
   * given component and root view, after confirming the root tag. For a tag that does not match,
   * it throws IllegalArgumentException naming the layout and the tag actually received. The
   * internalId passed in is the value from INTERNAL_LAYOUT_ID_LOOKUP, not the resource id, and tag
   * has already been checked for null by the caller.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case below follows the same three steps: compare the tag, construct on a match,
    // otherwise throw. No case falls through to the next, because every path inside a case ends in
    // return or throw.
    switch(internalId) {
      // Worked trace: a view inflated from activity_apply_other_installer has its resource id
      // mapped to 1, and (1 - 1) / 50 = 0 sends it here. With the tag equal to the string below,
      // an ActivityApplyOtherInstallerBindingImpl is returned.
      case  LAYOUT_ACTIVITYAPPLYOTHERINSTALLER: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, simply compares false and leads to the exception instead of a
        // ClassCastException.
        if ("layout/activity_apply_other_installer_0".equals(tag)) {
          // A fresh binding object is created on every call; nothing is cached here, so asking
          // twice for the same view yields two distinct instances.
          return new ActivityApplyOtherInstallerBindingImpl(component, view);
        }
        // The tag is joined to the message with +, so the message shows its toString() form. A
        // view whose tag was changed by other code, or a view from another layout passed with this
        // layout's id, ends here.
        throw new IllegalArgumentException("The tag for activity_apply_other_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINGEMAIL: {
        if ("layout/activity_binding_email_0".equals(tag)) {
          return new ActivityBindingEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYIDEA: {
        if ("layout/activity_community_idea_0".equals(tag)) {
          return new ActivityCommunityIdeaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_idea is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYIDEAEXPLAIN: {
        if ("layout/activity_community_idea_explain_0".equals(tag)) {
          return new ActivityCommunityIdeaExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_idea_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYNEWSEARCH: {
        if ("layout/activity_community_new_search_0".equals(tag)) {
          return new ActivityCommunityNewSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_new_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMINSTALLER: {
        if ("layout/activity_confirm_installer_0".equals(tag)) {
          return new ActivityConfirmInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_installer is invalid. Received: " + tag);
      }
      // Cases are listed in ascending internal number, but a switch on int constants selects by
      // value, so the listing order does not affect which case runs.
      case  LAYOUT_ACTIVITYDEVICESTATISTICSENERGYPOWER: {
        if ("layout/activity_device_statistics_energy_power_0".equals(tag)) {
          return new ActivityDeviceStatisticsEnergyPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_statistics_energy_power is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDEVIDEODETAIL: {
        if ("layout/activity_guide_video_detail_0".equals(tag)) {
          return new ActivityGuideVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLAPPLYDETAIL: {
        if ("layout/activity_install_apply_detail_0".equals(tag)) {
          return new ActivityInstallApplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_apply_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLAPPLYLIST: {
        if ("layout/activity_install_apply_list_0".equals(tag)) {
          return new ActivityInstallApplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_apply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLBACKUPPOWERTEST: {
        if ("layout/activity_install_backup_power_test_0".equals(tag)) {
          return new ActivityInstallBackupPowerTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_backup_power_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLCUSTOMERGUIDE: {
        if ("layout/activity_install_customer_guide_0".equals(tag)) {
          return new ActivityInstallCustomerGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_customer_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLORDER: {
        if ("layout/activity_install_order_0".equals(tag)) {
          return new ActivityInstallOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLPROCESS: {
        if ("layout/activity_install_process_0".equals(tag)) {
          return new ActivityInstallProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_process is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLERMAIN: {
        if ("layout/activity_installer_main_0".equals(tag)) {
          return new ActivityInstallerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_installer_main is invalid. Received: " + tag);
      }
      // Internal number 16 gives (16 - 1) / 50 = 0 under integer division, so this layout is also
      // resolved in this first helper.
      case  LAYOUT_ACTIVITYLOGINBYCOUNTRY: {
        if ("layout/activity_login_by_country_0".equals(tag)) {
          return new ActivityLoginByCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_by_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWINSTALL: {
        if ("layout/activity_new_install_0".equals(tag)) {
          return new ActivityNewInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYSETTING: {
        if ("layout/activity_notify_setting_0".equals(tag)) {
          return new ActivityNotifySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERSTATIONADD: {
        if ("layout/activity_power_station_add_0".equals(tag)) {
          return new ActivityPowerStationAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_station_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHVOTE: {
        if ("layout/activity_publish_vote_0".equals(tag)) {
          return new ActivityPublishVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHMESSAGECENTER: {
        if ("layout/activity_push_message_center_0".equals(tag)) {
          return new ActivityPushMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHMESSAGEDETAIL: {
        if ("layout/activity_push_message_detail_0".equals(tag)) {
          return new ActivityPushMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVERSEPERCENTAGE: {
        if ("layout/activity_reverse_percentage_0".equals(tag)) {
          return new ActivityReversePercentageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reverse_percentage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEAPPLYINSTALL: {
        if ("layout/activity_service_apply_install_0".equals(tag)) {
          return new ActivityServiceApplyInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_apply_install is invalid. Received: " + tag);
      }
      // The exception text names the layout without the layout/ prefix and _0 suffix that the
      // accepted tag carries, so a log search for the bare layout name finds the failure.
      case  LAYOUT_ACTIVITYSETTINGSELECTRICITYPRICE: {
        if ("layout/activity_settings_electricity_price_0".equals(tag)) {
          return new ActivitySettingsElectricityPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_electricity_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDBIND: {
        if ("layout/activity_third_bind_0".equals(tag)) {
          return new ActivityThirdBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCONFIRMINSTALLER: {
        if ("layout/activity_user_confirm_installer_0".equals(tag)) {
          return new ActivityUserConfirmInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_confirm_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINSTALLAPPLY: {
        if ("layout/activity_user_install_apply_0".equals(tag)) {
          return new ActivityUserInstallApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_install_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERVIDEOGUIDE: {
        if ("layout/activity_user_video_guide_0".equals(tag)) {
          return new ActivityUserVideoGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_video_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERVIDEOGUIDEHOME: {
        if ("layout/activity_user_video_guide_home_0".equals(tag)) {
          return new ActivityUserVideoGuideHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_video_guide_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOGUIDESEARCH: {
        if ("layout/activity_video_guide_search_0".equals(tag)) {
          return new ActivityVideoGuideSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_guide_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOTEOTHERCONTENT: {
        if ("layout/activity_vote_other_content_0".equals(tag)) {
          return new ActivityVoteOtherContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vote_other_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPDATASTATICS: {
        if ("layout/activity_vpp_data_statics_0".equals(tag)) {
          return new ActivityVppDataStaticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_data_statics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPEVENTDETAIL: {
        if ("layout/activity_vpp_event_detail_0".equals(tag)) {
          return new ActivityVppEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPEVENTLIST: {
        if ("layout/activity_vpp_event_list_0".equals(tag)) {
          return new ActivityVppEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPHOME: {
        if ("layout/activity_vpp_home_0".equals(tag)) {
          return new ActivityVppHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPPLANTACTIVEDETAIL: {
        if ("layout/activity_vpp_plant_active_detail_0".equals(tag)) {
          return new ActivityVppPlantActiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_plant_active_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPPLANTAPPLY: {
        if ("layout/activity_vpp_plant_apply_0".equals(tag)) {
          return new ActivityVppPlantApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_plant_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPPLANTDETAIL: {
        if ("layout/activity_vpp_plant_detail_0".equals(tag)) {
          return new ActivityVppPlantDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_plant_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPPLANTLIST: {
        if ("layout/activity_vpp_plant_list_0".equals(tag)) {
          return new ActivityVppPlantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_plant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPPLANTSTATUS: {
        if ("layout/activity_vpp_plant_status_0".equals(tag)) {
          return new ActivityVppPlantStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_plant_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPPLANTSUPPORT: {
        if ("layout/activity_vpp_plant_support_0".equals(tag)) {
          return new ActivityVppPlantSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_plant_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVPPSTATIONLIST: {
        if ("layout/activity_vpp_station_list_0".equals(tag)) {
          return new ActivityVppStationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vpp_station_list is invalid. Received: " + tag);
      }
      // First case outside the activity_ names; the structure is identical, and only the expected
      // tag string and the constructed class change with the layout.
      case  LAYOUT_AFTERSALESITEMSOPINSTALLER: {
        if ("layout/after_sales_item_sop_installer_0".equals(tag)) {
          return new AfterSalesItemSopInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for after_sales_item_sop_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEITEMENERGYTYPEITEMDIALOG: {
        if ("layout/device_item_energy_type_item_dialog_0".equals(tag)) {
          return new DeviceItemEnergyTypeItemDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_item_energy_type_item_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMARKERVIEW: {
        if ("layout/dialog_marker_view_0".equals(tag)) {
          return new DialogMarkerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_marker_view is invalid. Received: " + tag);
      }
      // Fragment layouts begin here. 47, 48, 49 and 50 are the only fragment layouts handled by
      // this first helper; the rest continue in internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTAPPLYLIST: {
        if ("layout/fragment_apply_list_0".equals(tag)) {
          return new FragmentApplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYGROUPDISCUSSION: {
        if ("layout/fragment_community_group_discussion_0".equals(tag)) {
          return new FragmentCommunityGroupDiscussionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_group_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYPERSONALIDEAS: {
        if ("layout/fragment_community_personal_ideas_0".equals(tag)) {
          return new FragmentCommunityPersonalIdeasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_personal_ideas is invalid. Received: " + tag);
      }
      // Last case of the block: internal number 50 gives (50 - 1) / 50 = 0. The neighbouring
      // fragment_community_search_life is 51 and therefore lives in the next helper, even though
      // the names are adjacent.
      case  LAYOUT_FRAGMENTCOMMUNITYSEARCHCOCREATE: {
        if ("layout/fragment_community_search_co_create_0".equals(tag)) {
          return new FragmentCommunitySearchCoCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search_co_create is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case here. getDataBinder calls this method only for
    // numbers 1 to 50, each of which has a case, so on that path a case always returns or throws
    // first.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100 with the same compare, construct or throw pattern as
   * internalGetViewDataBinding0. It receives a tag already checked for null, so the only failure
   * it adds is the IllegalArgumentException for a tag that names a different layout.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked trace: fragment_community_search_life maps to 51, and (51 - 1) / 50 = 1 selects
      // this helper. A root tag equal to the string below returns
      // FragmentCommunitySearchLifeBindingImpl; any other tag throws.
      case  LAYOUT_FRAGMENTCOMMUNITYSEARCHLIFE: {
        if ("layout/fragment_community_search_life_0".equals(tag)) {
          return new FragmentCommunitySearchLifeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search_life is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYSEARCHPOST: {
        if ("layout/fragment_community_search_post_0".equals(tag)) {
          return new FragmentCommunitySearchPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITYSEARCHUSER: {
        if ("layout/fragment_community_search_user_0".equals(tag)) {
          return new FragmentCommunitySearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOVERVIEWLAYOUT: {
        if ("layout/fragment_overview_layout_0".equals(tag)) {
          return new FragmentOverviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOWERSTATIONSLAYOUT: {
        if ("layout/fragment_power_stations_layout_0".equals(tag)) {
          return new FragmentPowerStationsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_power_stations_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSELECTRICITYPRICEINDEX: {
        if ("layout/fragment_settings_electricity_price_index_0".equals(tag)) {
          return new FragmentSettingsElectricityPriceIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_electricity_price_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOPAPPLYING: {
        if ("layout/fragment_sop_applying_0".equals(tag)) {
          return new FragmentSopApplyingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sop_applying is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOPINSTALLED: {
        if ("layout/fragment_sop_installed_0".equals(tag)) {
          return new FragmentSopInstalledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sop_installed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOPINSTALLING: {
        if ("layout/fragment_sop_installing_0".equals(tag)) {
          return new FragmentSopInstallingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sop_installing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOPSERVICEAPPLYINFO: {
        if ("layout/fragment_sop_service_apply_info_0".equals(tag)) {
          return new FragmentSopServiceApplyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sop_service_apply_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOPSERVICEBASICINFO: {
        if ("layout/fragment_sop_service_basic_info_0".equals(tag)) {
          return new FragmentSopServiceBasicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sop_service_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOPSERVICESELECTINSTALLER: {
        if ("layout/fragment_sop_service_select_installer_0".equals(tag)) {
          return new FragmentSopServiceSelectInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sop_service_select_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINSTALLREQUIRE: {
        if ("layout/fragment_user_install_require_0".equals(tag)) {
          return new FragmentUserInstallRequireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_install_require is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINSTALLERAPPLY: {
        if ("layout/fragment_user_installer_apply_0".equals(tag)) {
          return new FragmentUserInstallerApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_installer_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOGUIDE: {
        if ("layout/fragment_video_guide_0".equals(tag)) {
          return new FragmentVideoGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_guide is invalid. Received: " + tag);
      }
      // From here to the end of this switch every case is an item_ layout, and the item_ list
      // continues past 100 into the third helper.
      case  LAYOUT_ITEMCOMMENTPICTURE: {
        if ("layout/item_comment_picture_0".equals(tag)) {
          return new ItemCommentPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYMENTIONUSERNAME: {
        if ("layout/item_community_mention_user_name_0".equals(tag)) {
          return new ItemCommunityMentionUserNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_mention_user_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYVOTEOPTION: {
        if ("layout/item_community_vote_option_0".equals(tag)) {
          return new ItemCommunityVoteOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_vote_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEENERGYTYPE: {
        if ("layout/item_device_energy_type_0".equals(tag)) {
          return new ItemDeviceEnergyTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_energy_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEENERGYTYPEINNER: {
        if ("layout/item_device_energy_type_inner_0".equals(tag)) {
          return new ItemDeviceEnergyTypeInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_energy_type_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEMANAGERLIST: {
        if ("layout/item_device_manager_list_0".equals(tag)) {
          return new ItemDeviceManagerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_manager_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEPVAT1: {
        if ("layout/item_device_pv_at1_0".equals(tag)) {
          return new ItemDevicePvAt1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_pv_at1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEPVHA1: {
        if ("layout/item_device_pv_ha1_0".equals(tag)) {
          return new ItemDevicePvHa1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_pv_ha1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUIDEVIDEOLIST: {
        if ("layout/item_guide_video_list_0".equals(tag)) {
          return new ItemGuideVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUIDEVIDEOPRODUCT: {
        if ("layout/item_guide_video_product_0".equals(tag)) {
          return new ItemGuideVideoProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_video_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTDEVICESET: {
        if ("layout/item_layout_device_set_0".equals(tag)) {
          return new ItemLayoutDeviceSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_device_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTPRODUCEENCYCLOPEDIA: {
        if ("layout/item_layout_produce_encyclopedia_0".equals(tag)) {
          return new ItemLayoutProduceEncyclopediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_produce_encyclopedia is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENTIONUSER: {
        if ("layout/item_mention_user_0".equals(tag)) {
          return new ItemMentionUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mention_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECENTER: {
        if ("layout/item_message_center_0".equals(tag)) {
          return new ItemMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOVERLOADV2HORGENERATOR: {
        if ("layout/item_overload_v2h_or_generator_0".equals(tag)) {
          return new ItemOverloadV2hOrGeneratorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_overload_v2h_or_generator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPANELACPOWER: {
        if ("layout/item_panel_ac_power_0".equals(tag)) {
          return new ItemPanelAcPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_panel_ac_power is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPANELDCPOWER: {
        if ("layout/item_panel_dc_power_0".equals(tag)) {
          return new ItemPanelDcPowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_panel_dc_power is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICBACKVISIBLE: {
        if ("layout/item_pic_back_visible_0".equals(tag)) {
          return new ItemPicBackVisibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_back_visible is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLISHPOSTTAGS: {
        if ("layout/item_publish_post_tags_0".equals(tag)) {
          return new ItemPublishPostTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_post_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCOCREATE: {
        if ("layout/item_search_co_create_0".equals(tag)) {
          return new ItemSearchCoCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_co_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHPOST: {
        if ("layout/item_search_post_0".equals(tag)) {
          return new ItemSearchPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSER: {
        if ("layout/item_search_user_0".equals(tag)) {
          return new ItemSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
      }
      // Entries for item_sop_ layouts run from 89 to 95, all in this second helper, since each
      // number is at most 100.
      case  LAYOUT_ITEMSOPAPPLYOTHERINSTALLER: {
        if ("layout/item_sop_apply_other_installer_0".equals(tag)) {
          return new ItemSopApplyOtherInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sop_apply_other_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOPAPPLYING: {
        if ("layout/item_sop_applying_0".equals(tag)) {
          return new ItemSopApplyingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sop_applying is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOPCONTACTWAY: {
        if ("layout/item_sop_contact_way_0".equals(tag)) {
          return new ItemSopContactWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sop_contact_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOPHASSELECTEDINSTALLER: {
        if ("layout/item_sop_has_selected_installer_0".equals(tag)) {
          return new ItemSopHasSelectedInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sop_has_selected_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOPINSTALLED: {
        if ("layout/item_sop_installed_0".equals(tag)) {
          return new ItemSopInstalledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sop_installed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOPINSTALLING: {
        if ("layout/item_sop_installing_0".equals(tag)) {
          return new ItemSopInstallingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sop_installing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOPSELECTINSTALLER: {
        if ("layout/item_sop_select_installer_0".equals(tag)) {
          return new ItemSopSelectInstallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sop_select_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATION: {
        if ("layout/item_station_0".equals(tag)) {
          return new ItemStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHIRDACCOUNT: {
        if ("layout/item_third_account_0".equals(tag)) {
          return new ItemThirdAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_third_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGUIDEHOME: {
        if ("layout/item_video_guide_home_0".equals(tag)) {
          return new ItemVideoGuideHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_guide_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGUIDETAB: {
        if ("layout/item_video_guide_tab_0".equals(tag)) {
          return new ItemVideoGuideTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_guide_tab is invalid. Received: " + tag);
      }
      // Last case of the second block: 100 gives (100 - 1) / 50 = 1, while the next item_ layout,
      // 101, gives 2 and moves to internalGetViewDataBinding2.
      case  LAYOUT_ITEMVIDEOMODELS: {
        if ("layout/item_video_models_0".equals(tag)) {
          return new ItemVideoModelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_models is invalid. Received: " + tag);
      }
    }
    // Falls back to null only for a number outside 51 to 100, which getDataBinder's dispatch never
    // sends here.
    return null;
  }

  /**
   * Handles the final eleven internal numbers, 101 to 111. The block is shorter than the others
   * because the layouts end at 111. New layouts numbered 112 to 150 would belong here; beyond 150
   * the dispatch in getDataBinder would need another branch.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked trace: item_vote_other_content is 101, and (101 - 1) / 50 = 2, so its root tag is
      // checked here against the string below.
      case  LAYOUT_ITEMVOTEOTHERCONTENT: {
        if ("layout/item_vote_other_content_0".equals(tag)) {
          return new ItemVoteOtherContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vote_other_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVPPPLANT: {
        if ("layout/item_vpp_plant_0".equals(tag)) {
          return new ItemVppPlantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vpp_plant is invalid. Received: " + tag);
      }
      // Every layout_ prefixed layout, 103 to 108, is handled here: (103 - 1) / 50 = 2 and (108 -
      // 1) / 50 = 2.
      case  LAYOUT_LAYOUTCHARGINGMODESELECTION: {
        if ("layout/layout_charging_mode_selection_0".equals(tag)) {
          return new LayoutChargingModeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_charging_mode_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTELECTRICITYPRICEDETAILSSETTING: {
        if ("layout/layout_electricity_price_details_setting_0".equals(tag)) {
          return new LayoutElectricityPriceDetailsSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_electricity_price_details_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTELECTRICITYPRICESETTING: {
        if ("layout/layout_electricity_price_setting_0".equals(tag)) {
          return new LayoutElectricityPriceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_electricity_price_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTENERGYSTATISTICSSUB: {
        if ("layout/layout_energy_statistics_sub_0".equals(tag)) {
          return new LayoutEnergyStatisticsSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_energy_statistics_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCOCREATE: {
        if ("layout/layout_item_co_create_0".equals(tag)) {
          return new LayoutItemCoCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_co_create is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINPRODUCTENCYCLOPEDIA: {
        if ("layout/layout_main_product_encyclopedia_0".equals(tag)) {
          return new LayoutMainProductEncyclopediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_product_encyclopedia is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPBOTTOMTEXTSELECT2: {
        if ("layout/popup_bottom_text_select2_0".equals(tag)) {
          return new PopupBottomTextSelect2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_bottom_text_select2 is invalid. Received: " + tag);
      }
      // The two shop_ layouts at 110 and 111 end the table. A layout added after them would take
      // 112, which still falls within this helper.
      case  LAYOUT_SHOPRVITEMLOGISTICSDATE: {
        if ("layout/shop_rv_item_logistics_date_0".equals(tag)) {
          return new ShopRvItemLogisticsDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_rv_item_logistics_date is invalid. Received: " + tag);
      }
      // Highest internal number: (111 - 1) / 50 = 2 under integer division, still inside this
      // helper.
      case  LAYOUT_SHOPRVITEMLOGISTICSTIME: {
        if ("layout/shop_rv_item_logistics_time_0".equals(tag)) {
          return new ShopRvItemLogisticsTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_rv_item_logistics_time is invalid. Received: " + tag);
      }
    }
    // Returned only if internalId is outside 101 to 111, which the dispatch does not produce.
    // getDataBinder returns whatever this method returns, so such a null would reach its caller
    // unchanged.
    return null;
  }

  /**
   * Main entry for a layout inflated with a single root view. It returns null for any resource id
   * not registered in INTERNAL_LAYOUT_ID_LOOKUP, so the caller receives no binding from this
   * mapper for such a layout. For a registered id it either returns a new binding or throws,
   * depending on the root tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 when the key is absent, which is why internal numbers
    // start at 1. Example: an unregistered id yields 0 and skips straight to the final return
    // null, while R.layout.activity_binding_email yields 2.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the root view's tag is read. The binding constructor later receives the whole view,
      // but the check that the view matches the layout rests solely on this one tag object.
      Object tag = view.getTag();
      // A null tag is rejected before dispatch with a RuntimeException, so the helpers can compare
      // without a null guard. An unknown layout id never reaches this check and returns null
      // instead, even when its view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1..111 into blocks of 50: 1-50 give 0, 51-100 give 1, and 101-111
      // give 2. The block boundaries must match the case lists in the helpers exactly, or a number
      // would miss every case and come back as the helper's null.
      switch((internalId - 1) / 50) {
        // Block 0 covers internal numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Block 1 covers internal numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // There is no default branch, so a quotient of 3 or more skips every branch and returns
        // null below without an error. That quotient is only possible if a constant above 150 were
        // added.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for unregistered resource ids and for any quotient without a branch; in both
    // situations callers receive null rather than an exception.
    return null;
  }

  /**
   * Overload for layouts whose inflation produces several root views. It validates the array and
   * the first view's tag like the single-view path. Its dispatch switch has no cases, so for every
   * layout id it either returns null or throws for a missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same sparse lookup as the single-view overload: unknown ids give 0 and return null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is inspected; tags on the other root views are never read here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, the switch does nothing for any quotient, and control continues to
      // return null. None of the 111 registered layouts produces a binding through this multi-root
      // path.
      switch((internalId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to a layout resource id. It returns 0 both for a
   * null tag and for a tag that is not registered, so 0 serves as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before the map lookup. Returning early here also means InnerLayoutIdLookup
    // is not initialized by a call with a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer and builds the 111-entry
    // map once. The JVM runs a class initializer a single time, even with concurrent callers.
    // Example: "layout/item_event_0" returns R.layout.item_event, while "layout/item_event"
    // without the suffix is not a key, so get returns null and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test must stay before
    // tmpVal is returned as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its name by reading InnerBrLookup; the value is
   * returned without a null check, so an unknown id yields null to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers that the data binding framework consults alongside this one. A new list
   * holding new mapper instances is built on each call, so a caller that modifies the result does
   * not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters package. The fully qualified name is
    // needed because its simple name, DataBinderMapperImpl, is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package, named in full for the same reason: its simple name
    // collides with this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a separate static nested class, it is
   * initialized only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only registered variable id and converts to "_all"; SparseArray.get returns
      // null for every other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP's key side: it maps the expected root tag string to
   * the R.layout id. Because it sits in a nested class, its map is built lazily on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 111, the number of entries below. Each key is a tag string of the form
     * layout/<name>_0, the same literals the helper methods compare against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Every key here must equal, character for character, the literal in the matching case of an
      // internalGetViewDataBinding helper. A key that differs would make getLayoutId and
      // getDataBinder disagree about which tag is valid for the same layout.
      sKeys.put("layout/activity_apply_other_installer_0", R.layout.activity_apply_other_installer);
      sKeys.put("layout/activity_binding_email_0", R.layout.activity_binding_email);
      sKeys.put("layout/activity_community_idea_0", R.layout.activity_community_idea);
      sKeys.put("layout/activity_community_idea_explain_0", R.layout.activity_community_idea_explain);
      sKeys.put("layout/activity_community_new_search_0", R.layout.activity_community_new_search);
      sKeys.put("layout/activity_confirm_installer_0", R.layout.activity_confirm_installer);
      sKeys.put("layout/activity_device_statistics_energy_power_0", R.layout.activity_device_statistics_energy_power);
      sKeys.put("layout/activity_guide_video_detail_0", R.layout.activity_guide_video_detail);
      sKeys.put("layout/activity_install_apply_detail_0", R.layout.activity_install_apply_detail);
      sKeys.put("layout/activity_install_apply_list_0", R.layout.activity_install_apply_list);
      sKeys.put("layout/activity_install_backup_power_test_0", R.layout.activity_install_backup_power_test);
      sKeys.put("layout/activity_install_customer_guide_0", R.layout.activity_install_customer_guide);
      sKeys.put("layout/activity_install_order_0", R.layout.activity_install_order);
      sKeys.put("layout/activity_install_process_0", R.layout.activity_install_process);
      sKeys.put("layout/activity_installer_main_0", R.layout.activity_installer_main);
      sKeys.put("layout/activity_login_by_country_0", R.layout.activity_login_by_country);
      sKeys.put("layout/activity_new_install_0", R.layout.activity_new_install);
      sKeys.put("layout/activity_notify_setting_0", R.layout.activity_notify_setting);
      sKeys.put("layout/activity_power_station_add_0", R.layout.activity_power_station_add);
      sKeys.put("layout/activity_publish_vote_0", R.layout.activity_publish_vote);
      sKeys.put("layout/activity_push_message_center_0", R.layout.activity_push_message_center);
      sKeys.put("layout/activity_push_message_detail_0", R.layout.activity_push_message_detail);
      sKeys.put("layout/activity_reverse_percentage_0", R.layout.activity_reverse_percentage);
      sKeys.put("layout/activity_service_apply_install_0", R.layout.activity_service_apply_install);
      sKeys.put("layout/activity_settings_electricity_price_0", R.layout.activity_settings_electricity_price);
      sKeys.put("layout/activity_third_bind_0", R.layout.activity_third_bind);
      sKeys.put("layout/activity_user_confirm_installer_0", R.layout.activity_user_confirm_installer);
      sKeys.put("layout/activity_user_install_apply_0", R.layout.activity_user_install_apply);
      sKeys.put("layout/activity_user_video_guide_0", R.layout.activity_user_video_guide);
      sKeys.put("layout/activity_user_video_guide_home_0", R.layout.activity_user_video_guide_home);
      sKeys.put("layout/activity_video_guide_search_0", R.layout.activity_video_guide_search);
      sKeys.put("layout/activity_vote_other_content_0", R.layout.activity_vote_other_content);
      sKeys.put("layout/activity_vpp_data_statics_0", R.layout.activity_vpp_data_statics);
      sKeys.put("layout/activity_vpp_event_detail_0", R.layout.activity_vpp_event_detail);
      sKeys.put("layout/activity_vpp_event_list_0", R.layout.activity_vpp_event_list);
      sKeys.put("layout/activity_vpp_home_0", R.layout.activity_vpp_home);
      sKeys.put("layout/activity_vpp_plant_active_detail_0", R.layout.activity_vpp_plant_active_detail);
      sKeys.put("layout/activity_vpp_plant_apply_0", R.layout.activity_vpp_plant_apply);
      sKeys.put("layout/activity_vpp_plant_detail_0", R.layout.activity_vpp_plant_detail);
      sKeys.put("layout/activity_vpp_plant_list_0", R.layout.activity_vpp_plant_list);
      sKeys.put("layout/activity_vpp_plant_status_0", R.layout.activity_vpp_plant_status);
      sKeys.put("layout/activity_vpp_plant_support_0", R.layout.activity_vpp_plant_support);
      sKeys.put("layout/activity_vpp_station_list_0", R.layout.activity_vpp_station_list);
      // Entries follow the same alphabetical order as the constants. A HashMap does not depend on
      // insertion order, so this ordering has no effect on lookups.
      sKeys.put("layout/after_sales_item_sop_installer_0", R.layout.after_sales_item_sop_installer);
      sKeys.put("layout/device_item_energy_type_item_dialog_0", R.layout.device_item_energy_type_item_dialog);
      sKeys.put("layout/dialog_marker_view_0", R.layout.dialog_marker_view);
      sKeys.put("layout/fragment_apply_list_0", R.layout.fragment_apply_list);
      sKeys.put("layout/fragment_community_group_discussion_0", R.layout.fragment_community_group_discussion);
      sKeys.put("layout/fragment_community_personal_ideas_0", R.layout.fragment_community_personal_ideas);
      sKeys.put("layout/fragment_community_search_co_create_0", R.layout.fragment_community_search_co_create);
      sKeys.put("layout/fragment_community_search_life_0", R.layout.fragment_community_search_life);
      sKeys.put("layout/fragment_community_search_post_0", R.layout.fragment_community_search_post);
      sKeys.put("layout/fragment_community_search_user_0", R.layout.fragment_community_search_user);
      sKeys.put("layout/fragment_overview_layout_0", R.layout.fragment_overview_layout);
      sKeys.put("layout/fragment_power_stations_layout_0", R.layout.fragment_power_stations_layout);
      sKeys.put("layout/fragment_settings_electricity_price_index_0", R.layout.fragment_settings_electricity_price_index);
      sKeys.put("layout/fragment_sop_applying_0", R.layout.fragment_sop_applying);
      sKeys.put("layout/fragment_sop_installed_0", R.layout.fragment_sop_installed);
      sKeys.put("layout/fragment_sop_installing_0", R.layout.fragment_sop_installing);
      sKeys.put("layout/fragment_sop_service_apply_info_0", R.layout.fragment_sop_service_apply_info);
      sKeys.put("layout/fragment_sop_service_basic_info_0", R.layout.fragment_sop_service_basic_info);
      sKeys.put("layout/fragment_sop_service_select_installer_0", R.layout.fragment_sop_service_select_installer);
      sKeys.put("layout/fragment_user_install_require_0", R.layout.fragment_user_install_require);
      sKeys.put("layout/fragment_user_installer_apply_0", R.layout.fragment_user_installer_apply);
      sKeys.put("layout/fragment_video_guide_0", R.layout.fragment_video_guide);
      sKeys.put("layout/item_comment_picture_0", R.layout.item_comment_picture);
      sKeys.put("layout/item_community_mention_user_name_0", R.layout.item_community_mention_user_name);
      sKeys.put("layout/item_community_vote_option_0", R.layout.item_community_vote_option);
      sKeys.put("layout/item_device_energy_type_0", R.layout.item_device_energy_type);
      sKeys.put("layout/item_device_energy_type_inner_0", R.layout.item_device_energy_type_inner);
      sKeys.put("layout/item_device_manager_list_0", R.layout.item_device_manager_list);
      sKeys.put("layout/item_device_pv_at1_0", R.layout.item_device_pv_at1);
      sKeys.put("layout/item_device_pv_ha1_0", R.layout.item_device_pv_ha1);
      sKeys.put("layout/item_event_0", R.layout.item_event);
      sKeys.put("layout/item_guide_video_list_0", R.layout.item_guide_video_list);
      sKeys.put("layout/item_guide_video_product_0", R.layout.item_guide_video_product);
      sKeys.put("layout/item_layout_device_set_0", R.layout.item_layout_device_set);
      sKeys.put("layout/item_layout_produce_encyclopedia_0", R.layout.item_layout_produce_encyclopedia);
      sKeys.put("layout/item_mention_user_0", R.layout.item_mention_user);
      sKeys.put("layout/item_message_center_0", R.layout.item_message_center);
      sKeys.put("layout/item_overload_v2h_or_generator_0", R.layout.item_overload_v2h_or_generator);
      sKeys.put("layout/item_panel_ac_power_0", R.layout.item_panel_ac_power);
      sKeys.put("layout/item_panel_dc_power_0", R.layout.item_panel_dc_power);
      sKeys.put("layout/item_pic_back_visible_0", R.layout.item_pic_back_visible);
      sKeys.put("layout/item_publish_post_tags_0", R.layout.item_publish_post_tags);
      sKeys.put("layout/item_search_co_create_0", R.layout.item_search_co_create);
      sKeys.put("layout/item_search_post_0", R.layout.item_search_post);
      sKeys.put("layout/item_search_user_0", R.layout.item_search_user);
      sKeys.put("layout/item_sop_apply_other_installer_0", R.layout.item_sop_apply_other_installer);
      sKeys.put("layout/item_sop_applying_0", R.layout.item_sop_applying);
      sKeys.put("layout/item_sop_contact_way_0", R.layout.item_sop_contact_way);
      sKeys.put("layout/item_sop_has_selected_installer_0", R.layout.item_sop_has_selected_installer);
      sKeys.put("layout/item_sop_installed_0", R.layout.item_sop_installed);
      sKeys.put("layout/item_sop_installing_0", R.layout.item_sop_installing);
      sKeys.put("layout/item_sop_select_installer_0", R.layout.item_sop_select_installer);
      sKeys.put("layout/item_station_0", R.layout.item_station);
      sKeys.put("layout/item_third_account_0", R.layout.item_third_account);
      sKeys.put("layout/item_video_guide_home_0", R.layout.item_video_guide_home);
      sKeys.put("layout/item_video_guide_tab_0", R.layout.item_video_guide_tab);
      sKeys.put("layout/item_video_models_0", R.layout.item_video_models);
      sKeys.put("layout/item_vote_other_content_0", R.layout.item_vote_other_content);
      sKeys.put("layout/item_vpp_plant_0", R.layout.item_vpp_plant);
      sKeys.put("layout/layout_charging_mode_selection_0", R.layout.layout_charging_mode_selection);
      sKeys.put("layout/layout_electricity_price_details_setting_0", R.layout.layout_electricity_price_details_setting);
      sKeys.put("layout/layout_electricity_price_setting_0", R.layout.layout_electricity_price_setting);
      sKeys.put("layout/layout_energy_statistics_sub_0", R.layout.layout_energy_statistics_sub);
      sKeys.put("layout/layout_item_co_create_0", R.layout.layout_item_co_create);
      sKeys.put("layout/layout_main_product_encyclopedia_0", R.layout.layout_main_product_encyclopedia);
      sKeys.put("layout/popup_bottom_text_select2_0", R.layout.popup_bottom_text_select2);
      sKeys.put("layout/shop_rv_item_logistics_date_0", R.layout.shop_rv_item_logistics_date);
      // Last of the 111 entries; after this the map is only read, by getLayoutId.
      sKeys.put("layout/shop_rv_item_logistics_time_0", R.layout.shop_rv_item_logistics_time);
    }
  }
}

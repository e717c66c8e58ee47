/*
 * Names integer addresses as compile-time Int constants in one object. Being const val, each value
 * is inlined where it is used, so a changed value only takes effect in code rebuilt against it.
 * Most values are hex, one run near the end is decimal with the hex in a trailing comment, entries
 * are not in numeric order, and several names share one value, so a lookup by value cannot tell
 * those names apart.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

object ProtocolAddrV2 {
    /**
     * 0x0064 is 100; many block starts here are round decimals written in hex, e.g. OTA_SETTINGS
     * 0x02bc = 700 and INV_BASE_SETTINGS 0x07d0 = 2000.
     */
    const val APP_HOME_DATA = 0x0064
    const val OTA_SETTINGS = 0x02bc
    const val OTA_STATUS = 0x02d0
    const val SYSTEM_TIME = 0x07d1
    /**
     * Declaration order does not follow value order: WORKING_MODE 0x07d5 comes before
     * SYSTEM_TIME_ZONE 0x07d4, and INV_BASE_SETTINGS 0x07d0 after both.
     */
    const val WORKING_MODE = 0x07d5
    const val SYSTEM_TIME_ZONE = 0x07d4
    const val INV_BASE_SETTINGS = 0x07d0
    /**
     * Shares 0x1388 (5000) with TIME_CTRL_INFO_START; editing one leaves the other unchanged.
     */
    const val TIME_CTRL_WEEK_MODE = 0x1388
    const val TIME_CTRL_INFO_START = 0x1388
    const val DCDC_SETTINGS = 0x3cf0
    const val DC_HUB_SETTINGS = 0x3d86
    const val SMART_PLUG_SETTINGS = 0x396c
    const val SMART_PLUG_SET_ENABLE_1 = 0x396d
    /**
     * ADV_SETTINGS_CTRL_INV to GEN_SET take 0x08b5 to 0x08b9 and 0x08c1 to 0x08c6, while
     * METER_CTRL_GRID 0x08db is numerically beside ADV_PV_SET 0x08dd and DC_OUTPUT_VOLT_LEVEL
     * 0x08df.
     */
    const val ADV_SETTINGS_CTRL_INV = 0x08b5
    const val ADV_SETTINGS_INV_ADDR = 0x08b6
    const val METER_CTRL_GRID = 0x08db
    const val ADV_SETTINGS_CT_TEST = 0x08b7
    const val ADV_SETTINGS_OTHER = 0x08b8
    const val ADV_SETTINGS_OTHER_2 = 0x08c2
    const val ADV_BATTERY_AGING = 0x08b9
    const val ADV_CT_RATIO = 0x08c4
    const val ADV_AC_CT_TEST = 0x08c5
    const val GEN_SET = 0x08c6
    const val ADV_CHARGING_STATION_MODEL = 0x08c3
    const val EMS_CTRL_MODE_SET = 0x08c1
    const val DC_OUTPUT_VOLT_LEVEL = 0x08df
    const val ADV_PV_SET = 0x08dd
    //-------- Grid需求寄存器-------
    const val GRID_CERT_COUNTRY = 0x0961
    const val GRID_UV1_VAL = 0x0962
    const val GRID_OV1_VAL = 0x096b
    const val GRID_FREQ_MIN_VAL = 0x0985
    const val GRID_FREQ_MAX_VAL = 0x0986
    const val GRID_RETRY_TIME = 0x0987
    //--------END Grid 需求寄存器  end -------
    const val PV_TYPE_SET = 0x080c
    const val CERT_SETTINGS_INFO = 0x0960
    const val CERT_DIVISION = 0x0967
    const val CERT_SETTINGS_MODE_ENABLE = 0x0968
    /**
     * Same value as CERT_SETTINGS_INFO, 0x960 = 2400.
     */
    const val GRID_ADVANCE = 0x960
    const val GRID_UV1_TIME = 0x963
    const val GRID_UV2_VAL = 0x964
    const val GRID_UV2_TIME = 0x965
    const val GRID_OV1_TIME = 0x96C
    const val GRID_OV2_VAL = 0x96D
    const val GRID_OV2_TIME = 0x96E
    const val GRID_UF_VAL = 0x973
    const val GRID_UF_TIME = 0x974
    const val GRID_UF2_VAL = 0x975
    const val GRID_UF2_TIME = 0x976
    const val GRID_OF_VAL = 0x97B
    const val GRID_OF_TIME = 0x97C
    const val GRID_OF2_VAL = 0x97D
    const val GRID_OF2_TIME = 0x97E
    const val POWER_FACTOR = 0x966
    const val GRID_AVG_OV_VAL = 0x96a
    const val POWER_RATE_LIMIT = 0x969
    const val POWER_REACTIVE_RATIO = 0x96f
    //-------------- AT1 -----------------
    const val AT1_BASE_INFO = 0x42cc
    /**
     * Shares 0x43F8 with AT1_SETTINGS_GRID_ENABLE; AT1_FORCE_ENABLE_2 and AT1_FORCE_ENABLE_3 take
     * the next two values.
     */
    const val AT1_SETTINGS_1 = 0x43F8
    const val AT1_SETTINGS_GRID_ENABLE = 0x43F8 //17400
    const val AT1_TIMER_ENABLE_1 = 0x43FE //17406
    const val AT1_TIMER_ENABLE_2 = 0x43FF //17407
    const val AT1_TIMER_ENABLE_3 = 0x4400 //17408
    const val AT1_MAX_CURRENT_GRID = 0x4422
    /**
     * MAX_POWER_OPP entries step by three, GRID_L1 0x4428 then SL1_L1 0x442B up to SL4_L1 0x4434;
     * MAX_POWER_UPP steps the same way from 0x4437 to 0x4443, and PROTECT_SET from 0x4404 to
     * 0x4410.
     */
    const val AT1_MAX_POWER_OPP_GRID_L1 = 0x4428
    const val AT1_MAX_POWER_UPP_GRID_L1 = 0x4437
    const val AT1_PROTECT_SET_GRID_L1 = 0x4404
    const val AT1_PORN_TYPE_SET_PCS = 0x4401
    const val AT1_MAX_CURRENT_PCS = 0x4427
    const val AT1_PORN_TYPE_SET = 0x4402
    const val AT1_MAX_CURRENT_SL1 = 0x4423
    const val AT1_MAX_POWER_OPP_SL1_L1 = 0x442B
    const val AT1_MAX_POWER_UPP_SL1_L1 = 0x443A
    const val AT1_PROTECT_SET_SL1_L1 = 0x4407
    const val AT1_MAX_CURRENT_SL2 = 0x4424
    const val AT1_MAX_POWER_OPP_SL2_L1 = 0x442E
    const val AT1_MAX_POWER_UPP_SL2_L1 = 0x443D
    const val AT1_PROTECT_SET_SL2_L1 = 0x440A
    const val AT1_MAX_CURRENT_SL3 = 0x4425
    const val AT1_MAX_POWER_OPP_SL3_L1 = 0x4431
    const val AT1_MAX_POWER_UPP_SL3_L1 = 0x4440
    const val AT1_PROTECT_SET_SL3_L1 = 0x440D
    const val AT1_MAX_CURRENT_SL4 = 0x4426
    const val AT1_MAX_POWER_OPP_SL4_L1 = 0x4434
    const val AT1_MAX_POWER_UPP_SL4_L1 = 0x4443
    const val AT1_PROTECT_SET_SL4_L1 = 0x4410
    /**
     * SOC_SET_SLn_L1 steps by three from 0x4416 to 0x441F; AT1_SOC_SET_SL4_L3 0x4421 is SL4_L1 +
     * 2, the value just below AT1_MAX_CURRENT_GRID 0x4422.
     */
    const val AT1_SOC_SET_SL1_L1 = 0x4416
    const val AT1_SOC_SET_SL2_L1 = 0x4419
    const val AT1_SOC_SET_SL3_L1 = 0x441C
    const val AT1_SOC_SET_SL4_L1 = 0x441F
    const val AT1_SOC_SET_SL4_L3 = 0x4421
    /**
     * Equal to AT1_TIMER_SET_SL1_L1, and the next line is equal to AT1_TIMER_SET_SL3_L1.
     */
    const val AT1_SETTINGS_TIMER_SL1_SL2 = 0x4BA5
    const val AT1_SETTINGS_TIMER_SL3_SL4 = 0x4C1D
    const val AT1_ENABLE_1 = 0x444F
    const val AT1_ENABLE_2 = 0x4450
    const val AT1_FORCE_ENABLE_2 = 0x43f9
    const val AT1_FORCE_ENABLE_3 = 0x43fa
    /**
     * TIMER_SET_SLn_L1 values are 60 apart (0x4BA5, 0x4BE1, 0x4C1D, 0x4C59) and each _L2 is its
     * _L1 plus 20, e.g. 0x4BA5 + 0x14 = 0x4BB9.
     */
    const val AT1_TIMER_SET_SL1_L1 = 0x4BA5
    const val AT1_TIMER_SET_SL1_L2 = 0x4BB9
    /**
     * Same value, 0x4BE1, as COMM_TIMER_SETTINGS_2.
     */
    const val AT1_TIMER_SET_SL2_L1 = 0x4BE1
    const val AT1_TIMER_SET_SL2_L2 = 0x4BF5
    const val AT1_TIMER_SET_SL3_L1 = 0x4C1D
    const val AT1_TIMER_SET_SL3_L2 = 0x4C31
    const val AT1_TIMER_SET_SL4_L1 = 0x4C59
    const val AT1_TIMER_SET_SL4_L2 = 0x4C6D
    const val AT1_INTERMITTENT_LINKAGE_SET = 0x4403
    //-------------- AT1 end-----------------
    const val SOC_SET_LOW = 0x081b
    const val SOC_SET_HIGH = 0x0823
    const val PACK_NUM_SET_SHOW = 0x0820
    const val INV_NUM_SET = 0x0821
    const val PV_ADV_SET = 0x0824
    const val ATS_INFO = 0x4268
    const val EPAD_BASE_INFO = 0x4650
    /**
     * The leading zero does not change the value: 0x05208 = 0x5208 = 21000.
     */
    const val NODE_INFO = 0x05208
    const val EPAD_BASE_SETTINGS = 0x477c
    /**
     * 0x1770 = 6000 and PACK_SETTINGS_INFO 0x1B58 = 7000, a value PACK_SET_ID shares;
     * PACK_ITEM_INFO, PACK_SUB_PACK_INFO and PACK_BMU_INFO are 6100, 6300 and 7200.
     */
    const val PACK_MAIN_INFO = 0x1770
    const val PACK_SETTINGS_INFO = 0x1B58
    const val CHARGING_PILE_INFO = 0x3a98
    const val DCDC_INFO = 0x3c8c
    const val DC_HUB_INFO = 0x3d54
    const val SMART_PLUG_INFO = 0x38a4
    const val HMI_INFO = 0x36B0
    /**
     * 0x4a38 = 19000, COMM_DELAY_SETTINGS 19100, COMM_TIMER_SETTINGS 19300, with
     * COMM_TIMER_SETTINGS_1 five above at 19305.
     */
    const val COMM_SOC_SETTINGS = 0x4a38
    const val COMM_DELAY_SETTINGS = 0x4a9c
    const val COMM_TIMER_SETTINGS = 0x4b64
    const val COMM_TIMER_SETTINGS_1 = 0x4b69
    const val COMM_TIMER_SETTINGS_2 = 0x4be1
    const val COMM_DATA_OTHER = 0x9c40
    /**
     * Written in decimal without a hex form; ACTIVE_CODE_INPUT has the same value, 30001 = 0x7531.
     */
    const val ACTIVE_INFO = 30001
    const val ACTIVE_CODE_INPUT = 30001
    /**
     * The ECO entries fill 0x7DE to 0x7E3 with no gaps, in value order CTRL_DC_ECO_MODE,
     * DC_ECO_AUTO_OFF_TIME, DC_ECO_POWER, CTRL_AC_ECO_MODE, AC_ECO_AUTO_OFF_TIME, AC_ECO_POWER.
     */
    const val CTRL_DC_ECO_MODE = 0x7DE
    const val CTRL_AC_ECO_MODE = 0x7e1
    const val DC_ECO_AUTO_OFF_TIME = 0x7dF
    const val DC_ECO_POWER = 0x7e0
    const val AC_ECO_AUTO_OFF_TIME = 0x7e2
    const val AC_ECO_POWER = 0x7e3
    const val AT1_SETTINGS_DELAY =0x4588
    const val LOG_HISTORY_INFO = 0xBB8
    const val WORKING_TIME_START = 0x07ee
    const val CTRL_SUPER_POWER_MODE = 0x07e5
    const val CHARGING_MODE = 0x07e4
    const val SYS_SOC_LOW_CAPACITY = 0x07e6
    const val SYS_SOC_HIGH_CAPACITY = 0x07e7
    const val SET_HISTORY_ENERGY_TYPE = 0x07ea
    const val SET_CURR_ENERGY_TYPE = 0x07eb
    const val SET_LOG_HISTORY_PAGE = 0x07ec
    const val CTRL_CHG_DSG_TIME = 0x07ed
    const val PACK_ITEM_INFO = 0x17D4
    const val PACK_SUB_PACK_INFO = 0x189C
    const val PACK_BMU_INFO = 0x1C20
    const val PACK_SET_ID = 0x1B58
    const val SYSTEM_FACTORY_RESET = 0x089e
    const val SYSTEM_POWER_OFF = 0x7dd
    /**
     * INV_BASE_INFO, INV_PV_INFO, INV_GRID_INFO, INV_LOAD_INFO and INV_INV_INFO are 1100, 1200,
     * 1300, 1400 and 1500.
     */
    const val INV_BASE_INFO = 0x44C
    const val LCD_SCREEN_TIME = 0x813
    const val INV_PV_INFO = 0x4b0
    const val DC_SWITCH = 0x7dc
    const val AC_SWITCH = 0x07db
    const val INV_GRID_INFO = 0x0514
    const val INV_LOAD_INFO = 0x0578
    const val INV_INV_INFO = 0x05dc
    const val CTRL_EVENT = 0x07d6
    const val CTRL_LED = 0x07d7
    const val CTRL_METER = 0x07d8
    const val CTRL_INVERTER = 0x07da
    /**
     * Shares 0x2EE2 = 12002 with IOT_SETTINGS_INFO.
     */
    const val WIFI_SETTING = 0x2ee2
    const val LED_COLOR_SET = 0x081E
    const val CTRL_ALARM_SOUND = 0x0812
    const val INV_CURR_YEAR_ENERGY_INFO = 0xE10
    const val INV_TOTAL_ENERGY_INFO = 0xDAC
    const val USER_REGION_SETTING = 0x08AA
    const val CTRL_PV1_PARALLEL = 0x8AB
    /**
     * 0x3E80 = 16000; PANEL_DC_INFO, PANEL_AC_INFO, PANEL_PROTECT_INFO, PANEL_SETTINGS_BASE and
     * PANEL_SETTINGS_MAIN are 16100, 16200, 16300, 16400 and 16500.
     */
    const val PANEL_BASE_INFO = 0x3E80
    const val PANEL_SETTINGS_BASE = 0x4010
    const val PANEL_SETTINGS_MAIN = 0x4074
    const val PANEL_DC_INFO = 0x3EE4
    const val PANEL_AC_INFO = 0x3F48
    const val PANEL_PROTECT_INFO = 0x3FAC
    const val PANEL_SET_1 = 0x4014 //16404
    const val PANEL_SOC_SET_START_AC = 0x4025 //16421
    const val PANEL_SOC_SET_START_DC = 0x402B //16427
    /**
     * From here to MICRO_INV_ADV_SETTINGS the values are decimal and the hex sits in a comment the
     * compiler never checks, so edit both together; e.g. 2416 = 9 × 256 + 112 = 0x0970.
     */
    const val VOLT_WATT1 = 2416  /* 0x0970 */
    const val VOLT_WATT2 = 2417  /* 0x0971 */
    const val GRID_VOLT_MIN_VAL = 2435  /* 0x0983 */
    const val GRID_VOLT_MAX_VAL = 2436  /* 0x0984 */
    const val V_VAR_VOLT_WATT1 = 2423  /* 0x0977 */
    const val V_VAR_VOLT_WATT2 = 2424  /* 0x0978 */
    const val V_VAR_VOLT_WATT3 = 2425  /* 0x0979 */
    const val V_VAR_VOLT_WATT4 = 2426  /* 0x097A */
    const val CHG_MAX_VOLTAGE = 2211  /* 0x08A3 */
    const val PV_CHG_MAX_CURRENT = 2212  /* 0x08A4 */
    const val GRID_MAX_POWER = 2213  /* 0x08A5 */
    const val GRID_MAX_CURRENT = 2214  /* 0x08A6 */
    const val FEED_MAX_POWER = 2215  /* 0x08A7 */
    const val FEED_MAX_CURRENT = 2216  /* 0x08A8 */
    const val GRID_OFF_AC_PV_POWER = 2217  /* 0x08A9 */
    /**
     * Same value, 2200, as ADVANCE_SETTINGS_LOGIN_PSW.
     */
    const val INV_ADVANCE_SETTINGS = 2200  /* 0x0898 */
    const val CTRL_GRID = 2207  /* 0x089F */
    const val CTRL_FEED = 2208  /* 0x08A0 */
    const val INV_VOLTAGE = 2209  /* 0x08A1 */
    const val INV_FREQ = 2210  /* 0x08A2 */
    const val CTRL_GRID_PLUS_MODE = 2225  /* 0x08B1 */
    const val CTRL_POWER_OUTPUT_STATE_SAVE = 2226  /* 0x08B2 */
    const val ADVANCED_SETTINGS_CTRL_METER = 2227  /* 0x08B3 */
    const val ADVANCED_SETTINGS_METER_TYPE = 2228  /* 0x08B4 */
    const val ADVANCE_SETTINGS_LOGIN_PSW = 2200  /* 0x0898 */
    const val MICRO_INV_ADV_SETTINGS = 2500  /* 0x09C4 */
    /**
     * Offsets from DCDC_SETTINGS 0x3cf0: CURRENT_SET_DC3 +6, CHG_MODE_1 +14, POWER_DC3_SET +21,
     * SET_4 +25.
     */
    const val DCDC_CHG_MODE_1 = 0x3cfe
    const val DCDC_POWER_DC3_SET = 0x3d05
    const val DCDC_SET_4 = 0x3D09
    const val DCDC_CURRENT_SET_DC3 = 0x3cf6
    const val IOT_BASE_INFO = 0x2af8
    const val IOT_ENABLE_INFO = 0x2f81
    const val IOT_BLE_SERVER_SET = 0x2f99
    const val IOT_BLE_CLIENT_SET = 0x2fa3
    const val IOT_ADDR_SORT = 0x2f8a
    const val IOT_SETTINGS_INFO = 0x2EE2
    const val IOT_WIFI_MESH = 0x34BC
    const val WIFI_MESH_ENABLE = 0x34C2
    const val WIFI_STATION_BSSID = 0x34C5
    const val DISASTER_WARNING_MODE = 0x2F83
    const val IOT_MATTER_INFO = 0x3320
}

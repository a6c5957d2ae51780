package si.garleno.rfidkeyboard;

/** Application-specific resources. */
@SuppressWarnings("all")
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int background_light_gray_overlay=2131034143;

    public static final int black=2131034146;

    public static final int candidate_background=2131034157;

    public static final int candidate_normal=2131034158;

    public static final int candidate_other=2131034159;

    public static final int candidate_recommended=2131034160;

    public static final int colorAccent=2131034165;

    public static final int colorPrimary=2131034166;

    public static final int colorPrimaryDark=2131034167;

    public static final int default_blue=2131034168;

    public static final int font_color=2131034213;

    public static final int inactive_text=2131034218;

    public static final int purple_200=2131034853;

    public static final int purple_500=2131034854;

    public static final int purple_700=2131034855;

    public static final int teal_200=2131034868;

    public static final int teal_700=2131034869;

    public static final int white=2131034872;
  }

  public static final class dimen {
    private dimen() {}

    public static final int app_margin_left=2131099729;

    public static final int app_margin_right=2131099730;

    public static final int candidate_font_height=2131099732;

    public static final int candidate_vertical_padding=2131099733;

    public static final int key_height=2131099809;
  }

  public static final class drawable {
    private drawable() {}

    public static final int emoji_symbols24px=2131165319;

    public static final int ic_action_bluetooth=2131165320;

    public static final int ic_action_bluetooth_connected=2131165321;

    public static final int ic_action_usb=2131165322;

    public static final int ic_action_usb_cdc=2131165323;

    public static final int ic_close_black=2131165333;

    public static final int ic_launcher_background=2131165335;

    public static final int ic_launcher_foreground=2131165336;

    public static final int key_background=2131165345;

    public static final int garleno_logo_beli=2131165346;

    public static final int normal=2131165406;

    public static final int outline_backspace_24=2131165420;

    public static final int outline_backspace_white_18=2131165421;

    public static final int outline_backspace_white_20=2131165422;

    public static final int outline_backspace_white_24=2131165423;

    public static final int outline_backspace_white_36=2131165424;

    public static final int outline_backspace_white_48=2131165425;

    public static final int outline_keyboard_hide_24=2131165426;

    public static final int outline_keyboard_hide_white_18=2131165427;

    public static final int outline_keyboard_hide_white_20=2131165428;

    public static final int outline_keyboard_hide_white_24=2131165429;

    public static final int outline_keyboard_hide_white_36=2131165430;

    public static final int outline_keyboard_hide_white_48=2131165431;

    public static final int outline_keyboard_return_24=2131165432;

    public static final int outline_keyboard_return_white_18=2131165433;

    public static final int outline_keyboard_return_white_20=2131165434;

    public static final int outline_keyboard_return_white_24=2131165435;

    public static final int outline_keyboard_return_white_36=2131165436;

    public static final int outline_keyboard_return_white_48=2131165437;

    public static final int outline_public_24=2131165438;

    public static final int outline_public_white_18=2131165439;

    public static final int outline_public_white_20=2131165440;

    public static final int outline_public_white_24=2131165441;

    public static final int outline_public_white_36=2131165442;

    public static final int outline_public_white_48=2131165443;

    public static final int outline_qr_code_scanner_24=2131165444;

    public static final int outline_qr_code_scanner_white_18=2131165445;

    public static final int outline_qr_code_scanner_white_20=2131165446;

    public static final int outline_qr_code_scanner_white_24=2131165447;

    public static final int outline_qr_code_scanner_white_36=2131165448;

    public static final int outline_qr_code_scanner_white_48=2131165449;

    public static final int outline_radar_20=2131165450;

    public static final int outline_radar_24=2131165451;

    public static final int outline_radar_white_18=2131165452;

    public static final int outline_radar_white_20=2131165453;

    public static final int outline_radar_white_24=2131165454;

    public static final int outline_radar_white_36=2131165455;

    public static final int outline_radar_white_48=2131165456;

    public static final int outline_search_24=2131165457;

    public static final int outline_search_white_18=2131165458;

    public static final int outline_search_white_20=2131165459;

    public static final int outline_search_white_24=2131165460;

    public static final int outline_search_white_36=2131165461;

    public static final int outline_search_white_48=2131165462;

    public static final int outline_space_bar_24=2131165463;

    public static final int outline_space_bar_white_18=2131165464;

    public static final int outline_space_bar_white_20=2131165465;

    public static final int outline_space_bar_white_24=2131165466;

    public static final int outline_space_bar_white_36=2131165467;

    public static final int outline_space_bar_white_48=2131165468;

    public static final int outline_upgrade_20=2131165469;

    public static final int outline_upgrade_24=2131165470;

    public static final int outline_upgrade_white_18=2131165471;

    public static final int outline_upgrade_white_20=2131165472;

    public static final int outline_upgrade_white_24=2131165473;

    public static final int outline_upgrade_white_36=2131165474;

    public static final int outline_upgrade_white_48=2131165475;

    public static final int pressed=2131165476;

    public static final int sync24px=2131165477;
  }

  public static final class id {
    private id() {}

    public static final int chk_connected=2131230835;

    public static final int keyboard=2131230955;

    public static final int keyboard_view=2131230956;

    public static final int progressBar=2131231069;

    public static final int settings_barcode_postfix_container=2131231120;

    public static final int settings_barcode_postfix_edittext=2131231121;

    public static final int settings_barcode_postfix_special_char=2131231122;

    public static final int settings_barcode_postfix_textview=2131231123;

    public static final int settings_barcode_prefix_container=2131231124;

    public static final int settings_barcode_prefix_edittext=2131231125;

    public static final int settings_barcode_prefix_special_char=2131231126;

    public static final int settings_barcode_prefix_textview=2131231127;

    public static final int settings_rfid_enabled=2131231128;

    public static final int settings_rfid_external_devices=2131231129;

    public static final int settings_rfid_external_devices_container=2131231130;

    public static final int settings_rfid_external_devices_enabled=2131231131;

    public static final int settings_rfid_get_power_values=2131231132;

    public static final int settings_rfid_postfix_container=2131231133;

    public static final int settings_rfid_postfix_edittext=2131231134;

    public static final int settings_rfid_postfix_special_char=2131231135;

    public static final int settings_rfid_postfix_textview=2131231136;

    public static final int settings_rfid_power_level=2131231137;

    public static final int settings_rfid_power_level_container=2131231138;

    public static final int settings_rfid_power_level_title=2131231139;

    public static final int settings_rfid_prefix_container=2131231140;

    public static final int settings_rfid_prefix_edittext=2131231141;

    public static final int settings_rfid_prefix_special_char=2131231142;

    public static final int settings_rfid_prefix_textview=2131231143;

    public static final int settings_root=2131231144;

    public static final int settings_trackis_tag_translation=2131231145;

    public static final int settings_trackis_web_api=2131231146;

    public static final int settings_trackis_web_api_btn_prefilll=2131231147;

    public static final int settings_trackis_web_api_title=2131231148;

    public static final int settings_use_sled_scanner_enabled=2131231149;

    public static final int settings_web_api_container=2131231150;

    public static final int txt_scanner_hw_serial=2131231237;

    public static final int txt_scanner_name=2131231238;

    public static final int type_icon=2131231239;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_preferences=2131427356;

    public static final int input=2131427375;

    public static final int keyboard_popup_layout=2131427376;

    public static final int keyboard_preview=2131427377;

    public static final int keyboard_view=2131427378;

    public static final int list_available_device_layout=2131427379;

    public static final int preview=2131427446;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher=2131558400;

    public static final int ic_launcher_adaptive_back=2131558401;

    public static final int ic_launcher_adaptive_fore=2131558402;

    public static final int ic_launcher_round=2131558403;

    public static final int ic_launcher_round_adaptive_back=2131558404;

    public static final int ic_launcher_round_adaptive_fore=2131558405;
  }

  public static final class raw {
    private raw() {}

    public static final int accept=2131689472;

    public static final int deny=2131689473;
  }

  public static final class string {
    private string() {}

    public static final int BLX_1=2131755008;

    public static final int BLX_2=2131755009;

    public static final int BLX_3=2131755010;

    public static final int BLX_4=2131755011;

    public static final int BLX_5=2131755012;

    public static final int BLX_6=2131755013;

    public static final int app_name=2131755042;

    public static final int barcode_postfix=2131755045;

    public static final int barcode_prefix=2131755046;

    public static final int chars=2131755063;

    public static final int com_google_firebase_crashlytics_mapping_file_id=2131755065;

    public static final int configuration_rfid_error_message=2131755067;

    public static final int connect_rfid_error_message=2131755068;

    public static final int default_trackis_service_content=2131755069;

    public static final int error_rfid_reader_found=2131755072;

    public static final int ime_name=2131755078;

    public static final int inventory_start_rfid_error_message=2131755079;

    public static final int keyboard_status_title=2131755081;

    public static final int label_go_key=2131755082;

    public static final int label_next_key=2131755083;

    public static final int label_send_key=2131755084;

    public static final int label_subtype_en_GB=2131755085;

    public static final int label_subtype_generic=2131755086;

    public static final int missing_translation=2131755124;

    public static final int no_rfid_reader_found=2131755187;

    public static final int option_rfid_prefix=2131755188;

    public static final int optional_barcode_postfix=2131755189;

    public static final int optional_barcode_prefix=2131755190;

    public static final int optional_rfid_postfix=2131755191;

    public static final int refresh=2131755197;

    public static final int rfid_connected=2131755198;

    public static final int rfid_disabled_in_settings=2131755199;

    public static final int rfid_postfix=2131755200;

    public static final int rfid_prefix=2131755201;

    public static final int settings_prefil_web_api=2131755206;

    public static final int settings_rfid_enabled=2131755207;

    public static final int settings_select_rfid_power_level=2131755208;

    public static final int settings_tag_id_translation=2131755209;

    public static final int settings_trackis_webapi=2131755210;

    public static final int settings_use_sled_scanner=2131755211;

    public static final int settings_web_api_title=2131755212;

    public static final int word_separators=2131755216;
  }

  public static final class style {
    private style() {}

    public static final int HorizontalDividerBold=2131820828;

    public static final int Theme_RFIDKeyboard=2131821166;

    public static final int roboto_medium_16dp=2131821652;

    public static final int roboto_regular_16dp=2131821653;

    public static final int roboto_regular_20dp=2131821654;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules=2131951616;

    public static final int data_extraction_rules=2131951617;

    public static final int keyboard_popup_template=2131951618;

    public static final int keys_layout=2131951619;

    public static final int method=2131951620;

    public static final int qwerty=2131951621;

    public static final int symbols=2131951622;

    public static final int symbols_shift=2131951623;
  }
}

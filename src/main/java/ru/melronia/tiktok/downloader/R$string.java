/*
 * Gives each text resource of the package an Android resource identifier in a public static int.
 * These cover messages, button labels, settings and premium texts, plus a few configuration keys.
 * A field holds only the identifier, never the text, so the wording and any format markers live
 * with the resources rather than here. Fields are declared alphabetically with values rising in
 * the same order, in runs broken by gaps. Because none of them is final, they are not constant
 * expressions and cannot be switch case labels.
 */
package ru.melronia.tiktok.downloader;

public final class R$string {
  /**
   * The value 2131951648 is the lowest identifier; the allow_notification_ entries follow without
   * a gap up to 2131951655.
   */
  public static int allow_button = 2131951648;

  public static int allow_notification_description = 2131951649;

  /**
   * The item_ suffixes sort alphabetically, so four (2131951650) comes before one (2131951651),
   * three and two. The identifiers carry no order of the items, and each item has to be named by
   * its own field.
   */
  public static int allow_notification_description_item_four = 2131951650;

  public static int allow_notification_description_item_one = 2131951651;

  public static int allow_notification_description_item_three = 2131951652;

  public static int allow_notification_description_item_two = 2131951653;

  public static int allow_notification_description_list_header = 2131951654;

  public static int allow_notification_title = 2131951655;

  /**
   * already_choose_button through already_download_button hold 2131951656 to 2131951660; the next
   * value, app_name, is 2131951664, and no field holds 2131951661 to 2131951663.
   */
  public static int already_choose_button = 2131951656;

  public static int already_download_all_media_message = 2131951657;

  public static int already_download_any_media_message = 2131951658;

  public static int already_download_any_media_title = 2131951659;

  public static int already_download_button = 2131951660;

  public static int app_name = 2131951664;

  public static int app_update_button = 2131951666;

  public static int app_update_subtitle = 2131951667;

  public static int app_update_title = 2131951668;

  /**
   * The value 2131951758 is 90 above app_update_title at 2131951668, the first large gap in this
   * class.
   */
  public static int carousel_info_placeholder = 2131951758;

  public static int channel_name_background_download = 2131951759;

  public static int chooser_email_title = 2131951763;

  /**
   * These two entries hold only identifiers (2131951769 and 2131951770); the text they identify is
   * not part of this class.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2131951769;

  public static int com_google_firebase_crashlytics_version_control_info = 2131951770;

  /**
   * common_cancel, common_details_button and common_empty hold 2131951773 to 2131951775; the
   * common_menu_ run then starts at 2131951791, 16 higher.
   */
  public static int common_cancel = 2131951773;

  public static int common_details_button = 2131951774;

  public static int common_empty = 2131951775;

  public static int common_menu_copy_caption_success_message = 2131951791;

  /**
   * Each common_menu_copy_ name, including the delete and download ones here, is its own
   * identifier from 2131951791 to 2131951799. Renaming one means updating every reference to that
   * field.
   */
  public static int common_menu_copy_delete = 2131951792;

  public static int common_menu_copy_delete_all = 2131951793;

  public static int common_menu_copy_download_all = 2131951794;

  public static int common_menu_copy_hash_tags = 2131951795;

  public static int common_menu_copy_hash_tags_success_message = 2131951796;

  public static int common_menu_copy_link = 2131951797;

  public static int common_menu_copy_link_success_message = 2131951798;

  public static int common_menu_copy_text = 2131951799;

  public static int common_menu_copy_username_success_message = 2131951800;

  public static int common_menu_no_hash_tags_message = 2131951801;

  public static int common_menu_no_text_message = 2131951802;

  public static int common_menu_open_in_tiktok = 2131951803;

  public static int common_no = 2131951804;

  public static int common_ok = 2131951805;

  /**
   * common_ok is 2131951805, common_progress 2131951807 and common_yes 2131951810, so even short
   * runs within one prefix are not always consecutive.
   */
  public static int common_progress = 2131951807;

  public static int common_yes = 2131951810;

  public static int content_description_delete = 2131951813;

  /**
   * default_web_client_id, the entries from 2131952016 to 2131952020 and project_id are plain int
   * identifiers; this class holds none of the text those resources define.
   */
  public static int default_web_client_id = 2131951825;

  /**
   * The dialog_ entries span 2131951828 to 2131951856 without a gap, 29 fields in all.
   */
  public static int dialog_cancel_download_message = 2131951828;

  public static int dialog_clear_history_message = 2131951829;

  public static int dialog_delete_media_button_ok = 2131951830;

  public static int dialog_free_premium_offer_button = 2131951831;

  public static int dialog_free_premium_offer_message = 2131951832;

  public static int dialog_free_premium_offer_title = 2131951833;

  public static int dialog_logout_message = 2131951834;

  public static int dialog_need_notification_granted_button = 2131951835;

  public static int dialog_need_notification_granted_message = 2131951836;

  public static int dialog_notification_not_allowed_button = 2131951837;

  public static int dialog_notification_not_allowed_message = 2131951838;

  public static int dialog_premium_cancel_subscription_cancel_button = 2131951839;

  public static int dialog_premium_cancel_subscription_message = 2131951840;

  public static int dialog_premium_offer_button = 2131951841;

  public static int dialog_premium_offer_message = 2131951842;

  public static int dialog_premium_offer_title = 2131951843;

  public static int dialog_premium_purchase_unavailable_message = 2131951844;

  public static int dialog_premium_purchase_unavailable_title = 2131951845;

  public static int dialog_rate_app_step_one_button_negative = 2131951846;

  public static int dialog_rate_app_step_one_button_positive = 2131951847;

  public static int dialog_rate_app_step_one_title = 2131951848;

  /**
   * Because names sort alphabetically, step_three (2131951849) falls between the step_one entries
   * (2131951846 to 2131951848) and the step_two entries (2131951850 to 2131951852), so identifier
   * order does not follow the step numbers.
   */
  public static int dialog_rate_app_step_three_final_message = 2131951849;

  public static int dialog_rate_app_step_two_button_negative = 2131951850;

  public static int dialog_rate_app_step_two_button_positive = 2131951851;

  public static int dialog_rate_app_step_two_title = 2131951852;

  public static int dialog_report_error_message = 2131951853;

  public static int dialog_report_error_title = 2131951854;

  public static int dialog_simple_button_cancel = 2131951855;

  public static int dialog_simple_button_ok = 2131951856;

  /**
   * These three entries (2131951862 to 2131951864) are separate from
   * settings_download_multiple_media_mode and its variants at 2131952382 to 2131952385, even
   * though the names overlap.
   */
  public static int download_multiple_media_choose = 2131951862;

  public static int download_multiple_media_download_all = 2131951863;

  public static int download_multiple_media_title = 2131951864;

  /**
   * The downloads_ entries run from 2131951865 to 2131951871 and form a different prefix from
   * download_multiple_media_, which lacks only the s.
   */
  public static int downloads_download_success = 2131951865;

  public static int downloads_download_with_errors_short_message = 2131951866;

  public static int downloads_media_download_error_placeholder = 2131951867;

  public static int downloads_media_downloading_placeholder = 2131951868;

  public static int downloads_please_wait_message = 2131951869;

  public static int downloads_post_deleted = 2131951870;

  public static int downloads_title = 2131951871;

  /**
   * The field named just error (2131951891) is separate from every error_ field; the error_action_
   * entries start at 2131951893, and no field holds 2131951892.
   */
  public static int error = 2131951891;

  public static int error_action_open_tiktok = 2131951893;

  public static int error_action_report = 2131951894;

  public static int error_action_retry = 2131951895;

  public static int error_action_show_throwable = 2131951896;

  public static int error_already_authorization = 2131951897;

  public static int error_android_system_web_view = 2131951898;

  public static int error_app_not_from_google_play = 2131951899;

  /**
   * The error_ texts mostly come in pairs, a _detailed_message and a _short_message that sort
   * detailed first, as here at 2131951900 with its short form at 2131951901. Each member of a pair
   * has to be read through its own field.
   */
  public static int error_audience_restricted_detailed_message = 2131951900;

  public static int error_audience_restricted_short_message = 2131951901;

  public static int error_billing_with_code = 2131951902;

  public static int error_chooser = 2131951903;

  public static int error_chooser_email = 2131951904;

  public static int error_download_locate_not_found_message = 2131951905;

  public static int error_download_media_for_share = 2131951906;

  public static int error_download_message = 2131951907;

  public static int error_download_short_message = 2131951908;

  public static int error_fetch_data_unknown_message = 2131951909;

  /**
   * The invalid_url and unsupported_url groups each hold three fields: a description, a
   * description_with_link and a short_message. They sit at 2131951911 to 2131951913 and at
   * 2131951947 to 2131951949.
   */
  public static int error_invalid_url_description = 2131951911;

  public static int error_invalid_url_description_with_link = 2131951912;

  public static int error_invalid_url_short_message = 2131951913;

  public static int error_login_button = 2131951914;

  public static int error_many_downloads_message = 2131951915;

  public static int error_music_not_exist_detailed_message = 2131951916;

  public static int error_music_not_exist_short_message = 2131951917;

  public static int error_need_authorization_message = 2131951918;

  public static int error_need_login_short_message = 2131951919;

  public static int error_no_connection_to_tiktok = 2131951920;

  public static int error_no_data = 2131951921;

  public static int error_no_data_detailed_message = 2131951922;

  public static int error_no_disk_space = 2131951923;

  public static int error_no_link_in_clipboard_message = 2131951924;

  public static int error_no_media = 2131951925;

  public static int error_no_media_detailed_message = 2131951926;

  public static int error_no_media_for_action = 2131951927;

  public static int error_not_found_detailed_message = 2131951928;

  public static int error_not_found_short_message = 2131951929;

  public static int error_only_supersub_detailed_message = 2131951930;

  public static int error_only_supersub_short_message = 2131951931;

  public static int error_open_tiktok = 2131951932;

  public static int error_out_of_memory = 2131951933;

  public static int error_private_account_detailed_message = 2131951934;

  public static int error_private_account_short_message = 2131951935;

  public static int error_private_post_detailed_message = 2131951936;

  public static int error_private_post_short_message = 2131951937;

  public static int error_read_write_permissions = 2131951938;

  public static int error_reauthorization_button = 2131951939;

  public static int error_regional_restricted_detailed_message = 2131951940;

  public static int error_regional_restricted_short_message = 2131951941;

  public static int error_server_detailed_message = 2131951942;

  public static int error_server_short_message = 2131951943;

  public static int error_too_many_requests_detailed_message = 2131951944;

  public static int error_too_many_requests_short_message = 2131951945;

  public static int error_unknown = 2131951946;

  public static int error_unsupported_url_description = 2131951947;

  public static int error_unsupported_url_description_with_link = 2131951948;

  public static int error_unsupported_url_short_message = 2131951949;

  public static int error_video_unavailable_detailed_message = 2131951950;

  public static int error_video_unavailable_short_message = 2131951951;

  /**
   * The value 2131952016 follows error_video_unavailable_short_message at 2131951951, a gap of 65.
   * Its mixed-case name is kept exactly, since the field name is what code refers to.
   */
  public static int gcm_defaultSenderId = 2131952016;

  public static int google_api_key = 2131952017;

  public static int google_app_id = 2131952018;

  public static int google_crash_reporting_api_key = 2131952019;

  public static int google_storage_bucket = 2131952020;

  /**
   * The help_ entries hold 2131952023 to 2131952031 consecutively; five of them share names with
   * help_ drawables in R$drawable but have different values.
   */
  public static int help_background_download_feature = 2131952023;

  public static int help_choose_tikget = 2131952024;

  public static int help_click_copy_link = 2131952025;

  public static int help_click_download_button = 2131952026;

  public static int help_click_more = 2131952027;

  public static int help_click_share = 2131952028;

  public static int help_how_to_download_copy_link = 2131952029;

  public static int help_how_to_download_share = 2131952030;

  public static int help_title = 2131952031;

  /**
   * The value 2131952092 is 61 above help_title; the media_downloader_ and media_selection_
   * entries follow at 2131952162 to 2131952164.
   */
  public static int main_count_downloaded_posts_placeholder = 2131952092;

  public static int media_downloader_button_download = 2131952162;

  public static int media_downloader_media_downloaded_message = 2131952163;

  public static int media_selection_need_checked_items_message = 2131952164;

  /**
   * The six menu_ entries occupy 2131952165 to 2131952170, directly after
   * media_selection_need_checked_items_message.
   */
  public static int menu_downloads = 2131952165;

  public static int menu_login = 2131952166;

  public static int menu_logout = 2131952167;

  public static int menu_premium = 2131952168;

  public static int menu_privacy_policy = 2131952169;

  public static int menu_report_error = 2131952170;

  /**
   * The notification_download_ entries run from 2131952282 to 2131952288, and
   * notifications_ads_title follows at 2131952289; notification_ and notifications_ are separate
   * prefixes.
   */
  public static int notification_download_await_network = 2131952282;

  public static int notification_download_completed = 2131952283;

  public static int notification_download_info_message = 2131952284;

  public static int notification_download_info_title = 2131952285;

  public static int notification_download_media_message = 2131952286;

  public static int notification_download_media_title = 2131952287;

  public static int notification_download_started = 2131952288;

  public static int notifications_ads_title = 2131952289;

  /**
   * The premium_ entries run without a gap from 2131952318 to 2131952346, and project_id follows
   * at 2131952347.
   */
  public static int premium_banner_sale_title = 2131952318;

  public static int premium_comment_for_monthly_cancelled_subscription = 2131952319;

  public static int premium_comment_for_monthly_subscription = 2131952320;

  public static int premium_comment_for_one_time_payment = 2131952321;

  public static int premium_comment_for_one_time_payment_active_subscription = 2131952322;

  public static int premium_continue_button = 2131952323;

  public static int premium_fetch_products_error = 2131952324;

  public static int premium_monthly_subscribe_title = 2131952325;

  public static int premium_monthly_subscribe_with_trial_title = 2131952326;

  public static int premium_one_time_purchase_sale_timer_title = 2131952327;

  public static int premium_one_time_purchase_sale_title = 2131952328;

  public static int premium_one_time_purchase_title = 2131952329;

  public static int premium_problems_with_payment = 2131952330;

  public static int premium_product_download_in_background = 2131952331;

  public static int premium_product_download_in_background_description = 2131952332;

  public static int premium_product_download_location = 2131952333;

  public static int premium_product_download_location_description = 2131952334;

  public static int premium_product_downloaded_media = 2131952335;

  public static int premium_product_downloaded_media_description = 2131952336;

  public static int premium_product_multiple_download_mode = 2131952337;

  public static int premium_product_multiple_download_mode_description = 2131952338;

  public static int premium_product_no_ads = 2131952339;

  public static int premium_purchased_title = 2131952340;

  public static int premium_status_active_monthly_subscription = 2131952341;

  public static int premium_status_active_monthly_subscription_cancelled = 2131952342;

  public static int premium_subscription_management_title = 2131952343;

  public static int premium_terms_of_use_title = 2131952344;

  public static int premium_title = 2131952345;

  public static int premium_try_for_free = 2131952346;

  public static int project_id = 2131952347;

  /**
   * The value 2131952368 is followed by the settings_ entries, which run on from 2131952369 to
   * 2131952393 without a gap, 25 fields in all.
   */
  public static int service_clear_cache_description = 2131952368;

  public static int settings_advanced_appearance_button = 2131952369;

  public static int settings_appearance_blur_title = 2131952370;

  public static int settings_appearance_draw_media_under_status_bar_title = 2131952371;

  public static int settings_appearance_theme_title = 2131952372;

  public static int settings_appearance_title = 2131952373;

  public static int settings_background_download_subtitle = 2131952374;

  public static int settings_background_download_title = 2131952375;

  public static int settings_check_downloaded_media_subtitle = 2131952376;

  public static int settings_check_downloaded_media_title = 2131952377;

  public static int settings_clear_cache_button = 2131952378;

  public static int settings_clear_cache_success_message = 2131952379;

  public static int settings_clear_history_button = 2131952380;

  public static int settings_clear_history_success_message = 2131952381;

  public static int settings_download_multiple_media_mode = 2131952382;

  public static int settings_download_multiple_media_mode_ask = 2131952383;

  public static int settings_download_multiple_media_mode_choose = 2131952384;

  public static int settings_download_multiple_media_mode_download_all = 2131952385;

  public static int settings_has_reset_download_location_message = 2131952386;

  /**
   * high, low and medium sort alphabetically (2131952387, 2131952388, 2131952389), so these
   * identifiers do not rank the quality levels.
   */
  public static int settings_media_quality_high = 2131952387;

  public static int settings_media_quality_low = 2131952388;

  public static int settings_media_quality_medium = 2131952389;

  public static int settings_media_quality_title = 2131952390;

  public static int settings_photo_download_locate = 2131952391;

  public static int settings_title = 2131952392;

  public static int settings_video_download_locate = 2131952393;

  public static int share_media_button = 2131952394;

  public static int share_to = 2131952395;

  /**
   * The value 2131952426 comes 31 after share_to and only identifies a text resource; no
   * formatting happens in this class.
   */
  public static int time_format_d_h_m_s = 2131952426;

  public static int tip_download_button_comment = 2131952428;

  public static int tip_download_button_title = 2131952429;

  public static int trial_premium_active = 2131952430;

  /**
   * url_privacy_policy and url_terms_of_use (2131952432 and 2131952433) hold identifiers, not the
   * text their names point to.
   */
  public static int url_privacy_policy = 2131952432;

  public static int url_terms_of_use = 2131952433;

  /**
   * As with the allow_notification items, four (2131952440) comes before one, three and two
   * (2131952441 to 2131952443), so the order of these identifiers follows spelling, not the number
   * in the name.
   */
  public static int welcome_benefits_description_four = 2131952440;

  public static int welcome_benefits_description_one = 2131952441;

  public static int welcome_benefits_description_three = 2131952442;

  public static int welcome_benefits_description_two = 2131952443;

  public static int welcome_benefits_title = 2131952444;

  public static int welcome_continue_button = 2131952445;

  public static int welcome_terms_agreement = 2131952446;

  /**
   * welcome_terms_of_use_one, _three, _title and _two are interleaved by spelling at 2131952447 to
   * 2131952450, with title between three and two; welcome_terms_title follows at 2131952451.
   */
  public static int welcome_terms_of_use_one = 2131952447;

  public static int welcome_terms_of_use_three = 2131952448;

  public static int welcome_terms_of_use_title = 2131952449;

  public static int welcome_terms_of_use_two = 2131952450;

  public static int welcome_terms_title = 2131952451;

  /**
   * welcome_theme_description and welcome_theme_title close the class with its highest values,
   * 2131952452 and 2131952453.
   */
  public static int welcome_theme_description = 2131952452;

  public static int welcome_theme_title = 2131952453;
}

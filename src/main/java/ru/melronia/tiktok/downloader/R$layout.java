/*
 * Names each layout resource of the package with an Android resource identifier held in a public
 * static int, with fields in alphabetical order and values rising with them. Names group by
 * prefix, such as activity_, dialog_, fragment_, item_, snackbar_ and view_. Each group forms a
 * consecutive run, apart from the gaps noted below.
 */
package ru.melronia.tiktok.downloader;

public final class R$layout {
  /**
   * The value 2131558431 is the lowest in the class; the dialog_ layouts follow 246 higher, at
   * 2131558677 to 2131558680.
   */
  public static int activity_main = 2131558431;

  public static int dialog_free_premium_offer = 2131558677;

  public static int dialog_media_viewer_menu = 2131558678;

  public static int dialog_rate_app = 2131558679;

  public static int dialog_simple = 2131558680;

  public static int exo_player_control_view = 2131558686;

  /**
   * The fourteen fragment_ layouts occupy 2131558697 through 2131558710 with no gap.
   */
  public static int fragment_allow_notification = 2131558697;

  public static int fragment_browser = 2131558698;

  public static int fragment_download = 2131558699;

  public static int fragment_downloads = 2131558700;

  public static int fragment_help_details = 2131558701;

  public static int fragment_help_menu = 2131558702;

  public static int fragment_main = 2131558703;

  public static int fragment_media_selection = 2131558704;

  public static int fragment_media_viewer = 2131558705;

  public static int fragment_notifications = 2131558706;

  public static int fragment_premium = 2131558707;

  public static int fragment_settings = 2131558708;

  public static int fragment_settings_appearance = 2131558709;

  public static int fragment_welcome = 2131558710;

  /**
   * The nineteen item_ layouts are consecutive, from 2131558733 to 2131558751.
   */
  public static int item_downloads = 2131558733;

  public static int item_downloads_deleted = 2131558734;

  public static int item_downloads_downloaded = 2131558735;

  public static int item_downloads_error = 2131558736;

  public static int item_downloads_info_download = 2131558737;

  public static int item_downloads_media_download = 2131558738;

  public static int item_downloads_worker_info = 2131558739;

  public static int item_help_download_copy_link = 2131558740;

  public static int item_help_download_share = 2131558741;

  public static int item_help_menu = 2131558742;

  public static int item_main_post = 2131558743;

  public static int item_media_selection = 2131558744;

  public static int item_media_viewer_error = 2131558745;

  public static int item_media_viewer_photo = 2131558746;

  public static int item_media_viewer_video = 2131558747;

  public static int item_notification = 2131558748;

  public static int item_welcome_benefits = 2131558749;

  public static int item_welcome_terms = 2131558750;

  public static int item_welcome_theme = 2131558751;

  /**
   * layout_main and layout_main_menu (2131558753, 2131558754) are separate from activity_main; the
   * three are distinct layouts.
   */
  public static int layout_main = 2131558753;

  public static int layout_main_menu = 2131558754;

  /**
   * The three snackbar_ layouts run from 2131558999 to 2131559001.
   */
  public static int snackbar_app_update = 2131558999;

  public static int snackbar_download_media = 2131559000;

  public static int snackbar_error = 2131559001;

  public static int view_app_toolbar = 2131559010;

  public static int view_button = 2131559011;

  public static int view_download_counter = 2131559012;

  /**
   * No field holds 2131559013, between view_download_counter and view_error, so view_ identifiers
   * cannot be counted by offset from view_app_toolbar.
   */
  public static int view_error = 2131559014;

  public static int view_error_counter = 2131559015;

  public static int view_premium_product = 2131559016;

  public static int view_settings_download_locate = 2131559017;

  public static int view_settings_switch = 2131559018;

  public static int view_theme_preview = 2131559019;

  public static int view_video_player = 2131559020;
}

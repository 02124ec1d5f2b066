/*
 * Names each drawable resource of the package with an Android resource identifier in a public
 * static int. Fields follow alphabetical order and the values rise with them, with gaps between
 * groups: after default_image_preview at 2131231153 the next value is 2131231274. Being non-final
 * ints, they are not constant expressions and cannot label switch cases.
 */
package ru.melronia.tiktok.downloader;

public final class R$drawable {
  /**
   * The value 2131230860 is the lowest identifier in the class; the eleven background_ entries
   * that follow start 52 higher, at 2131230912, and run consecutively to 2131230922.
   */
  public static int app_gradient_background = 2131230860;

  public static int background_avatar = 2131230912;

  public static int background_check_box = 2131230913;

  public static int background_check_box_margin = 2131230914;

  public static int background_circle_accent = 2131230915;

  public static int background_dialog_corners_top = 2131230916;

  public static int background_premium_corners_top = 2131230917;

  public static int background_premium_dark = 2131230918;

  public static int background_premium_light = 2131230919;

  public static int background_splash_screen = 2131230920;

  public static int background_theme_preview_selected = 2131230921;

  public static int background_window_secondary = 2131230922;

  public static int default_image_preview = 2131231153;

  /**
   * The five help_ drawables share their names with five help_ entries of R$string yet carry
   * different values, for example help_click_share is 2131231278 here and 2131952028 there. The
   * class a field is read from therefore decides which resource a name stands for.
   */
  public static int help_choose_tikget = 2131231274;

  public static int help_click_copy_link = 2131231275;

  public static int help_click_download_button = 2131231276;

  public static int help_click_more = 2131231277;

  public static int help_click_share = 2131231278;

  /**
   * The ic_ entries are not consecutive: ic_arrow_back_24dp is 2131231307, and the next one,
   * ic_baseline_arrow_downward_24, is 2131231310.
   */
  public static int ic_album_24dp = 2131231306;

  public static int ic_arrow_back_24dp = 2131231307;

  public static int ic_baseline_arrow_downward_24 = 2131231310;

  public static int ic_baseline_cancel_24 = 2131231311;

  public static int ic_baseline_close_24 = 2131231312;

  public static int ic_baseline_collection_settings_24 = 2131231313;

  public static int ic_baseline_edit_24 = 2131231314;

  public static int ic_baseline_error_outline_24 = 2131231315;

  public static int ic_baseline_folder_24 = 2131231316;

  public static int ic_baseline_media_downloaded_24 = 2131231317;

  public static int ic_baseline_more_vert = 2131231318;

  public static int ic_baseline_no_ad_24 = 2131231319;

  public static int ic_baseline_pause_circle_outline_24 = 2131231320;

  public static int ic_baseline_replay_24 = 2131231321;

  public static int ic_baseline_warning24 = 2131231322;

  public static int ic_baseline_warning_padding = 2131231323;

  public static int ic_check_green = 2131231330;

  public static int ic_delete = 2131231333;

  public static int ic_delete_padding = 2131231334;

  public static int ic_diamond = 2131231335;

  public static int ic_diamond_circle = 2131231336;

  public static int ic_download = 2131231337;

  public static int ic_download_off_notification = 2131231338;

  public static int ic_file_download_24dp = 2131231340;

  public static int ic_file_not_found = 2131231341;

  public static int ic_gallery = 2131231342;

  public static int ic_help = 2131231343;

  public static int ic_info_24dp = 2131231345;

  public static int ic_launcher_foreground = 2131231347;

  public static int ic_menu_circle = 2131231351;

  public static int ic_next = 2131231357;

  public static int ic_next_for_button = 2131231358;

  public static int ic_output_24dp = 2131231359;

  public static int ic_play_24dp = 2131231360;

  public static int ic_play_circle_outline_24dp = 2131231361;

  public static int ic_report_24dp = 2131231362;

  public static int ic_settings = 2131231369;

  public static int ic_share = 2131231370;

  public static int ic_stories_24dp = 2131231372;

  public static int ic_tikget_logo = 2131231373;

  public static int ic_tikget_notification = 2131231374;

  public static int ic_tiktok = 2131231375;

  /**
   * The value 2131231389 is followed by progress_bar_drawable at 2131231758, a gap of 369, and
   * selector_theme_preview ends the class at 2131231778.
   */
  public static int item_child_count_background = 2131231389;

  public static int progress_bar_drawable = 2131231758;

  public static int selector_theme_preview = 2131231778;
}

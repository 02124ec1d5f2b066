/*
 * Gives each named dimension resource an Android resource identifier in a public static int, with
 * names in alphabetical order and values rising in that same order. Within each shared name prefix
 * the values are consecutive, while the jumps between prefixes are large. An identifier can
 * therefore only be taken from its own field, never by arithmetic on another.
 */
package ru.melronia.tiktok.downloader;

public final class R$dimen {
  /**
   * The four corners_ entries take 2131165338 to 2131165341; the next entry,
   * elevation_story_preview, jumps to 2131165498.
   */
  public static int corners_button = 2131165338;

  public static int corners_default = 2131165339;

  public static int corners_default_half = 2131165340;

  public static int corners_main_item_child_count = 2131165341;

  public static int elevation_story_preview = 2131165498;

  /**
   * The five height_ entries run from 2131165538 to 2131165542, coming 40 after
   * elevation_story_preview.
   */
  public static int height_divider = 2131165538;

  public static int height_navigation_bar_default = 2131165539;

  public static int height_premium_product = 2131165540;

  public static int height_theme_preview = 2131165541;

  public static int height_toolbar_default = 2131165542;

  public static int length_fading_edge_content = 2131165624;

  public static int length_fading_edge_premium_products = 2131165625;

  public static int length_fading_edge_theme = 2131165626;

  /**
   * The four margin_ values start at 2131166015, which is 389 above length_fading_edge_theme and
   * shows how far apart neighbouring fields can be.
   */
  public static int margin_carousel_current_item = 2131166015;

  public static int margin_default = 2131166016;

  public static int margin_preview_media = 2131166017;

  public static int margin_preview_theme = 2131166018;

  public static int min_height_help_menu_item = 2131166069;

  public static int min_height_notification_button = 2131166070;

  public static int min_height_text_button = 2131166071;

  public static int min_width_avatar_placeholder = 2131166072;

  public static int min_width_error_counter_text_view = 2131166073;

  /**
   * The value 2131166415 stands alone, five below padding_12dp, which opens the six consecutive
   * padding_ entries.
   */
  public static int offset_end_from_switch = 2131166415;

  public static int padding_12dp = 2131166420;

  public static int padding_default = 2131166421;

  public static int padding_default_fourth = 2131166422;

  public static int padding_default_half = 2131166423;

  public static int padding_for_premium_product_title = 2131166424;

  public static int padding_for_stroke_story = 2131166425;

  public static int radius_view_pager_indicator = 2131166540;

  /**
   * The eighteen size_ entries are consecutive, from size_dialog_image at 2131166543 to
   * size_thumbnail at 2131166560.
   */
  public static int size_dialog_image = 2131166543;

  public static int size_icon_app_notification = 2131166544;

  public static int size_icon_avatar = 2131166545;

  public static int size_icon_download_preview = 2131166546;

  public static int size_icon_empty = 2131166547;

  public static int size_icon_functionality_premium = 2131166548;

  public static int size_icon_menu = 2131166549;

  public static int size_icon_notification = 2131166550;

  public static int size_icon_notification_toolbar = 2131166551;

  public static int size_icon_premium = 2131166552;

  public static int size_icon_premium_help = 2131166553;

  public static int size_icon_premium_product = 2131166554;

  public static int size_icon_state = 2131166555;

  public static int size_icon_toolbar = 2131166556;

  public static int size_icon_warning_toolbar = 2131166557;

  public static int size_logo = 2131166558;

  public static int size_theme_preview_accent = 2131166559;

  public static int size_thumbnail = 2131166560;

  /**
   * The text_size_ names run alphabetically (caption, default, m, xl, xs, xxl, xxs and so on) and
   * the values rise with them, so comparing two of these identifiers says nothing about which text
   * is larger.
   */
  public static int text_size_caption = 2131166572;

  public static int text_size_default = 2131166573;

  public static int text_size_m = 2131166574;

  public static int text_size_xl = 2131166575;

  public static int text_size_xs = 2131166576;

  public static int text_size_xxl = 2131166577;

  public static int text_size_xxs = 2131166578;

  public static int text_size_xxxl = 2131166579;

  public static int text_size_xxxs = 2131166580;

  public static int text_size_xxxxl = 2131166581;

  public static int text_size_xxxxxl = 2131166582;

  /**
   * The seven width_ entries close the class at 2131166603 through 2131166609.
   */
  public static int width_carousel_visible_next_item = 2131166603;

  public static int width_content_menu_for_arrow_button = 2131166604;

  public static int width_premium_product = 2131166605;

  public static int width_stroke_default = 2131166606;

  public static int width_stroke_story = 2131166607;

  public static int width_stroke_theme_selected = 2131166608;

  public static int width_theme_preview = 2131166609;
}

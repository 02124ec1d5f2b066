/*
 * Gives each named color resource an Android resource identifier held in a public static int.
 * Names are kept exactly, suffixes such as _10 or _80 included, because each name is a separate
 * field with its own value.
 */
package ru.melronia.tiktok.downloader;

public final class R$color {
  /**
   * The color_ entries run without a gap from 2131099755 to 2131099786, one per field in
   * alphabetical order, 32 in all.
   */
  public static int color_black = 2131099755;

  public static int color_black_10 = 2131099756;

  public static int color_black_15 = 2131099757;

  public static int color_black_60 = 2131099758;

  public static int color_black_70 = 2131099759;

  public static int color_blue_lilac = 2131099760;

  public static int color_blue_sapphire = 2131099761;

  public static int color_blue_signal = 2131099762;

  public static int color_byzantium_dark = 2131099763;

  public static int color_cherry = 2131099764;

  public static int color_cherry_amaranth_light_80 = 2131099765;

  public static int color_cyan_dark = 2131099766;

  public static int color_cyan_light = 2131099767;

  public static int color_graphite_black_20 = 2131099768;

  public static int color_grayish_blue = 2131099769;

  public static int color_green = 2131099770;

  public static int color_pink_light = 2131099771;

  public static int color_purple_blue_deep = 2131099772;

  public static int color_purple_dark = 2131099773;

  public static int color_purple_light = 2131099774;

  public static int color_purple_signal = 2131099775;

  public static int color_red_50 = 2131099776;

  public static int color_red_bright = 2131099777;

  public static int color_space = 2131099778;

  public static int color_teal_dark = 2131099779;

  public static int color_teal_light = 2131099780;

  public static int color_traffic_black_10 = 2131099781;

  public static int color_traffic_black_80 = 2131099782;

  public static int color_white = 2131099783;

  public static int color_white_10 = 2131099784;

  public static int color_white_60 = 2131099785;

  public static int color_yellow_light = 2131099786;

  /**
   * This value is 118 above color_yellow_light, so the identifiers are not one contiguous block; a
   * color must never be reached by adding an offset to another field.
   */
  public static int ic_launcher_background = 2131099904;
}

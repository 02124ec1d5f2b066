/*
 * Pairs attribute arrays with index constants. Each int[] lists attribute identifiers in ascending
 * order, and each Name_attr int gives that attribute's position in the Name array, so the two must
 * change together.
 */
package ru.melronia.tiktok.downloader;

public final class R$styleable {
  public static int AppToolbar_showBackButton = 0;

  public static int AppToolbar_subtitleTextSize = 1;

  public static int AppToolbar_title = 2;

  public static int AppToolbar_titleTextSize = 3;

  public static int PremiumProductView_android_description = 0;

  public static int PremiumProductView_android_text = 1;

  public static int PremiumProductView_srcCompat = 2;

  public static int SettingsDownloadLocateView_title = 0;

  public static int SettingsSwitch_subtitle = 0;

  public static int SettingsSwitch_title = 1;

  /**
   * AppToolbar holds the R$attr values of showBackButton, subtitleTextSize, title and
   * titleTextSize in that order, matching indices 0 to 3.
   */
  public static int[] AppToolbar = new int[] { 2130969826, 2130969931, 2130970089, 2130970103 };

  /**
   * The first two entries lie below every R$attr value and are the ones indexed by
   * PremiumProductView_android_description (0) and PremiumProductView_android_text (1); srcCompat
   * is index 2.
   */
  public static int[] PremiumProductView = new int[] { 16842784, 16843087, 2130969896 };

  public static int[] SettingsDownloadLocateView = new int[] { 2130970089 };

  public static int[] SettingsSwitch = new int[] { 2130969927, 2130970089 };
}

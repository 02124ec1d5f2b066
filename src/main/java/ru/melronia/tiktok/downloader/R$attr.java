/*
 * Gives each theme attribute of this package an Android resource identifier, one public static int
 * per attribute, declared in alphabetical order with values rising in that same order. None of the
 * fields is final, so none is a constant expression: they cannot serve as switch case labels, and
 * an assignment to one changes it for every later reader. Six of these values reappear inside the
 * arrays of R$styleable, where their positions are fixed by index constants.
 */
package ru.melronia.tiktok.downloader;

public final class R$attr {
  public static int backgroundPremium = 2130968675;

  public static int colorAccent = 2130968872;

  public static int colorBackgroundOnImage = 2130968874;

  public static int colorBottomDivider = 2130968875;

  public static int colorDialogBackground = 2130968881;

  public static int colorDialogDivider = 2130968882;

  public static int colorDivider = 2130968883;

  public static int colorEmptyMediaImage = 2130968884;

  public static int colorItemType = 2130968887;

  public static int colorMainDownloadButton = 2130968888;

  public static int colorMediaDetailsMenuButton = 2130968889;

  public static int colorOnAccent = 2130968890;

  public static int colorOnBackground = 2130968891;

  public static int colorOnImageBackground = 2130968896;

  public static int colorOnPremiumBackground = 2130968897;

  public static int colorOnWindowPremiumBackground = 2130968914;

  public static int colorPrimaryVariant = 2130968924;

  public static int colorSelectedIndicator = 2130968931;

  public static int colorShadowVector = 2130968932;

  public static int colorStrokeStory = 2130968933;

  public static int colorTextButton = 2130968949;

  public static int colorUnselectedIndicator = 2130968950;

  public static int colorWindowPremiumBackground = 2130968951;

  public static int cornerRadiusButton = 2130968989;

  public static int heightBottomNavigation = 2130969248;

  public static int heightToolbar = 2130969249;

  /**
   * The value 2130969826 is entry 0 of R$styleable.AppToolbar, which is why
   * AppToolbar_showBackButton is 0; the two must stay in step.
   */
  public static int showBackButton = 2130969826;

  /**
   * The value 2130969896 is entry 2 of R$styleable.PremiumProductView, placed after two values
   * that lie outside this class's range.
   */
  public static int srcCompat = 2130969896;

  /**
   * The value 2130969927 is entry 0 of R$styleable.SettingsSwitch; it is a different attribute
   * from subtitleTextSize, which only AppToolbar lists.
   */
  public static int subtitle = 2130969927;

  public static int subtitleTextSize = 2130969931;

  public static int textSizeButton = 2130970053;

  /**
   * The value 2130970089 sits in three R$styleable arrays at different positions: index 2 in
   * AppToolbar, 0 in SettingsDownloadLocateView and 1 in SettingsSwitch, so each array has its own
   * index constant for it.
   */
  public static int title = 2130970089;

  public static int titleTextSize = 2130970103;
}

/*
 * Names each style and theme resource of the package by an Android resource identifier in a public
 * static int, in alphabetical order with values rising in that order. Theme names join a family to
 * a variant such as _Dark, _Light or _Splash. Not every family has every variant, so the variants
 * of a family have to be read from the fields actually declared.
 */
package ru.melronia.tiktok.downloader;

public final class R$style {
  public static int AppButton = 2132017164;

  public static int AppCollapsingToolbar = 2132017165;

  public static int AppImageButton = 2132017166;

  public static int AppSwitch = 2132017167;

  public static int AppTabLayout = 2132017168;

  public static int ArrowButton = 2132017169;

  public static int BaseBottomSheetDialog = 2132017447;

  public static int BaseDialog = 2132017448;

  /**
   * BaseTheme has _Dark, _Dark_WhiteAccent and _Light (2132017450 to 2132017452); no field holds
   * 2132017449, between BaseDialog and BaseTheme_Dark.
   */
  public static int BaseTheme_Dark = 2132017450;

  public static int BaseTheme_Dark_WhiteAccent = 2132017451;

  public static int BaseTheme_Light = 2132017452;

  /**
   * BlueGradientTheme and BlueTheme each have only a _Dark variant. ClassicTheme has _Dark, _Light
   * and _Splash, and CyanTheme and CyanGradientTheme each have both _Dark and _Light.
   */
  public static int BlueGradientTheme_Dark = 2132017454;

  public static int BlueTheme_Dark = 2132017455;

  public static int BottomSheet = 2132017458;

  public static int BottomSheetDialog = 2132017459;

  public static int BottomSheetDialogAnimation = 2132017460;

  public static int CarouselInfoStyle = 2132017465;

  public static int CherryGradientTheme_Dark = 2132017466;

  public static int CircleShapeAppearance = 2132017467;

  public static int ClassicTheme_Dark = 2132017468;

  public static int ClassicTheme_Light = 2132017469;

  public static int ClassicTheme_Splash = 2132017470;

  public static int CyanGradientTheme_Dark = 2132017471;

  public static int CyanGradientTheme_Light = 2132017472;

  public static int CyanTheme_Dark = 2132017473;

  public static int CyanTheme_Light = 2132017474;

  public static int Dialog = 2132017481;

  public static int PageIndicator = 2132017586;

  public static int PinkGradientTheme_Light = 2132017587;

  public static int PinkTheme_Light = 2132017588;

  public static int PreviewThemeShapeAppearance = 2132017635;

  public static int PurpleGradientTheme_Dark = 2132017636;

  public static int PurpleGradientTheme_Light = 2132017637;

  public static int PurpleTheme_Dark = 2132017638;

  public static int PurpleTheme_Light = 2132017639;

  public static int RadioButton = 2132017640;

  public static int RateAppBottomSheetDialog = 2132017641;

  public static int RoundedCornersShapeAppearance = 2132017642;

  public static int RoundedCornersShapeAppearanceMini = 2132017643;

  public static int RoundedMaterialButton = 2132017644;

  public static int ScreenTitle = 2132017662;

  public static int TealGradientTheme_Dark = 2132017727;

  public static int TealGradientTheme_Light = 2132017728;

  /**
   * TealTheme has only _Light, while TealGradientTheme has both variants; PinkTheme,
   * PinkGradientTheme and YellowGradientTheme have only _Light.
   */
  public static int TealTheme_Light = 2132017729;

  public static int TextButton = 2132017855;

  public static int TextViewTitle = 2132017856;

  /**
   * The value 2132018080 sits 224 above TextViewTitle, and WindowAnimationTransition (2132018470)
   * sits 385 above TransparentTheme, so style identifiers are far from contiguous.
   */
  public static int TikgetTheme = 2132018080;

  public static int TipsImageView = 2132018081;

  public static int TransparentButton = 2132018083;

  public static int TransparentTheme = 2132018085;

  public static int WindowAnimationTransition = 2132018470;

  public static int YellowGradientTheme_Light = 2132018471;
}

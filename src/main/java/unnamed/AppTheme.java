/*
 * Lists the app's selectable themes and ties each one to one Android style resource, which
 * styleRes exposes so the theme can be applied.
 */
package unnamed;

import ru.melronia.tiktok.downloader.R;

public enum AppTheme {
    /**
     * Twenty constants; their order sets ordinal() and values() order, so reordering them changes
     * both.
     */
    CLASSIC_LIGHT(R.style.ClassicTheme_Light),
    CLASSIC_DARK(R.style.ClassicTheme_Dark),
    BLUE_DARK(R.style.BlueTheme_Dark),
    CYAN_DARK(R.style.CyanTheme_Dark),
    PURPLE_DARK(R.style.PurpleTheme_Dark),
    Tikget(R.style.TikgetTheme),
    BLUE_GRADIENT_DARK(R.style.BlueGradientTheme_Dark),
    TEAL_GRADIENT_DARK(R.style.TealGradientTheme_Dark),
    CYAN_GRADIENT_DARK(R.style.CyanGradientTheme_Dark),
    PURPLE_GRADIENT_DARK(R.style.PurpleGradientTheme_Dark),
    CHERRY_GRADIENT_DARK(R.style.CherryGradientTheme_Dark),
    YELLOW_GRADIENT_LIGHT(R.style.YellowGradientTheme_Light),
    TEAL_GRADIENT_LIGHT(R.style.TealGradientTheme_Light),
    CYAN_GRADIENT_LIGHT(R.style.CyanGradientTheme_Light),
    PURPLE_GRADIENT_LIGHT(R.style.PurpleGradientTheme_Light),
    PINK_GRADIENT_LIGHT(R.style.PinkGradientTheme_Light),
    CYAN_LIGHT(R.style.CyanTheme_Light),
    TEAL_LIGHT(R.style.TealTheme_Light),
    PURPLE_LIGHT(R.style.PurpleTheme_Light),
    PINK_LIGHT(R.style.PinkTheme_Light);

    /**
     * Style resource ID from the generated R class, fixed per constant when the enum initializes.
     */
    public final int styleRes;

    AppTheme(int styleRes) {
        this.styleRes = styleRes;
    }
}

/*
 * Binds the appearance settings screen. The theme list saves the chosen theme and recreates the
 * activity, while two switches read their preferences, defaulting to true, and write every toggle
 * back at once.
 */
package unnamed

import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentSettingsAppearanceBinding

/**
 * The advanced appearance settings: theme, blur, and media drawn under the status bar, under the
 * keys the main screen and the media viewer read.
 */
class SettingsAppearanceFragment : BaseFragment<BaseViewModel>() {

    override val layoutId = R.layout.fragment_settings_appearance

    val binding: FragmentSettingsAppearanceBinding by ViewBindingUtils.viewBinding(this, FragmentSettingsAppearanceBinding::class.java, 1)

    /**
     * A getter, so each use reads AppSettings' current preferences.
     */
    private val prefs get() = AppSettings.instance.prefs

    override fun setupViews() {
        with(binding) {
            // Routed through the dispatcher, so any registered back callbacks run before the
            // screen pops.
            toolbar.setOnBackClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // The theme is saved before recreate(), so the recreated activity starts with it.
            themeList.adapter = ThemePreviewAdapter(AppSettings.instance.getTheme()) { theme ->
                AppSettings.instance.setTheme(theme)
                activity?.recreate()
            }
            // An unset key shows as on.
            blurSwitch.isChecked = prefs.getBoolean(KEY_BLUR_ENABLED, true)
            blurSwitch.setOnCheckedChangeListener { _, isChecked -> prefs.edit().putBoolean(KEY_BLUR_ENABLED, isChecked).apply() }
            // An unset key shows as on.
            drawMediaSwitch.isChecked = prefs.getBoolean(KEY_IS_DRAW_MEDIA_UNDER_STATUS_BAR, true)
            drawMediaSwitch.setOnCheckedChangeListener { _, isChecked ->
                prefs.edit().putBoolean(KEY_IS_DRAW_MEDIA_UNDER_STATUS_BAR, isChecked).apply()
            }
        }
    }

    companion object {
        const val KEY_BLUR_ENABLED = "KEY_BLUR_ENABLED"
        const val KEY_IS_DRAW_MEDIA_UNDER_STATUS_BAR = "KEY_IS_DRAW_MEDIA_UNDER_STATUS_BAR"
    }
}

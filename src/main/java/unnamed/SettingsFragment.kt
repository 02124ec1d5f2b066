/*
 * Binds the main settings screen to AppSettings' preferences. Premium status is re-read on every
 * use, counting free premium too. For an unpaid user the download controls show defaults, and a
 * tap rolls the control back and opens a premium-only dialog instead of writing. Folder choice
 * goes through the system tree picker; the chosen folder is saved under the key stored in
 * locateKey, and the shown paths are refreshed. Clearing history empties every database table off
 * the main thread.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase
import ru.melronia.tiktok.downloader.databinding.FragmentSettingsBinding
import ru.melronia.tiktok.downloader.view.settings.SettingsDownloadLocateView
import ru.melronia.tiktok.downloader.view.settings.SettingsSwitch

/**
 * The settings: theme, download options and history. Each control reads and writes the key its
 * readers use (AppSettings' preferences; the download keys of MediaDownloadSettings). The download
 * options are premium options there, so for an unpaid user they keep what the jobs use and a tap
 * says the option is premium only.
 */
class SettingsFragment : BaseFragment<BaseViewModel>(), ClearHistoryListener {

    override val layoutId = R.layout.fragment_settings

    val binding: FragmentSettingsBinding by ViewBindingUtils.viewBinding(this, FragmentSettingsBinding::class.java, 1)

    private val prefs get() = AppSettings.instance.prefs

    /**
     * Re-evaluated on each access, so a premium change shows up on the next tap without rebinding.
     */
    private val isPremium get() = PremiumPreferences(AppSettings.instance).isFeatureEnabled()

    // The key the folder being chosen is saved under
    private var locateKey: String? = null

    /**
     * Registered as a field, so it exists before the fragment starts, as registerForActivityResult
     * requires.
     */
    private val chooseFolder = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        val key = locateKey ?: return@registerForActivityResult
        // A null uri means the picker was cancelled; nothing is saved.
        if (uri != null) {
            // A persistable grant keeps read and write access to the folder after the app
            // restarts.
            requireContext().contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            prefs.edit().putString(key, uri.toString()).apply()
            bindLocates()
        }
    }

    override fun setupViews() {
        with(binding) {
            toolbar.setOnBackClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            rvTheme.adapter = ThemePreviewAdapter(AppSettings.instance.getTheme()) { theme ->
                // Saved before recreate, so the recreated activity takes the new theme.
                AppSettings.instance.setTheme(theme)
                activity?.recreate()
            }
            buttonAdvancedAppearance.setOnClickListener { navigator.navigate(SettingsAppearanceFragment()) }

            // An unpaid user always sees ASK checked, whatever mode is stored.
            val mode = if (isPremium) prefs.getString(KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE, null) else null
            val modes = mapOf(rbAsk to MultipleMediaMode.ASK, rbChoose to MultipleMediaMode.CHOOSE, rbDownloadAll to MultipleMediaMode.DOWNLOAD_ALL)
            modes.forEach { (button, value) ->
                button.isChecked = value.name == (mode ?: MultipleMediaMode.ASK.name)
                button.setOnClickListener {
                    if (isPremium) {
                        prefs.edit().putString(KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE, value.name).apply()
                    } else {
                        // Puts the check back on ASK, so an unpaid tap does not leave another mode
                        // selected.
                        rbAsk.isChecked = true
                        showPremiumOnly()
                    }
                }
            }

            // Shows the saved folders first, then wires each row's edit and reset buttons to its
            // own key.
            bindLocates()
            bindLocate(sVideoDownloadLocate, KEY_VIDEO_DOWNLOAD_LOCATE_URI)
            bindLocate(sPhotoDownloadLocate, KEY_PHOTO_DOWNLOAD_LOCATE_URI)

            // An unset key counts as on, but an unpaid user sees the switch off.
            bindPremiumSwitch(ssCheckDownloadedMedia, isPremium && prefs.getBoolean(KEY_CHECK_DOWNLOADED_MEDIA_ENABLED, true)) {
                prefs.edit().putBoolean(KEY_CHECK_DOWNLOADED_MEDIA_ENABLED, it).apply()
            }
            // Background download comes with premium; no key turns it off.
            bindPremiumSwitch(ssBackgroundDownload, isPremium) {}

            buttonClearHistory.setOnClickListener { ClearHistoryDialog(requireContext(), this@SettingsFragment).show() }
            buttonClearCache.setOnClickListener {
                // listFiles() returns null if the cache directory cannot be listed, and then
                // nothing is deleted.
                requireContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                Toast.makeText(requireContext(), R.string.settings_clear_cache_success_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Empties the history: every table of the downloads, as the downloads screen reads them. */
    override fun onClearHistoryConfirmed() {
        // Tied to the view's lifecycle, so the job is cancelled if the view is destroyed first.
        // Room does not allow clearAllTables on the main thread, hence the IO dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { AppDatabase.INSTANCE.clearAllTables() }
            // Back on the main thread once the tables are cleared, so the toast can be shown.
            Toast.makeText(requireContext(), R.string.settings_clear_history_success_message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun bindLocates() {
        binding.sVideoDownloadLocate.setPath(locatePath(KEY_VIDEO_DOWNLOAD_LOCATE_URI))
        binding.sPhotoDownloadLocate.setPath(locatePath(KEY_PHOTO_DOWNLOAD_LOCATE_URI))
    }

    /**
     * Shows only the folder's last path segment; for example, a tree URI ending in
     * primary%3ADownload shows as "primary:Download". An unpaid user sees no path even if one is
     * saved.
     */
    private fun locatePath(key: String): String? =
        if (isPremium) prefs.getString(key, null)?.let { Uri.parse(it).lastPathSegment } else null

    private fun bindLocate(view: SettingsDownloadLocateView, key: String) {
        view.setEditClickListener {
            if (isPremium) {
                // The key is set before launching, so the result callback knows which preference
                // to write.
                locateKey = key
                // null means the picker opens with no starting folder.
                chooseFolder.launch(null)
            } else {
                showPremiumOnly()
            }
        }
        view.setResetClickListener {
            if (isPremium) {
                // Removing the key sends downloads back to the default location, and the rows are
                // then refreshed.
                prefs.edit().remove(key).apply()
                bindLocates()
                Toast.makeText(requireContext(), R.string.settings_has_reset_download_location_message, Toast.LENGTH_SHORT).show()
            } else {
                showPremiumOnly()
            }
        }
    }

    private fun bindPremiumSwitch(view: SettingsSwitch, checked: Boolean, write: (Boolean) -> Unit) {
        // The listener is cleared before setChecked, so setting the state here does not call
        // write.
        view.setOnCheckedChangeListener(null)
        view.setChecked(checked)
        view.setOnCheckedChangeListener { _, isChecked ->
            if (isPremium) {
                write(isChecked)
            } else {
                // Rebinding restores the original checked state without calling write, which
                // undoes an unpaid user's toggle.
                bindPremiumSwitch(view, checked, write)
                showPremiumOnly()
            }
        }
    }

    private fun showPremiumOnly() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_premium_offer_title)
            .setMessage(R.string.dialog_premium_offer_message)
            .setPositiveButton(R.string.dialog_premium_offer_button, null)
            .show()
    }

    companion object {
        const val KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE = "KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE"
        const val KEY_VIDEO_DOWNLOAD_LOCATE_URI = "KEY_VIDEO_DOWNLOAD_LOCATE_URI"
        const val KEY_PHOTO_DOWNLOAD_LOCATE_URI = "KEY_PHOTO_DOWNLOAD_LOCATE_URI"
        const val KEY_CHECK_DOWNLOADED_MEDIA_ENABLED = "KEY_CHECK_DOWNLOADED_MEDIA_ENABLED"
    }
}

/**
 * The theme choices of the settings screens (view_theme_preview), the current one marked; drawn as
 * the welcome page's ThemeListAdapter draws them.
 */
class ThemePreviewAdapter(private val selected: AppTheme, private val onSelect: (AppTheme) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per AppTheme, in enum order, so a position is the theme's ordinal.
     */
    override fun getItemCount(): Int = AppTheme.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_theme_preview, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val theme = AppTheme.values()[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvTitle)?.text = theme.name
        // INVISIBLE keeps the marker's space, so the rows stay aligned.
        view.findViewById<View>(R.id.ivSelector)?.visibility = if (theme == selected) View.VISIBLE else View.INVISIBLE
        // Wrapping the context in the theme's style resolves both attributes to that theme's
        // values, not the current one's.
        val colors = ContextThemeWrapper(view.context, theme.styleRes)
            .obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground, com.google.android.material.R.attr.colorPrimary))
        // Index 0 is windowBackground and index 1 is colorPrimary; an attribute that is not a
        // color falls back to 0, which is transparent.
        view.findViewById<View>(R.id.ivBackground)?.setBackgroundColor(colors.getColor(0, 0))
        view.findViewById<View>(R.id.ivAccent)?.setBackgroundColor(colors.getColor(1, 0))
        // The typed array must be recycled once both colors have been read.
        colors.recycle()
        // The adapter does not move the marker itself; onSelect decides what happens, and the
        // screens recreate the activity.
        view.setOnClickListener { onSelect(theme) }
    }
}

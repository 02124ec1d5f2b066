/*
 * Screen that asks the user to allow notifications. Button clicks go to listeners, and the view
 * model's four click streams are observed and sent to one callback class, with an index choosing
 * the handler. setupView registers the permission launcher with this fragment. On every resume the
 * allow event is fired again, unless the device runs API 33+ and POST_NOTIFICATIONS is still not
 * granted.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.FragmentAllowNotificationBinding

class AllowNotificationFragment : BaseFragment<NotificationPermissionViewModel>() {

    override val layoutId = R.layout.fragment_allow_notification
    val viewModel by viewModels<NotificationPermissionViewModel>(factoryProducer = ProviderLambda(0))
    private val binding: FragmentAllowNotificationBinding by ViewBindingUtils.viewBinding(this, FragmentAllowNotificationBinding::class.java, 1)
    val permissionLauncher: PermissionRequest by lazy(ProviderLambda(1))

    override fun bindListeners() {
        // The four streams share the AllowNotificationCallbacks class and differ only in the index
        // passed. Changing an index changes which handler runs for that stream.
        observeIgnoreError(viewModel.allowClick, AllowNotificationCallbacks(this, 0))
        observeIgnoreError(viewModel.closeClick, AllowNotificationCallbacks(this, 1))
        observeIgnoreError(viewModel.notificationClick, AllowNotificationCallbacks(this, 2))
        observeIgnoreError(viewModel.backgroundClick, AllowNotificationCallbacks(this, 3))
    }

    override fun setupView() {
        permissionLauncher.register(this)
        binding.buttonAllow.setOnClickListener(AllowNotificationClickListener(this, 0))
        binding.ibClose.setOnClickListener(AllowNotificationClickListener(this, 1))
        InsetsUtils.applyWindowInsets(binding.rootLayout, InsetsConfig(2))
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // On Android 13+ the event is sent only once notifications are allowed
        if (Build.VERSION.SDK_INT >= 33) {
            // Below API 33 there is no runtime check, so the allow event fires on every resume.
            if (ContextCompat.checkSelfPermission(
                    AppProvider.get().applicationContext,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        // Firing allowClick makes the observer registered with index 0 in bindListeners run, just
        // as a click from the view model would.
        EventUtils.fire(model.allowClick)
    }

    companion object
}

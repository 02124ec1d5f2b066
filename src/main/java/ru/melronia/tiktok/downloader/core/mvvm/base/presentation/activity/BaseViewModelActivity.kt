/*
 * Base activity whose final onCreate fixes the setup order and leaves screen-specific work to
 * abstract and open hooks. Navigation goes through an ActivityNavigator created lazily. The theme
 * from the app settings is applied first. Then come the layout from s(), the back-press callback,
 * the window setup, and only after those u, v and w. Subclasses cannot override onCreate and must
 * do their setup in these hooks.
 */
package ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import unnamed.ActivityNavigator
import unnamed.AppSettings
import unnamed.BaseBackPressedCallback
import unnamed.BaseViewModel
import unnamed.LifecycleOwnerProvider
import unnamed.Navigator
import unnamed.NavigatorProvider
import unnamed.SettingsProvider
import unnamed.WindowSetup

abstract class BaseViewModelActivity<VM : BaseViewModel> :
    AppCompatActivity(),
    LifecycleOwnerProvider,
    Navigator {

    companion object {
        const val THEME_DEFAULT = 0
    }

    private val presenterLazy by lazy(SettingsProvider(2))
    private val navigatorLazy by lazy(NavigatorProvider(this, 4))
    private val backPressCallback = BaseBackPressedCallback(this)

    final override fun getLifecycleOwner(): LifecycleOwner = this

    final override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme runs before super.onCreate and setContentView so the views are inflated with
        // the chosen style.
        setTheme((presenterLazy as AppSettings).getTheme().styleRes)
        super.onCreate(savedInstanceState)
        setContentView(s())
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        WindowSetup.configure(this)
        u()
        v()
        w(savedInstanceState)
    }

    abstract fun q(): Int

    // Layout resource passed to setContentView
    abstract fun s(): Int

    // Hooks called at the end of onCreate, in this order: u, v, w
    open fun u() {}

    open fun v() {}

    open fun w(savedInstanceState: Bundle?) {}

    fun getNavigator(): ActivityNavigator {
        return navigatorLazy as ActivityNavigator
    }

    override fun navigate(fragment: Fragment, addToBackStack: Boolean, modal: Boolean) {
        getNavigator().navigate(fragment, addToBackStack, modal)
    }

    fun navigateBack() {
        val activity: FragmentActivity = getNavigator().activity
        // With one or more transactions on the fragment back stack, the last is popped; with none,
        // the activity finishes.
        if (activity.supportFragmentManager.backStackEntryCount > 0) {
            activity.supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}

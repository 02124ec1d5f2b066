/*
 * Runs one of many fragment-side reactions through a single Function1. The integer kind, fixed at
 * construction, picks the branch, and the incoming argument is cast to the type that branch
 * expects. Most branches do one of these: update a view in the fragment's binding, show a message
 * string, copy text, start a share or browse intent, or open another fragment with serializable
 * Bundle arguments. A kind paired with the wrong argument type fails its cast with a
 * ClassCastException. Nearly every branch returns Unit; an unknown button state returns null.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import android.os.Bundle
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo

/**
 * Kinds 0 to 28 each have their own branch. Any other value falls through to the caption-rendering
 * branch, so an unlisted kind must receive a TextPair.
 */
class ActionCallback(
    val fragment: MediaViewerFragment,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Each branch ends its call with .let { }, so the branch yields Unit whatever the called
     * method returns.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 passes the text to TextCopier, while kind 6 below writes the clipboard
                // directly and catches its own failures.
                val messageText = arg as String
                return TextCopier(
                    fragment.requireContext(),
                    messageText
                ).run().let { }
            }

            1 -> {
                val args = arg as Unit
                return ServiceLocator.shareUtils.start(
                    fragment.requireContext()
                ).let { }
            }

            2 -> {
                val state = arg as ButtonState
                return fragment.binding.actionButton.setImageResource(
                    when (state.ordinal) {
                        0 -> R.drawable.ic_baseline_arrow_downward_24
                        1 -> R.drawable.ic_delete
                        else -> {
                            UnknownStateHandler.fail()
                            return null
                        }
                    }
                ).let { }
            }

            3 -> {
                val args = arg as Unit
                // The navigator is cast to BaseViewModelActivity, so a navigator of any other type
                // throws ClassCastException here.
                return (fragment.navigator as BaseViewModelActivity<*>).navigateBack().let { }
            }

            4 -> {
                val args = arg as Unit
                return ChooserTask(
                    fragment.requireContext(),
                    ChooserCallback(fragment, 2)
                ).run().let { }
            }

            5 -> {
                val items = arg as List<*>
                // If the fragment has no activity, nothing is shown but Unit is still returned.
                // The items are copied into an ArrayList so the Bundle receives a Serializable
                // list.
                fragment.activity?.supportFragmentManager?.let { manager ->
                    MediaViewerMenuDialog().apply {
                        arguments = Bundle().apply {
                            putSerializable("actions", ArrayList(items))
                            putString("request_key", "MenuDialog")
                        }
                    }.also { dialogFragment ->
                        if (manager.findFragmentByTag("MenuDialog") == null) {
                            dialogFragment.show(manager, "MenuDialog")
                        }
                    }
                }
                return Unit
            }

            6 -> {
                val text = arg as String
                // Any Throwable from getting the clipboard service, casting it or setting the clip
                // is turned into the generic error message instead of being thrown.
                try {
                    (fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(null, text)
                    )
                } catch (throwable: Throwable) {
                    fragment.showMessage(R.string.error)
                }
                return Unit
            }

            7 -> {
                val isImage = arg as Boolean
                // The bottom buttons are shown only when the argument is true and are otherwise
                // GONE, so they take no layout space.
                return fragment.binding.bottomButtons.setVisibility(
                    if (isImage) View.VISIBLE else View.GONE
                ).let { }
            }

            8 -> {
                val args = arg as Unit
                return fragment.showMessage(R.string.common_menu_no_text_message).let { }
            }

            9 -> {
                val args = arg as Unit
                return fragment.showMessage(R.string.common_menu_no_hash_tags_message).let { }
            }

            10 -> {
                val args = arg as Unit
                return fragment.showMessage(R.string.common_menu_copy_caption_success_message).let { }
            }

            11 -> {
                val args = arg as Unit
                return fragment.showMessage(R.string.common_menu_copy_username_success_message).let { }
            }

            12 -> {
                val args = arg as Unit
                return fragment.showMessage(R.string.common_menu_copy_hash_tags_success_message).let { }
            }

            13 -> {
                val args = arg as Unit
                return fragment.showMessage(R.string.common_menu_copy_link_success_message).let { }
            }

            14 -> {
                return ShareUtils.openUrl(
                    fragment.requireContext(),
                    arg as String
                ).let { }
            }

            15 -> {
                val args = arg as ShareMediaInfo
                // Opens ShareMediaFragment with the info stored under ARG_SHARE_MEDIA_INFO. It
                // passes the same trailing 12 to Navigator.navigate as kind 21 does.
                return Navigator.navigate(
                    fragment.navigator,
                    ShareMediaFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("ARG_SHARE_MEDIA_INFO", args)
                        }
                    },
                    12
                ).let { }
            }

            16 -> {
                val item = arg as ShareItem
                // The media source must be a UrlMediaSource; any other source throws
                // ClassCastException before an intent is built. The URL string becomes the
                // EXTRA_STREAM Uri.
                val uri = Uri.parse((item
                    .mediaSource as UrlMediaSource
                        ).url)
                // Image and video items differ only in MIME type. Any other ShareItem subtype does
                // nothing and returns Unit.
                if (item is ImageShareItem) {
                    val context = fragment.requireContext()
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = "image/*"
                    try {
                        // The send intent is wrapped in a chooser titled share_to. If no activity
                        // can take it, a long toast with error_chooser is shown through
                        // AppHolder's application context.
                        context.startActivity(Intent.createChooser(intent, context.getText(R.string.share_to)))
                    } catch (e: ActivityNotFoundException) {
                        val message = AppHolder.get().applicationContext.getString(R.string.error_chooser)
                        Toast.makeText(AppHolder.get().applicationContext, message, Toast.LENGTH_LONG).show()
                    }
                } else if (item is VideoShareItem) {
                    val context = fragment.requireContext()
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = "video/*"
                    try {
                        context.startActivity(Intent.createChooser(intent, context.getText(R.string.share_to)))
                    } catch (e: ActivityNotFoundException) {
                        val message = AppHolder.get().applicationContext.getString(R.string.error_chooser)
                        Toast.makeText(AppHolder.get().applicationContext, message, Toast.LENGTH_LONG).show()
                    }
                }
                return Unit
            }

            17 -> {
                val args = arg as Unit
                return fragment.showMessage(R.string.error_no_media_for_action).let { }
            }

            18 -> {
                val isLoading = arg as Boolean
                // The progress bar follows the loading flag: VISIBLE when true, GONE when false.
                return fragment.binding.progressBar.setVisibility(
                    if (isLoading) View.VISIBLE else View.GONE
                ).let { }
            }

            19 -> {
                val args = arg as Unit
                return fragment.showMessage(R.string.error_download_media_for_share).let { }
            }

            20 -> {
                val height = arg as Int
                // The argument goes straight into LayoutParams.height, so it is a pixel size or a
                // LayoutParams constant. Reassigning layoutParams makes the view pick up the
                // change. A view with no params throws NullPointerException.
                return (fragment.binding.scrollView.layoutParams?.also {
                    it.height = height
                    fragment.binding.scrollView.layoutParams = it
                } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).let { }
            }

            21 -> {
                val request = arg as DownloadRequest
                return Navigator.navigate(
                    fragment.navigator,
                    PostInfoFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "ARG_POST_INFO", request
                            )
                        }
                    },
                    12
                ).let { }
            }

            22 -> {
                val args = arg as Unit
                // Each index that onPageChangedAdapter's value passes to the callback is forwarded
                // to fragment.onPageChanged.
                return fragment.onPageChangedAdapter.value.request { index: Int ->
                        fragment.onPageChanged(index);
                    return@request Unit
                }.let { }
            }

            23 -> {
                val args = arg as Unit
                return fragment.showMessage(
                    R.string.error_read_write_permissions).let { }
            }

            24 -> {
                val info = arg as DownloadInfo
                // The download itself is left to the emptyAdapter value; this branch only passes
                // the DownloadInfo through.
                return fragment.emptyAdapter.value.download(info).let { }
            }

            25 -> {
                val state = arg as CarouselState
                return fragment.binding.pageIndicator.apply {
                    setCount(state.count)
                    setSelection(state.index)
                }.let { }

            }
            26 -> {
                val isVisible = arg as Boolean
                return fragment.binding.pageIndicator.setVisibility(
                    if (isVisible) View.VISIBLE else View.GONE
                ).let { }
            }

            27 -> {
                val state = arg as CarouselState
                // The index is zero-based, so it is shown plus one. For example, index 0 with
                // count 3 fills the placeholder with 1 and 3.
                return fragment.binding.carouselInfo.setText(
                    fragment.getString(
                        R.string.carousel_info_placeholder,
                        state.index + 1,
                        state.count
                    )
                ).let { }
            }

            28 -> {
                val isVisible = arg as Boolean
                // Only the carousel info text is toggled here; kind 26 toggles the page indicator
                // separately.
                return fragment.binding.carouselInfo.setVisibility(
                    if (isVisible) View.VISIBLE else View.GONE
                ).let { }
            }

            else -> {
                val textPair = arg as TextPair
                // A null title or caption is treated as an empty string.
                val title = textPair.title.orEmpty()
                val caption = textPair.caption.orEmpty()
                // Emptiness is tested on the trimmed text, so a whitespace-only title counts as
                // absent. The untrimmed title is still used for the span offsets.
                val hasTitle = StringUtils2.trim(title).toString().length > 0
                val hasCaption = StringUtils2.trim(caption).toString().length > 0

                // The title, when present, is bold and clickable; the caption after it is clickable and tinted
                val managedSpannable = (
                        if (hasTitle) SpannableString(title + " " + caption) else SpannableString(caption)
                        ).apply {
                        if (hasTitle) {
                        // Bold and ClickSpan 1 cover exactly the title characters. Example: title
                        // "ab" and caption "cd" give "ab cd", with title spans over 0..2 and
                        // caption spans over 2..5, which includes the joining space.
                        setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ClickSpan(fragment, 1),
                    0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    }
                    if (hasCaption) {
                        // The caption spans start at title.length and run to the end of the text.
                        // With an empty title they start at 0 and cover the whole caption.
                        setSpan(
                        ClickSpan(fragment, 0),
                    title.length, this@apply.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                        // The caption color comes from the current theme's textColorPrimary,
                        // resolved against the fragment's context.
                        val color = ThemeUtils.resolveColor(
                            fragment.requireContext(),
                            android.R.attr.textColorPrimary
                        )
                        setSpan(
                            ForegroundColorSpan(color),
                            title.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                fragment.binding.commentText.apply {
                    text = managedSpannable
                    // Every render attaches a new movement method whose Handler is bound to the
                    // main looper.
                    movementMethod = HandlerMovementMethod().also {
                        it.handler = Handler(Looper.getMainLooper())
                    }
                }
                return Unit
            }
        }
    }
}

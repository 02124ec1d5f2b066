/*
 * Shows an error message with one button per action and stays hidden until showError fills it in.
 * The view starts invisible and inflates its layout in init. A binding reaches the text and the
 * button container; it is made lazily, or at once in the layout editor. Each call rebuilds the
 * buttons, and a press passes that button's action to the callback.
 */
package ru.melronia.tiktok.downloader.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.ViewErrorBinding
import unnamed.ErrorAction
import unnamed.ErrorActionCallback
import unnamed.LazyViewBinding
import unnamed.ViewBindingConstant
import unnamed.ViewBindingFactory
import unnamed.string

internal class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Inside the layout editor the binding is created right away
    private val bindingDelegate = when {
        isInEditMode -> ViewBindingConstant(ViewBindingFactory.getBinder(ViewErrorBinding::class.java).bind(this))
        else -> LazyViewBinding({ view: View -> ViewErrorBinding.bind(view) })
    }

    private val binding by bindingDelegate

    fun showError(
        text: String?,
        actions: List<ErrorAction>,
        actionLambda: ErrorActionCallback?,
    ) {
        binding.errorText.text = text
        with(binding.buttonsLayout) {
            // Clearing first keeps buttons from an earlier call from piling up; an empty action
            // list leaves no buttons.
            removeAllViews()
            actions.forEach {
                addView(
                    (LayoutInflater.from(context).inflate(R.layout.view_button, this, false) as Button)
                        .apply {
                            this.text = it.string()
                            // With a null callback the button does nothing when pressed.
                            setOnClickListener { _ -> actionLambda?.onAction(it) }
                        }
                )
            }
        }
        visibility = View.VISIBLE
    }

    init {
        isVisible = false
        inflate(context, R.layout.view_error, this)
    }
}

/*
 * Popup for picking the light or dark theme. onViewCreated binds the views, colours the
 * background, checks the option matching ThemeManager's darkMode and then wires the clicks. Each
 * theme click unchecks the other option, checks its own and reports the choice, leaving the actual
 * theme switch to the listener.
 */
package jp.syvozo.yuzubrowser.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import app.databinding.ThemeSettingBinding
import app.res.StringResIds
import app.theme.ThemeManager
import razerdp.blur.PopupBlurOption
import razerdp.basepopup.BasePopupWindow

class ThemeSettingDialog(context: Context) : BasePopupWindow(context) {

    private var positionListener: PositionListener? = null
    private var resultListener: ResultListener? = null

    private lateinit var mBinding: ThemeSettingBinding
    init { setContentView(app.R.layout.theme_setting) }
    /**
     * Returns the dialog for chaining. With null, clicks still move the check marks but report
     * nothing.
     */
    fun setResultListener(listener: ResultListener?) = apply { resultListener = listener }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        super.onPopupLayout(popupRect, anchorRect)
        positionListener?.onPositionChanged(popupRect, anchorRect)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = ThemeSettingBinding.bind(contentView)

        this@ThemeSettingDialog.context?.let { activity ->
            activity.resources?.let {
                setBackgroundColor(it.getColor(StringResIds.thirdRes))
            }
        }

        // Only an exact true counts as dark, so a missing ThemeManager instance or a null darkMode
        // shows light as checked.
        val darkMode = ThemeManager.getInstance()?.darkMode == true

        // Each branch clears the other option before checking its own, so the two are never both
        // checked, even between the assignments.
        if (darkMode) {
            mBinding.run {
                lightTheme.isChecked = false
                darkTheme.isChecked = true
            }
        } else {
            mBinding.run {
                darkTheme.isChecked = false
                lightTheme.isChecked = true
            }
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {

        // Result 0 means light and 1 means dark. The listener fires on every click, even when that
        // theme is already selected. Choosing a theme does not call dismiss(); only closeButton does.
        mBinding.lightTheme.setOnClickListener {
            // Same order as at startup: clear the other option, then check this one, then notify.
            with(mBinding.darkTheme) {
                isChecked = false
            }

            with(mBinding.lightTheme) {
                isChecked = true
            }

            resultListener?.onResult(0)
        }

        mBinding.darkTheme.setOnClickListener {
            with(mBinding.lightTheme) {
                isChecked = false
            }

            with(mBinding.darkTheme) {
                isChecked = true
            }

            resultListener?.onResult(1)

        }

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Blur fades in and out over 100 ms with a pre-scale ratio of 0.1, as in
     * TabDeleteConfirmDialog. A null option reaches super unchanged.
     */
    override fun setBlurOption(blurOption: PopupBlurOption?): BasePopupWindow {
        if (blurOption != null) {
            with(blurOption) {
                setBlurInDuration(100)
                setBlurOutDuration(100)
                setBlurPreScaleRatio(0.1f)
            }
        }

        return super.setBlurOption(blurOption)
    }

    interface PositionListener {
        fun onPositionChanged(popupRect: Rect, anchorRect: Rect)
    }

    fun interface ResultListener {
        fun onResult(result: Int)
    }

}

/*
 * A bottom popup that offers three buttons for a bookmark and reports which one was pressed as an
 * index to a menu listener. The layout is set in init; onViewCreated then binds it, colours the
 * background and wires the buttons, so binding is null until that point. Showing and dismissing
 * slide the popup in from and out to the bottom over 200 ms. Layout rectangles are forwarded to an
 * optional layout listener whenever the popup is laid out.
 */
package jp.syvozo.yuzubrowser.bookmark.dialog

import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import bookmarkres.ResLayoutPopup
import databinding.BookmarkMenuBinding
import razerdp.blur.PopupBlurOption
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.res.StringResIds

class BookmarkMenuDialog(fragment: Fragment) : BasePopupWindow(fragment) {

    private var binding: BookmarkMenuBinding? = null
    private var layoutListener: OnLayoutListener? = null
    private var menuListener: OnMenuItemClickListener? = null

    init {
        setContentView(ResLayoutPopup.bookmarkMenu)
    }

    override fun onViewCreated(contentView: View) {
        binding = BookmarkMenuBinding.bind(contentView)
        // The background colour is applied only when both a context and its resources are
        // available; otherwise the default stays.
        context?.let { context -> context.resources?.let { setBackgroundColor(it.getColor(StringResIds.thirdRes)) } }
        setUpView()
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        super.onPopupLayout(popupRect, anchorRect)
        layoutListener?.onLayout(popupRect, anchorRect)
    }

    /**
     * A non-null option gets 100 ms blur-in and blur-out times and is blurred at a 0.1 pre-scale
     * ratio, a tenth of full size; null is passed on unchanged.
     */
    override fun setBlurOption(option: PopupBlurOption?): BasePopupWindow {
        if (option != null) {
            option.setBlurInDuration(100)
            option.setBlurOutDuration(100)
            option.setBlurPreScaleRatio(0.1f)
        }
        return super.setBlurOption(option)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
            duration = 200
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply {
            duration = 200
        }
    }

    private fun setUpView() {
        // Uses binding with !!, so it relies on onViewCreated having bound the view first.
        binding!!.editButton.setOnClickListener { view -> onEditClicked(view) }
        binding!!.openButton.setOnClickListener { view -> onOpenClicked(view) }
        binding!!.deleteButton.setOnClickListener { view -> onDeleteClicked(view) }
    }

    private fun onEditClicked(view: View) {
        // dismiss() runs before the listener is called, in all three handlers.
        dismiss()

        menuListener?.onMenuItemClick(0)
    }

    private fun onOpenClicked(view: View) {
        dismiss()

        menuListener?.onMenuItemClick(1)
    }

    private fun onDeleteClicked(view: View) {
        dismiss()

        menuListener?.onMenuItemClick(2)
    }

    /**
     * Returns this so the call can be chained after construction; passing null makes each button
     * only dismiss the popup.
     */
    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?): BookmarkMenuDialog {
        menuListener = listener
        return this
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(index: Int)
    }

    interface OnLayoutListener {
        fun onLayout(popupRect: Rect, targetRect: Rect)
    }

    companion object
}

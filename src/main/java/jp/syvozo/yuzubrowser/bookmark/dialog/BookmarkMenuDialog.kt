package jp.syvozo.yuzubrowser.bookmark.dialog

import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import bookmarkres.ResLayoutPopup
import databinding.BookmarkMenuBinding
import ja.d_2
import razerdp.basepopup.BasePopupWindow
import app.res.StringResIds

/**
 * Popup whose edit, open and delete buttons report indexes 0, 1 and 2 to the menu listener.
 */
class BookmarkMenuDialog(fragment: Fragment) : BasePopupWindow(fragment) {

    private var binding: BookmarkMenuBinding? = null
    private var layoutListener: OnLayoutListener? = null
    private var menuListener: OnMenuItemClickListener? = null

    init {
        U(ResLayoutPopup.bookmarkMenu)
    }

    override fun M(contentView: View) {
        binding = BookmarkMenuBinding.bind(contentView)
        // If the context or its resources are null, this step is skipped.
        i()?.let { context -> context.resources?.let { Q(it.getColor(StringResIds.thirdRes)) } }
        setUpView()
    }

    override fun H(popupRect: Rect, anchorRect: Rect) {
        // The base handling runs first, then the same rects go to the layout listener.
        super.H(popupRect, anchorRect)
        layoutListener?.onLayout(popupRect, anchorRect)
    }

    override fun setBlurOption(option: d_2?): BasePopupWindow {
        if (option != null) {
            option.m(100)
            option.n(100)
            option.o(0.1f)
        }
        return super.setBlurOption(option)
    }

    override fun u(): Animation {
        return na.b_2.asAnimation().c(na.f_2.C).d().apply {
            // Both the show and dismiss animations last 200 ms.
            duration = 200
        }
    }

    override fun y(): Animation {
        return na.b_2.asAnimation().c(na.f_2.y).f().apply {
            duration = 200
        }
    }

    private fun setUpView() {
        binding!!.editButton.setOnClickListener { view -> onEditClicked(view) }
        binding!!.openButton.setOnClickListener { view -> onOpenClicked(view) }
        binding!!.deleteButton.setOnClickListener { view -> onDeleteClicked(view) }
    }

    private fun onEditClicked(view: View) {
        // e() runs before the listener is called, in all three handlers.
        e()

        menuListener?.onMenuItemClick(0)
    }

    private fun onOpenClicked(view: View) {
        e()

        menuListener?.onMenuItemClick(1)
    }

    private fun onDeleteClicked(view: View) {
        e()

        menuListener?.onMenuItemClick(2)
    }

    /**
     * Returns this so the call can be chained.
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

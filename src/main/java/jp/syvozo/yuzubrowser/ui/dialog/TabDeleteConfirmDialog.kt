package jp.syvozo.yuzubrowser.ui.dialog

import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import app.databinding.TabDeleteConfirmBinding
import app.res.StringResIds
import ja.d_2
import na.b_2
import na.f_2
import razerdp.basepopup.BasePopupWindow

class TabDeleteConfirmDialog protected constructor() : BasePopupWindow(null, 0, 0, 0) {

    private var positionListener: PositionListener? = null
    private var resultListener: ResultListener? = null

    /**
     * Nullable and assigned in M; the !! reads below rely on the assignment just above them.
     */
    private var binding: TabDeleteConfirmBinding? = null

    override fun H(popupRect: Rect, anchorRect: Rect) {
        super.H(popupRect, anchorRect)
        positionListener?.onPositionChanged(popupRect, anchorRect)
    }

    override fun M(contentView: View) {
        binding = TabDeleteConfirmBinding.bind(contentView)

        this@TabDeleteConfirmDialog.i()?.let { activity ->
            activity.resources?.let {
                Q(it.getColor(StringResIds.thirdRes))
            }
        }

        // Result 0 means confirm and 1 means cancel. Plain click listeners are used here, not
        // setOnSafeClickListener as in the other dialogs.
        binding!!.tvConfirm.setOnClickListener {
            e()
            resultListener?.onResult(0)
        }
        binding!!.tvCancel.setOnClickListener {
            e()
            resultListener?.onResult(1)
        }
    }

    /**
     * Only m, n and o are set here; the other dialogs also call l and p.
     */
    override fun setBlurOption(blurOption: d_2?): BasePopupWindow {
        if (blurOption != null) {
            with(blurOption) {
                m(100)
                n(100)
                o(0.1f)
            }
        }

        return super.setBlurOption(blurOption)
    }

    interface PositionListener {
        fun onPositionChanged(popupRect: Rect, anchorRect: Rect)
    }

    interface ResultListener {
        fun onResult(result: Int)
    }

    /**
     * Both animations are built the same way and last 200 ms. They differ only in the f_2 constant
     * and the last builder call.
     */
    override fun u(): Animation {
        return b_2.asAnimation()
            .c(f_2.C)
            .d().apply {
                duration = 200
            }
    }

    override fun y(): Animation {
        return b_2.asAnimation()
            .c(f_2.y)
            .f().apply {
                duration = 200
            }
    }

}

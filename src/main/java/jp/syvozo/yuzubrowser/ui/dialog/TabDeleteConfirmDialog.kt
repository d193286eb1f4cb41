/*
 * Confirm popup for deleting tabs that slides in from the bottom and out to the bottom. The init
 * block sets the layout, and onViewCreated binds the views, colours the background and wires both
 * buttons. Confirm reports 0 and cancel reports 1 through the listener from setResultListener,
 * each after dismiss() has been called. Unlike the download-history dialog, it uses plain click
 * listeners and keeps no shared instance.
 */
package jp.syvozo.yuzubrowser.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import app.databinding.TabDeleteConfirmBinding
import app.res.StringResIds
import razerdp.blur.PopupBlurOption
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import razerdp.basepopup.BasePopupWindow

class TabDeleteConfirmDialog(context: Context) : BasePopupWindow(context) {

    private var positionListener: PositionListener? = null
    private var resultListener: ResultListener? = null

    /**
     * Nullable and assigned in onViewCreated; the !! reads below rely on the assignment just above them.
     */
    private var binding: TabDeleteConfirmBinding? = null
    init { setContentView(app.R.layout.tab_delete_confirm) }
    /**
     * Returns the dialog for chaining. With null, both buttons still dismiss but report nothing.
     */
    fun setResultListener(listener: ResultListener?) = apply { resultListener = listener }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        super.onPopupLayout(popupRect, anchorRect)
        positionListener?.onPositionChanged(popupRect, anchorRect)
    }

    override fun onViewCreated(contentView: View) {
        binding = TabDeleteConfirmBinding.bind(contentView)

        // Without a context, the background stays at the base class default.
        this@TabDeleteConfirmDialog.context?.let { activity ->
            activity.resources?.let {
                setBackgroundColor(it.getColor(StringResIds.thirdRes))
            }
        }

        // dismiss() runs before onResult, so the listener is called while the popup is already
        // closing.
        binding!!.tvConfirm.setOnClickListener {
            dismiss()
            resultListener?.onResult(0)
        }
        binding!!.tvCancel.setOnClickListener {
            dismiss()
            resultListener?.onResult(1)
        }
    }

    /**
     * Only the blur durations and pre-scale ratio are set here; OpenExternalAppDialog also sets blurAsync.
     */
    override fun setBlurOption(blurOption: PopupBlurOption?): BasePopupWindow {
        if (blurOption != null) {
            with(blurOption) {
                // A null option skips these settings and reaches super unchanged.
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

    /**
     * Both animations are built the same way and last 200 ms. They differ only in the TranslationConfig preset
     * and the last builder call.
     */
    override fun onCreateShowAnimation(): Animation {
        // FROM_BOTTOM here pairs with TO_BOTTOM in the dismiss animation, so the popup leaves the
        // way it came.
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply {
                duration = 200
            }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss().apply {
                duration = 200
            }
    }

}

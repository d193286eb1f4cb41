/*
 * Shows a confirm or cancel popup for deleting download history, built on the BasePopupWindow
 * library. Either constructor sets the layout, and onViewCreated then binds the views, paints the
 * background and wires both buttons. The chained setters for title, tips and confirm weight write
 * through mBinding, so the views must already be bound when they run. Each button dismisses the
 * popup, clears the shared mInstance and destroys the popup, and only then reports 0 for confirm
 * or 1 for cancel.
 */
package jp.syvozo.yuzubrowser.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.DownloadHistoryDeleteBinding
import app.res.LayoutResIds
import app.res.StringResIds
import app.util.setOnSafeClickListener
import razerdp.blur.PopupBlurOption
import razerdp.basepopup.BasePopupWindow

/**
 * 下载记录删除提示对话框
 */
class DownloadHistoryDeleteDialog: BasePopupWindow {

    private var positionListener: PositionListener? = null
    private var resultListener: ResultListener? = null

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    constructor(context: Context?) : super(context) {
        this.context = context
        setContentView(LayoutResIds.downloadHistoryDeleteLayout)
    }

    /**
     * This constructor leaves the private context field null.
     */
    constructor(frag: Fragment?) : super(frag) {
        setContentView(LayoutResIds.downloadHistoryDeleteLayout)
    }

    private lateinit var mBinding: DownloadHistoryDeleteBinding

    override fun onViewCreated(contentView: View) {
        mBinding = DownloadHistoryDeleteBinding.bind(contentView)

        this@DownloadHistoryDeleteDialog.getContext()?.let { activity ->
            activity.resources?.let {
                setBackgroundColor(it.getColor(StringResIds.thirdRes))
            }
        }

        bindClickListeners()
    }

    /**
     * Blur runs synchronously, fades in and out over 100 ms each and uses a pre-scale ratio of
     * 0.1. A null option goes straight to super.
     */
    override fun setBlurOption(blurOption: PopupBlurOption?): BasePopupWindow {
        if (blurOption != null) {
            with(blurOption) {
                setBlurAsync(false)
                setBlurInDuration(100)
                setBlurOutDuration(100)
                setBlurPreScaleRatio(0.1f)
            }
        }
        
        return super.setBlurOption(blurOption)
    }


    private fun bindClickListeners() {

        mBinding.tvConfirm.setOnSafeClickListener {
            dismiss()
            // Both buttons end the dialog's life here, so the listener must not reuse this
            // instance after onResult.
            mInstance = null
            onDestroy()

            resultListener?.onResult(0)
        }

        mBinding.tvCancel.setOnSafeClickListener {
            dismiss()
            mInstance = null
            onDestroy()

            resultListener?.onResult(1)
        }
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        super.onPopupLayout(popupRect, anchorRect)
        positionListener?.onPositionChanged(popupRect, anchorRect)
    }

    interface PositionListener {
        fun onPositionChanged(popupRect: Rect, anchorRect: Rect)
    }

    fun interface ResultListener {
        fun onResult(result: Int)
    }

    companion object {
        @Volatile
        private var mInstance: DownloadHistoryDeleteDialog? = null

    }

    fun setResultListener(listener: ResultListener?): DownloadHistoryDeleteDialog {
        this.resultListener = listener
        return this@DownloadHistoryDeleteDialog
    }

    fun setGravity(gravity: Int) = apply { popupGravity = gravity }

    /**
     * One flag controls both ways of closing: false blocks closing by an outside tap and by the
     * back key.
     */
    fun setCancelable(cancelable: Boolean) = apply { setOutSideDismiss(cancelable).setBackPressEnable(cancelable) }

    fun setConfirmHighlighted(highlighted: Boolean) = apply { mBinding.tvConfirm.paint.isFakeBoldText = highlighted }

    fun show() = showPopupWindow()

    fun setTitleAndTips(title: String, tips: String): DownloadHistoryDeleteDialog {
        // Empty text keeps the layout's default, so setTitleAndTips("", "Delete all?") changes
        // only the tips.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.text = title
        }
        if (!TextUtils.isEmpty(tips)) {
            mBinding.tvTips.text = tips
        }
        return this@DownloadHistoryDeleteDialog
    }
}

package jp.syvozo.yuzubrowser.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.databinding.DownloadHistoryDeleteBinding
import app.res.LayoutResIds
import app.res.StringResIds
import app.util.setOnSafeClickListener
import ja.d_2
import razerdp.basepopup.BasePopupWindow

/**
 * 下载记录删除提示对话框
 */
class DownloadHistoryDeleteDialog: BasePopupWindow {

    private var positionListener: PositionListener? = null
    private var resultListener: ResultListener? = null

    /**
     * Only the Context constructor stores this; the Fragment constructor leaves it null.
     */
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    constructor(context: Context?) : super(context) {
        this.context = context
        U(LayoutResIds.downloadHistoryDeleteLayout)
    }

    constructor(frag: Fragment?) : super(frag) {
        U(LayoutResIds.downloadHistoryDeleteLayout)
    }

    private lateinit var mBinding: DownloadHistoryDeleteBinding

    /**
     * setTitleAndTips reads the lateinit mBinding, so it must run after this has bound it or it
     * throws.
     */
    override fun M(contentView: View) {
        mBinding = DownloadHistoryDeleteBinding.bind(contentView)

        this@DownloadHistoryDeleteDialog.i()?.let { activity ->
            activity.resources?.let {
                Q(it.getColor(StringResIds.thirdRes))
            }
        }

        bindClickListeners()
    }

    /**
     * A non-null option is adjusted before it is passed on; null goes straight to the superclass.
     */
    override fun setBlurOption(blurOption: d_2?): BasePopupWindow {
        if (blurOption != null) {
            with(blurOption) {
                l(false)
                m(100)
                n(100)
                p(ImageView.ScaleType.FIT_CENTER)
                o(0.1f)
            }
        }
        
        return super.setBlurOption(blurOption)
    }


    /**
     * Result 0 means confirm and 1 means cancel. The listener runs last, after the shared instance
     * is cleared and onDestroy has run.
     */
    private fun bindClickListeners() {

        mBinding.tvConfirm.setOnSafeClickListener {
            e()
            mInstance = null
            onDestroy()

            resultListener?.onResult(0)
        }

        mBinding.tvCancel.setOnSafeClickListener {
            e()
            mInstance = null
            onDestroy()

            resultListener?.onResult(1)
        }
    }

    override fun H(popupRect: Rect, anchorRect: Rect) {
        super.H(popupRect, anchorRect)
        positionListener?.onPositionChanged(popupRect, anchorRect)
    }

    interface PositionListener {
        fun onPositionChanged(popupRect: Rect, anchorRect: Rect)
    }

    interface ResultListener {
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

    /**
     * An empty title or tips leaves the text already in the layout unchanged.
     */
    fun setTitleAndTips(title: String, tips: String): DownloadHistoryDeleteDialog {
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.text = title
        }
        if (!TextUtils.isEmpty(tips)) {
            mBinding.tvTips.text = tips
        }
        return this@DownloadHistoryDeleteDialog
    }
}

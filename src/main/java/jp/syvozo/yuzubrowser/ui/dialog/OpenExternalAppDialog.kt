package jp.syvozo.yuzubrowser.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import app.databinding.OpenExternalAppBinding
import app.res.LayoutResIds
import app.res.MessageResIds
import app.res.StringResIds
import app.util.setOnSafeClickListener
import razerdp.blur.PopupBlurOption
import razerdp.basepopup.BasePopupWindow

class OpenExternalAppDialog  : BasePopupWindow{

    private var positionListener: PositionListener? = null
    private var resultListener: ResultListener? = null

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    constructor(context: Context?) : super(context) {
        this.context = context
        setContentView(LayoutResIds.openExternalAppLayout)
    }

    private lateinit var mBinding: OpenExternalAppBinding

    /**
     * setMessages writes to the lateinit mBinding, so it must run after this binds it or it
     * throws.
     */
    override fun onViewCreated(contentView: View) {
        mBinding = OpenExternalAppBinding.bind(contentView)

        this@OpenExternalAppDialog.getContext()?.let { activity ->
            activity.resources?.let {
                setBackgroundColor(it.getColor(StringResIds.thirdRes))
            }
        }
        bindClickListeners()
    }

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

        // Result 0 means confirm and 1 means cancel. Unlike DownloadHistoryDeleteDialog, the
        // shared instance is kept, so getOrCreate returns this same dialog again for the same context.
        mBinding.tvConfirm.setOnSafeClickListener {
            dismiss()
            resultListener?.onResult(0)
        }

        mBinding.tvCancel.setOnSafeClickListener {
            dismiss()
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
        private var instance: OpenExternalAppDialog? = null

        /**
         * The first read skips the lock once an instance exists. The second read, inside the lock,
         * stops two threads from each creating one. A call with another context makes a new one.
         */
        fun getOrCreate(context: Context?): OpenExternalAppDialog {

            return instance?.takeIf { it.context === context } ?: synchronized(this) {
                instance?.takeIf { it.context === context } ?: OpenExternalAppDialog(context).also {
                    instance = it
                }
            }
        }
    }

    fun setResultListener(listener: ResultListener?): OpenExternalAppDialog {
        this.resultListener = listener
        return this@OpenExternalAppDialog
    }

    /**
     * title and content are string resource ids. If getContext() returns null, nothing changes and the
     * dialog is returned as is.
     */
    fun setMessages(title: Int, content: Int): OpenExternalAppDialog {
        getContext()?.let { activity ->
            mBinding.tvTitle.text = activity.getString(title)
            mBinding.tvTContent.text = activity.getString(content)
            // This call shows the divider, cancel button and content text, and relabels the
            // confirm button.
            mBinding.viewDivider.visibility = View.VISIBLE
            mBinding.tvCancel.visibility = View.VISIBLE
            mBinding.tvTContent.visibility = View.VISIBLE
            mBinding.tvConfirm.text = activity.getString(MessageResIds.openExternalApp)
        }

        return this@OpenExternalAppDialog
    }
}

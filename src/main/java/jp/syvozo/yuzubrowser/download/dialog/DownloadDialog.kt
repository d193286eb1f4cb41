/*
 * Shows a popup where the user confirms or edits the name of a file to download, then starts the
 * download and opens the download list. A caller creates the dialog, calls initWithUrl or
 * initWithFileInfo with an activity, and may add a result listener. Both init methods store a
 * request and run initData, which resolves the file name and sets downloadInfo, pendingFile and
 * extension. The confirm button later reads those fields to build the final name and start the
 * download, while the listener receives 0 on confirm and 1 on dismissal.
 */
package jp.syvozo.yuzubrowser.download.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.documentfile.provider.DocumentFile
import app.ui.feedback.showShortToast
import app.util.setOnSafeClickListener
import jp.syvozo.yuzubrowser.download.R
import jp.syvozo.yuzubrowser.download.core.DownloadDao
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import jp.syvozo.yuzubrowser.download.core.DownloadRequest
import jp.syvozo.yuzubrowser.download.core.DownloadStarter
import jp.syvozo.yuzubrowser.download.core.FileUtils
import jp.syvozo.yuzubrowser.download.core.PendingFile
import jp.syvozo.yuzubrowser.download.core.RequestFileInfo
import jp.syvozo.yuzubrowser.download.core.UrlFileInfo
import jp.syvozo.yuzubrowser.download.core.ui
import jp.syvozo.yuzubrowser.download.databinding.DialogDownloadBinding
import jp.syvozo.yuzubrowser.download.getDefaultFolder
import jp.syvozo.yuzubrowser.download.repository.DownloadsDatabase
import jp.syvozo.yuzubrowser.download.ui.DownloadListActivity
import jp.syvozo.yuzubrowser.ui.R as UiR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import razerdp.basepopup.BasePopupWindow
import razerdp.blur.PopupBlurOption
import java.util.concurrent.TimeUnit

class DownloadDialog(context: Context?): BasePopupWindow(context) {

    /**
     * Bound in onViewCreated; initData and the click handlers write to it, so they must run after
     * the content view exists.
     */
    private lateinit var mBinding: DialogDownloadBinding

    private var resultListener: ResultCallback? = null
    private var rectListener: RectListener? = null

    private var downloadDao: DownloadDao? = null

    private var request: DownloadRequest? = null
    private var activity: Activity? = null
    /**
     * Target folder, set from the activity's default folder in initData; the confirm handler uses
     * it to make the final name unique and passes its URI to the download.
     */
    private lateinit var root: DocumentFile

    private var downloadInfo: DownloadInfo? = null
    private var pendingFile: PendingFile? = null
    /**
     * Holds the part of the resolved name from the last dot on, dot included; stays "" when the
     * name has no dot, and is appended back to the edited name on confirm.
     */
    private var extension: String = ""

    /**
     * Created on first use; only buildFileInfo's PendingFile.create call uses it, with 15-second
     * connect, read and write timeouts.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()
    }

    init {
        if (context != null && downloadDao == null) downloadDao = DownloadsDatabase.getInstance(context).downloadDao
        setContentView(R.layout.dialog_download)
    }
    /**
     * Used when the request carries no file metadata, so the name and type come from
     * PendingFile.create with the URL and referrer.
     */
    private fun buildFileInfo(context: Context, root: DocumentFile, request: DownloadRequest): PendingFile {
        return PendingFile.create(context, client, root, request.url, request.referrer)
    }

    /**
     * Does nothing without an activity, which is why both init methods assign activity before
     * calling this.
     */
    private fun initData() {
        if (activity == null) return
        request?.let { req ->
            // The name is resolved off the main thread, then shown in the dialog
            ui {
                val name = withContext(Dispatchers.IO) {
                    var prefixName: String
                    // With metadata given, the name comes from it; a MIME type is guessed from the
                    // name only when the metadata has none, and pendingFile is set only when that
                    // guess is not application/octet-stream.
                    req.fileInfo?.let {
                        prefixName = it.resolveName(activity!!.getDefaultFolder())
                        if (it.mimeType.isNullOrEmpty()) {
                            FileUtils.getMimeType(prefixName).let { type ->
                                if (type != "application/octet-stream") {
                                    pendingFile = PendingFile(prefixName, type, it.fileSize, false)
                                }
                            }
                        }

                        downloadInfo = DownloadInfo(req.url, prefixName, req.referrer)
                        return@withContext prefixName
                    }

                    val info = buildFileInfo(activity!!, root, req)
                    pendingFile = info
                    downloadInfo = DownloadInfo(req.url, info.name, req.referrer)
                    prefixName = info.name
                    prefixName
                }
                // Splits at the last dot: for "report.tar.gz", extension becomes ".gz" and the
                // field shows "report.tar"; with no dot the whole name is shown.
                val lastDot: Int = name.lastIndexOf('.')
                Log.i("lastDot", " lastDot: $lastDot")
                if (lastDot >= 0) {
                    extension = name.substring(lastDot).also {
                        Log.i("lastDot", " extension: $it")
                    }
                }
                (if (lastDot >= 0) name.substring(0, lastDot) else name).also {
                    Log.i("lastDot", " prefixName: $it")
                    mBinding.etFileName.setText(it)
                }
            }

            root = activity!!.getDefaultFolder()
        } ?: run {
            // Without a request there is no name to resolve, so a placeholder text is shown.
            mBinding.tvFileName.setText(context.getString(R.string.unknown_filename))
        }
    }

    private fun setupButtons() {
        mBinding.tvConfirm.setOnSafeClickListener {
            // Reports 0 on every tap, before the checks below can return early.
            resultListener?.onResult(0)
            var info = downloadInfo ?: return@setOnSafeClickListener
            val context = activity ?: return@setOnSafeClickListener

            val fileName = mBinding.etFileName.text.toString()
            if (fileName.isEmpty()) {
                context.showShortToast(context.getString(R.string.file_name_cannot_be_empty))
                return@setOnSafeClickListener
            }

            // Confirmed: the dismissal below is not reported as a cancel.
            resultListener = null
            dismiss()
            onDestroy()

            // The extension split off in initData is re-added; a name matching neither the pending
            // file's name nor downloadInfo's name is made unique within root, so an unedited name
            // stays as resolved.
            var newName = fileName + extension
            if (pendingFile?.name != newName && info.name != newName) {
                newName = FileUtils.createUniqueName(root, newName, ".yuzudownload")
            }
            info.name = newName

            DownloadStarter.start(context, root.uri, info, pendingFile)

            // After starting the download, opens the download list fullscreen in portrait.
            activity?.let {
                val intent = Intent(it, DownloadListActivity::class.java)
                intent.putExtra("jp.syvozo.yuzubrowser.extra.fullscreen", true)
                intent.putExtra("jp.syvozo.yuzubrowser.extra.orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                it.startActivity(intent)
            }
        }

        mBinding.tvCancel.setOnSafeClickListener {
            // onDismiss reports the cancel.
            dismiss()
            onDestroy()
        }
    }

    /**
     * Builds a request with no file metadata, so initData resolves the name through buildFileInfo;
     * returns this for chaining.
     */
    fun initWithUrl(
        url: String,
        cookie: String?,
        userAgent: String?,
        referrer: String?,
        mActivity: Activity,
    ): DownloadDialog {
        request = DownloadRequest(
                url,
                RequestFileInfo(userAgent, cookie, referrer),
                null
        )
        activity = mActivity
        initData()
        return this
    }

    /**
     * Supplies disposition, MIME type and length up front, so initData resolves the name from them
     * without buildFileInfo; no referrer is passed.
     */
    fun initWithFileInfo(
        url: String,
        cookie: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
        userAgent: String?,
        mActivity: Activity,
    ): DownloadDialog {
        request = DownloadRequest(
                url,
                RequestFileInfo(userAgent, cookie, null),
                UrlFileInfo(url, contentDisposition, mimeType, contentLength)
        )
        activity = mActivity
        initData()
        return this
    }

    /**
     * Replaces any earlier listener; returns this so it can be chained after an init method.
     */
    fun withResultListener(listener: ResultCallback): DownloadDialog {
        resultListener = listener
        return this
    }

    /**
     * Passes the laid-out popup and anchor rectangles on to rectListener when one is set.
     */
    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        super.onPopupLayout(popupRect, anchorRect)
        rectListener?.onRectChanged(popupRect, anchorRect)
    }

    /**
     * setupButtons runs here because it needs mBinding; the popup is also set to move with the
     * keyboard and to show it when opened.
     */
    override fun onViewCreated(contentView: View) {
        mBinding = DialogDownloadBinding.bind(contentView)
        context?.resources?.let {
            setBackgroundColor(it.getColor(UiR.color.popup_background))
        }

        setKeyboardAdaptive(true)
        setKeyboardAdaptionMode(FLAG_KEYBOARD_ANIMATE_ALIGN)
        setupButtons()

        setAutoShowKeyboard(true)
    }

    /**
     * Adjusts the given option before the base class receives it: synchronous blur, 100 ms fade in
     * and out, and the background scaled to a tenth before blurring.
     */
    override fun setBlurOption(option: PopupBlurOption?): BasePopupWindow {
        option?.apply {
            setBlurAsync(false)
            setBlurInDuration(100.toLong())
            setBlurOutDuration(100.toLong())
            setBlurPreScaleRatio(0.1f)
        }
        return super.setBlurOption(option)
    }

    /**
     * Reports 1 for a cancel or any other dismissal while the listener is still set.
     */
    override fun onDismiss() {
        resultListener?.onResult(1)
        super.onDismiss()
    }

    /**
     * Result codes: 0 for a confirm tap, 1 for a dismissal.
     */
    interface ResultCallback {
        fun onResult(result: Int)
    }

    interface RectListener {
        fun onRectChanged(popupRect: Rect, anchorRect: Rect)
    }

    companion object
}

/*
 * Runs downloads for rows of the downloads table on IO-thread coroutines, and pauses them on
 * request. onStartCommand takes the row id from the intent. A pause cancels that row's in-flight
 * OkHttp call; any other action loads the row and passes it to download. download streams the
 * response into the row's folder through output and reports each change through setState. The
 * calls map is shared between the main thread, which cancels, and the IO threads, which download;
 * the service stops itself once the map is empty.
 */
package jp.syvozo.yuzubrowser.download.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.documentfile.provider.DocumentFile
import app.net.acceptsRanges
import app.net.addReferer
import app.net.getContentLength
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.syvozo.yuzubrowser.download.core.DownloadDao
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notifier.Notifier
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads rows of the downloads table into their folders. Row states: 0 running, 1 done,
 * 2 error, 4 paused. Started with an action and the row id (see [intent]).
 */
class DownloadService : BaseDownloadService() {
    lateinit var notifier: Notifier
    lateinit var downloadDao: DownloadDao

    private val client = OkHttpClient()
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the running call for each row id so a pause intent can find and cancel it. It is a
     * concurrent map because IO threads add and remove entries while the main thread reads them.
     */
    private val calls = ConcurrentHashMap<Long, Call>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getLongExtra(EXTRA_ID, -1) ?: return START_NOT_STICKY
        if (intent.action == ACTION_PAUSE) {
            calls[id]?.cancel()
        } else {
            // START, RESUME, RETRY and any other non-pause action all download; only RESUME asks
            // to continue from the stored size.
            scope.launch {
                val info = downloadDao.getInfo(id) ?: return@launch
                if (intent.action == ACTION_START) LiveEventBus.get("updateDownloadList", String::class.java).post(id.toString())
                download(info, intent.action == ACTION_RESUME, intent.getStringExtra(EXTRA_REFERRER))
            }
        }
        return START_NOT_STICKY
    }

    /** Resuming asks for the rest of a resumable file; a server that sends it all restarts it. */
    private fun download(row: DownloadInfo, resume: Boolean, referrer: String?) {
        // For example, resuming a resumable row with currentSize 1000 sends Range bytes=1000-,
        // while a start or retry begins at 0.
        val from = if (resume && row.isResumable) row.currentSize else 0L
        val request = Request.Builder().url(row.url).addReferer(referrer)
        if (from > 0) request.header("Range", "bytes=$from-")
        val call = client.newCall(request.build())
        calls[row.id] = call
        // Marks the loaded row as running at the offset, so the list shows it before any response
        // arrives.
        var info = row.apply { state = 0; currentSize = from }
        setState(info)
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // A 206 means the server honoured the Range, so the stored size is kept and bytes
                // are appended after the offset. Any other success restarts the file from 0, using
                // the length the response reports.
                val append = response.code == 206
                info = info.copy(size = if (append) info.size else response.getContentLength(),
                    isResumable = append || response.acceptsRanges(), currentSize = if (append) from else 0)
                output(info, append).use { out ->
                    val input = response.body!!.byteStream()
                    val buffer = ByteArray(8192)
                    var shown = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        info.currentSize += n
                        // shown starts at 0, so the first chunk publishes progress at once; after
                        // that, progress is written at most every 500 ms.
                        if (System.currentTimeMillis() - shown > 500) {
                            shown = System.currentTimeMillis()
                            setState(info)
                        }
                    }
                }
            }
            info.state = 1
        } catch (e: IOException) {
            // A pause cancels the call, which makes the read fail; that failure is recorded as
            // paused (4) rather than error (2).
            info.state = if (call.isCanceled()) 4 else 2
        }
        calls.remove(info.id)
        setState(info)
        // The service stops only when no other row's call remains.
        if (calls.isEmpty()) stopSelf()
    }

    /**
     * A file root is written directly by path. Any other root is treated as a document tree,
     * reusing a file of the same name or creating one. Append uses mode wa, so a resume extends
     * the existing bytes.
     */
    private fun output(info: DownloadInfo, append: Boolean): OutputStream =
        if (info.root.scheme == "file") {
            FileOutputStream(File(info.root.path, info.name), append)
        } else {
            val folder = DocumentFile.fromTreeUri(this, info.root)!!
            val file = folder.findFile(info.name) ?: folder.createFile(info.mimeType, info.name)!!
            contentResolver.openOutputStream(file.uri, if (append) "wa" else "w")!!
        }

    private fun setState(info: DownloadInfo) {
        downloadDao.update(info)
        notifier.notify(info)
        LiveEventBus.get("updateDownloadState", Long::class.java).post(info.id)
    }

    companion object {
        const val ACTION_START = "jp.syvozo.yuzubrowser.download.START"
        const val ACTION_PAUSE = "jp.syvozo.yuzubrowser.download.PAUSE"
        const val ACTION_RESUME = "jp.syvozo.yuzubrowser.download.RESUME"
        const val ACTION_RETRY = "jp.syvozo.yuzubrowser.download.RETRY"
        const val EXTRA_ID = "id"
        const val EXTRA_REFERRER = "referrer"

        /**
         * Builds the explicit intent for an action and row id; the referrer extra is not added
         * here.
         */
        fun intent(context: Context, action: String, id: Long): Intent =
            Intent(context, DownloadService::class.java).setAction(action).putExtra(EXTRA_ID, id)
    }
}

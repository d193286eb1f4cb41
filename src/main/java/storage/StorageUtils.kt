package storage

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

object StorageUtils {
    /** A download folder: a file: uri or a tree uri the user picked. */
    fun toDocumentFile(root: Uri, context: Context): DocumentFile =
        if (root.scheme == "file") DocumentFile.fromFile(File(root.path!!)) else DocumentFile.fromTreeUri(context, root)!!
}

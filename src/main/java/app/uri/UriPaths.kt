/*
 * Converts Android Uri values between Unicode and ASCII host forms, and resolves content, document
 * and file URIs to filesystem paths. normalizeUri, getAsciiAuthority and toAsciiHostUri pass the
 * host through IDN. They keep the decoded text of each other part only when isValidString finds no
 * replacement character, and use the encoded form otherwise. getFileFromUri and getFilePath choose
 * a branch by scheme and provider authority. They split document IDs of the form "volume:relative"
 * on ':' and join the parts onto a storage root, or look up the ContentResolver's _data column for
 * media and download documents. No state is shared between calls.
 */
package app.uri

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import app.storage.StorageVolumes
import java.io.File
import java.net.IDN

fun Uri.normalizeUri(): String {
    if (this.isOpaque) {
        val scheme: String = this.scheme!!
        val builder: StringBuilder = StringBuilder(scheme)
        builder.append(":")
        var isValid: Boolean = isValidString(this.getSchemeSpecificPart())
        if (isValid) {
            builder.append(this.getSchemeSpecificPart())
        } else {
            builder.append(this.getEncodedSchemeSpecificPart())
        }
        val fragment: String? = this.getFragment()
        // Despite its name, isValid here is true when the fragment is empty, so the block runs
        // only when a fragment exists.
        isValid = TextUtils.isEmpty(fragment)
        if (!isValid) {
            builder.append("#")
            isValid = isValidString(fragment)
            if (isValid) {
                builder.append(fragment)
            } else {
                builder.append(this.getEncodedFragment())
            }
        }
        return builder.toString()
    }
    // Each part is replaced only when it decodes cleanly; otherwise buildUpon keeps the part's
    // original encoded value.
    val uriBuilder: Uri.Builder = this.buildUpon()
    var isValid: Boolean = isValidString(this.getQuery())
    if (isValid) {
        uriBuilder.encodedQuery(this.getQuery())
    }
    isValid = isValidString(this.getFragment())
    if (isValid) {
        uriBuilder.encodedFragment(this.getFragment())
    }
    isValid = isValidString(this.getPath())
    if (isValid) {
        uriBuilder.encodedPath(this.getPath())
    }
    val authority: String? = getUnicodeAuthority(this)
    uriBuilder.encodedAuthority(authority)
    return uriBuilder.build().toString()
}

// Authority with the host converted from punycode to Unicode.
private fun getUnicodeAuthority(uri: Uri): String? {
    val unicodeHost: String
    val host: String? = uri.getHost()
    val isEmpty: Boolean = TextUtils.isEmpty(host)
    // With no host there is nothing to convert, so the encoded authority is kept as it is.
    if (isEmpty) {
        return uri.getEncodedAuthority()
    }
    unicodeHost = IDN.toUnicode(host)
    val userInfo: String? = uri.getUserInfo()
    val flag: Boolean = TextUtils.isEmpty(userInfo)
    val port: Int = uri.getPort()
    // Uri.getPort returns -1 when no port is given, so a URI with no user info and no port yields
    // just the converted host.
    if (flag && port == -1) {
        return unicodeHost
    }
    val builder: StringBuilder = StringBuilder()
    if (!flag) {
        if (isValidString(userInfo)) {
            builder.append(userInfo)
            builder.append('@')
        } else {
            builder.append(uri.getEncodedUserInfo())
            builder.append('@')
        }
    }
    builder.append(unicodeHost)
    if (port > -1) {
        builder.append(":")
        builder.append(port)
    }
    return builder.toString()
}

fun Uri.getAsciiAuthority(): String {
    val host: String? = this.getHost()
    if (host.isNullOrEmpty()) {
        return this.getEncodedAuthority() ?: ""
    }
    val ascii: String = IDN.toASCII(this.getHost())
    val userInfo: String? = this.getUserInfo()
    val port: Int = this.getPort()
    val hasUserInfo: Boolean = userInfo.isNullOrEmpty().not()
    if (!(hasUserInfo || port >= 0)) {
        return ascii
    }
    val builder: StringBuilder = StringBuilder()
    if (hasUserInfo) {
        val isValid: Boolean = isValidString(userInfo)
        builder.append(if (isValid) userInfo else this.getEncodedUserInfo()).append('@')
    }
    builder.append(ascii)
    if (port >= 0) builder.append(':').append(port)
    return builder.toString()
}

/**
 * Joins a relative path onto the primary external storage root and adds '/' only when the root
 * lacks one. For example, /storage/emulated/0 and "DCIM/a.jpg" give
 * /storage/emulated/0/DCIM/a.jpg.
 */
private fun buildExternalPath(relative: String): String {
    val root: java.io.File = Environment.getExternalStorageDirectory()
    val rootPath: String = root.getPath()
    val path: StringBuilder = StringBuilder(rootPath)
    if (path.endsWith('/')) {
        path.append(relative)
    } else {
        path.append('/')
        path.append(relative)
    }
    return path.toString()
}

/**
 * Joins the relative path onto the root of the volume whose UUID matches. It returns null when no
 * volume matches, and callers then try nothing further on that branch.
 */
private fun buildVolumePath(
    context: Context,
    volumeId: String,
    relative: String
): String? {
    val base: String? = getVolumePath(context, volumeId)
    if (base == null) return null
    if (base.endsWith("/")) {
        return base + relative
    } else {
        return "$base/$relative"
    }
}

/**
 * Scans the volume list in order and returns the path of the first volume whose getUuid equals the
 * id, or null when none does.
 */
private fun getVolumePath(context: Context, volumeId: String): String? {
    val volumes = StorageVolumes.getVolumes(context)
    val iterator = volumes.iterator()
    while (iterator.hasNext()) {
        val volume = iterator.next()
        if (volume.getUuid() == volumeId) {
            return volume.getPath()
        }
    }
    return null
}

/**
 * Resolves a File without querying a ContentResolver. File URIs use their path. External-storage
 * document IDs and tree IDs starting with "primary" map under the primary storage root. Every
 * other form returns null.
 */
fun Uri.getFileFromUri(): java.io.File? {
    if ("file" == this.getScheme()) {
        return java.io.File(this.getPath())
    }
    if (isExternalStorageDocument(this)) {
        val documentId = DocumentsContract.getDocumentId(this)
        // Trailing empty pieces are dropped, so "primary:" yields one part and fails the size
        // check, while "primary:DCIM" yields two.
        val parts = documentId.split(':').dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (parts.size >= 2) {
            val first = parts[0]
            if ("primary" == first) {
                val second = parts[1]
                val path = buildExternalPath(second)
                return java.io.File(path)
            }
        }
    } else {
        // A downloads document resolves to the public Downloads directory itself, and only when
        // that directory is writable.
        if (isDownloadsDocument(this)) {
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            return if (downloads.canWrite()) downloads else null
        } else {
            if (isContentUri(this)) {
                if (isTreeUri(this)) {
                    val segments = this.getPathSegments()
                    val second = segments.get(1)
                    val parts = second.split(':').dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (parts.size >= 2) {
                        val first = parts[0]
                        if ("primary" == first) {
                            val path = buildExternalPath(parts[1])
                            return java.io.File(path)
                        }
                    }
                }
            }
            return null
        }
    }
    return null
}

/**
 * Queries only the _data column and returns the first row's value. It returns null when there is
 * no cursor, no row, or no such column. The finally block closes the cursor on every path,
 * including the early return.
 */
private fun getDataColumn(
    context: Context,
    uri: Uri,
    selection: String?,
    selectionArgs: Array<String>?
): String? {
    val projection = arrayOf("_data")
    val cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)
    if (cursor == null) return null
    try {
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex("_data")
            if (index >= 0) {
                return cursor.getString(index)
            }
        }
        return null
    } finally {
        cursor.close()
    }
}

/**
 * Each provider check compares the URI authority exactly against one system documents provider's
 * authority.
 */
private fun isExternalStorageDocument(uri: Uri): Boolean =
    "com.android.externalstorage.documents" == uri.getAuthority()

private fun isDownloadsDocument(uri: Uri): Boolean =
    "com.android.providers.downloads.documents" == uri.getAuthority()

private fun isMediaDocument(uri: Uri): Boolean =
    "com.android.providers.media.documents" == uri.getAuthority()

private fun isGooglePhotosUri(uri: Uri): Boolean =
    "com.google.android.apps.photos.content" == uri.getAuthority()

private fun isContentUri(uri: Uri): Boolean = "content" == uri.getScheme()

/**
 * True only when the first segment is "tree" and at least one more segment follows, which lets
 * callers read segment 1.
 */
private fun isTreeUri(uri: Uri): Boolean {
    val segments = uri.getPathSegments()
    val hasMinSegments = segments.size >= 2
    return hasMinSegments && "tree" == segments.get(0)
}

// True when the text holds no U+FFFD replacement character, i.e. it decoded cleanly.
private fun isValidString(value: String?): Boolean =
    value != null && value.indexOf('\ufffd') <= -1

/**
 * Document URIs are resolved by their provider. Other content URIs read _data, except Google
 * Photos URIs, which return their last segment. File URIs return their path. Anything unmatched
 * returns null.
 */
fun Uri.getFilePath(context: Context): String? {
    if (DocumentsContract.isDocumentUri(context, this)) {
        if (isExternalStorageDocument(this)) {
            val documentId = DocumentsContract.getDocumentId(this)
            val parts = documentId.split(':').dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (parts.size >= 2) {
                // IDs from this provider look like "1234-ABCD:Music/a.mp3". The part before ':' is
                // matched against the volume UUIDs, and the part after it is joined onto that
                // volume's root.
                val volumeId = parts[0]
                val relativePath = parts[1]
                val built = buildVolumePath(context, volumeId, relativePath)
                if (!built.isNullOrEmpty()) return built
            }
        } else {
            if (isExternalStorageDocument(this)) {
                val segments = this.getPathSegments()
                val second = segments.get(1)
                val parts = second.split(':').dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if (parts.size >= 2) {
                    val volumeId = parts[0]
                    val relativePath = parts[1]
                    val built = buildVolumePath(context, volumeId, relativePath)
                    if (!built.isNullOrEmpty()) return built
                }
            } else {
                if (isDownloadsDocument(this)) {
                    val docId = DocumentsContract.getDocumentId(this)
                    // A "raw:" ID carries a path after the prefix, which is returned without any
                    // lookup.
                    if (docId.startsWith("raw:")) {
                        return docId.substring("raw:".length)
                    }
                    val projection = arrayOf("_display_name")
                    val cursor = context.getContentResolver().query(this, projection, null, null, null)
                    if (cursor != null) {
                        // use closes the cursor even on the early return. Column 0 is the only
                        // projected column, _display_name, and the name is resolved inside the
                        // public Downloads directory.
                        cursor.use { cur ->
                            if (cur.moveToFirst()) {
                                val displayName = cur.getString(0)
                                val downloadsDir = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS
                                )
                                val outFile = java.io.File(downloadsDir, displayName)
                                val absolutePath = outFile.getAbsolutePath()
                                if (absolutePath.isNotEmpty()) return absolutePath
                            }
                        }
                    }
                    val contentUri = Uri.parse("content://downloads/public_downloads")
                    // Otherwise the ID must parse as a Long to be appended to the public_downloads
                    // URI. A non-numeric ID returns null instead of throwing.
                    val downloadUriId = docId.toLongOrNull() ?: return null
                    val tempUri = ContentUris.withAppendedId(contentUri, downloadUriId)
                    return getDataColumn(context, tempUri, null, null)
                } else {
                    if (isMediaDocument(this)) {
                        val docId = DocumentsContract.getDocumentId(this)
                        val parts = docId.split(':').dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Media IDs look like "image:42". The type picks the MediaStore collection
                        // and the number is bound to _id=?. An unknown type falls through to null.
                        val type = parts[0]
                        var mediaUri: Uri? = null
                        if (type == "audio") {
                            mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        } else if (type == "image") {
                            mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if (type == "video") {
                            mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        if (mediaUri != null) {
                            return getDataColumn(context, mediaUri, "_id=?", arrayOf(parts[1]))
                        }
                    } else {
                        if (isContentUri(this)) {
                            if (isTreeUri(this)) {
                                val segments = this.getPathSegments()
                                val second = segments.get(1)
                                val parts = second.split(':').dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                if (parts.size >= 2) {
                                    val volumeId = parts[0]
                                    val relativePath = parts[1]
                                    val built = buildVolumePath(context, volumeId, relativePath)
                                    if (!built.isNullOrEmpty()) return built
                                }
                            }
                        }
                    }
                }
            }
        }
    } else {
        // The comparison ignores case, and a null scheme matches neither branch, so such a URI
        // returns null.
        if (this.getScheme().equals("content", true)) {
            return if (isGooglePhotosUri(this)) {
                this.getLastPathSegment()
            } else {
                getDataColumn(context, this, null, null)
            }
        } else {
            if (this.getScheme().equals("file", true)) {
                return this.getPath()
            }
        }
    }
    return null
}

fun Uri.toAsciiHostUri(): Uri {
    val host: String? = this.getHost()
    if (host == null) {
        return this
    }
    val ascii = this.getAsciiAuthority()
    return this.buildUpon().encodedAuthority(ascii).build()
}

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
    val isOpaque: Boolean = this.isOpaque
    if (isOpaque) {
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
    if (isEmpty) {
        return uri.getEncodedAuthority()
    }
    unicodeHost = IDN.toUnicode(host)
    val userInfo: String? = uri.getUserInfo()
    val flag: Boolean = TextUtils.isEmpty(userInfo)
    val port: Int = uri.getPort()
    if (flag && port == -1) {
        return unicodeHost
    }
    val builder: StringBuilder = StringBuilder()
    if (!flag) {
        val isValid: Boolean = isValidString(userInfo)
        if (isValid) {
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
    val canConvert: Boolean = host.isNullOrEmpty().not()
    if (!canConvert) {
        return this.getEncodedAuthority() ?: ""
    }
    val ascii: String = IDN.toASCII(this.getHost())
    val userInfo: String? = this.getUserInfo()
    val port: Int = this.getPort()
    val hasUserInfo: Boolean = userInfo.isNullOrEmpty().not()
    val needsFullAuthority: Boolean = hasUserInfo || (port >= 0)
    if (!needsFullAuthority) {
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

private fun buildExternalPath(relative: String): String {
    val root: java.io.File = Environment.getExternalStorageDirectory()
    val rootPath: String = root.getPath()
    val path: StringBuilder = StringBuilder(rootPath)
    val endsWithSlash: Boolean = path.endsWith('/')
    if (endsWithSlash) {
        path.append(relative)
    } else {
        path.append('/')
        path.append(relative)
    }
    return path.toString()
}

private fun buildVolumePath(
    context: Context,
    volumeId: String,
    relative: String
): String? {
    val base: String? = getVolumePath(context, volumeId)
    if (base == null) return null
    val endsWithSlash: Boolean = base.endsWith("/")
    if (endsWithSlash) {
        return base + relative
    } else {
        return "$base/$relative"
    }
}

private fun getVolumePath(context: Context, volumeId: String): String? {
    val volumes = StorageVolumes.getVolumes(context)
    val iterator = volumes.iterator()
    while (iterator.hasNext()) {
        val volume = iterator.next()
        val equals = volume.getUuid() == volumeId
        if (equals) {
            return volume.getPath()
        }
    }
    return null
}

fun Uri.getFileFromUri(): java.io.File? {
    val isFileScheme = "file" == this.getScheme()
    if (isFileScheme) {
        val file = java.io.File(this.getPath())
        return file
    }
    val isExternal = isExternalStorageDocument(this)
    if (isExternal) {
        val documentId = DocumentsContract.getDocumentId(this)
        val parts = documentId.split(':').dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val hasMinParts = parts.size >= 2
        if (hasMinParts) {
            val first = parts[0]
            val isPrimary = "primary" == first
            if (isPrimary) {
                val second = parts[1]
                val path = buildExternalPath(second)
                val file = java.io.File(path)
                return file
            }
        }
    } else {
        val isDownloads = isDownloadsDocument(this)
        if (isDownloads) {
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val canWrite = downloads.canWrite()
            return if (canWrite) downloads else null
        } else {
            val isTree = isContentUri(this)
            if (isTree) {
                val isTreeUri2 = isTreeUri(this)
                if (isTreeUri2) {
                    val segments = this.getPathSegments()
                    val second = segments.get(1)
                    val parts = second.split(':').dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val hasMinParts = parts.size >= 2
                    if (hasMinParts) {
                        val first = parts[0]
                        val isPrimary = "primary" == first
                        if (isPrimary) {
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

private fun getDataColumn(
    context: Context,
    uri: Uri,
    selection: String?,
    selectionArgs: Array<String>?
): String? {
    val projection = arrayOf("_data")
    val cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)
    if (cursor == null) return null
    val nonNullCursor = cursor
    try {
        val hasRows = nonNullCursor.moveToFirst()
        if (hasRows) {
            val column = "_data"
            val index = nonNullCursor.getColumnIndex(column)
            val validIndex = index >= 0
            if (validIndex) {
                val path = nonNullCursor.getString(index)
                return path
            }
        }
        return null
    } finally {
        nonNullCursor.close()
    }
}

private fun isExternalStorageDocument(uri: Uri): Boolean =
    "com.android.externalstorage.documents" == uri.getAuthority()

private fun isDownloadsDocument(uri: Uri): Boolean =
    "com.android.providers.downloads.documents" == uri.getAuthority()

private fun isMediaDocument(uri: Uri): Boolean =
    "com.android.providers.media.documents" == uri.getAuthority()

private fun isGooglePhotosUri(uri: Uri): Boolean =
    "com.google.android.apps.photos.content" == uri.getAuthority()

private fun isContentUri(uri: Uri): Boolean = "content" == uri.getScheme()

private fun isTreeUri(uri: Uri): Boolean {
    val segments = uri.getPathSegments()
    val hasMinSegments = segments.size >= 2
    val isTree = hasMinSegments && "tree" == segments.get(0)
    return isTree
}

// True when the text holds no U+FFFD replacement character, i.e. it decoded cleanly.
private fun isValidString(value: String?): Boolean =
    value != null && value.indexOf('\ufffd') <= -1

fun Uri.getFilePath(context: Context): String? {
    val isDocument = DocumentsContract.isDocumentUri(context, this)
    if (isDocument) {
        val isExternalDoc = isExternalStorageDocument(this)
        if (isExternalDoc) {
            val documentId = DocumentsContract.getDocumentId(this)
            val parts = documentId.split(':').dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val hasMinParts = parts.size >= 2
            if (hasMinParts) {
                val volumeId = parts[0]
                val relativePath = parts[1]
                val built = buildVolumePath(context, volumeId, relativePath)
                val hasValueString = built.isNullOrEmpty()
                val hasValue = hasValueString.not()
                if (hasValue) return built
            }
        } else {
            val isExternalDocAgain = isExternalStorageDocument(this)
            if (isExternalDocAgain) {
                val segments = this.getPathSegments()
                val second = segments.get(1)
                val parts = second.split(':').dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                val hasMinParts = parts.size >= 2
                if (hasMinParts) {
                    val volumeId = parts[0]
                    val relativePath = parts[1]
                    val built = buildVolumePath(context, volumeId, relativePath)
                    val hasValueString = built.isNullOrEmpty()
                    val hasValue = hasValueString.not()
                    if (hasValue) return built
                }
            } else {
                val isDownloadsDoc2 = isDownloadsDocument(this)
                if (isDownloadsDoc2) {
                    val docId = DocumentsContract.getDocumentId(this)
                    val isRaw = docId.startsWith("raw:")
                    if (isRaw) {
                        val prefixLength = 4
                        val rawPath = docId.substring(prefixLength)
                        return rawPath
                    }
                    val displayNameColumn = "_display_name"
                    val projection = arrayOf(displayNameColumn)
                    val cursor = context.getContentResolver().query(this, projection, null, null, null)
                    if (cursor != null) {
                        cursor.use { cur ->
                            val hasFirst = cur.moveToFirst()
                            if (hasFirst) {
                                val displayName = cur.getString(0)
                                val downloadsDir = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS
                                )
                                val outFile = java.io.File(downloadsDir, displayName)
                                val absolutePath = outFile.getAbsolutePath()
                                val hasAbsolute = absolutePath.isNotEmpty()
                                if (hasAbsolute) return absolutePath
                            }
                        }
                    }
                    val contentUri = Uri.parse("content://downloads/public_downloads")
                    val downloadUriId = docId.toLongOrNull() ?: return null
                    val tempUri = ContentUris.withAppendedId(contentUri, downloadUriId)
                    val dataPath = getDataColumn(context, tempUri, null, null)
                    return dataPath
                } else {
                    val isMediaDoc = isMediaDocument(this)
                    if (isMediaDoc) {
                        val docId3 = DocumentsContract.getDocumentId(this)
                        val parts3 = docId3.split(':').dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        val type = parts3[0]
                        var mediaUri: Uri? = null
                        val mediaSwitch = type
                        val audioType = "audio"
                        val imageType = "image"
                        val videoType = "video"
                        if (mediaSwitch == audioType) {
                            mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        } else if (mediaSwitch == imageType) {
                            mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if (mediaSwitch == videoType) {
                            mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        if (mediaUri != null) {
                            val mediaSelection = "_id=?"
                            val mediaSelectionArgs = arrayOf(parts3[1])
                            val mediaPath = getDataColumn(context, mediaUri, mediaSelection, mediaSelectionArgs)
                            return mediaPath
                        }
                    } else {
                        val isTreeDoc = isContentUri(this)
                        if (isTreeDoc) {
                            val isTreeUri2 = isTreeUri(this)
                            if (isTreeUri2) {
                                val segments = this.getPathSegments()
                                val second = segments.get(1)
                                val parts = second.split(':').dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                val hasMinParts = parts.size >= 2
                                if (hasMinParts) {
                                    val volumeId = parts[0]
                                    val relativePath = parts[1]
                                    val built = buildVolumePath(context, volumeId, relativePath)
                                    val hasValueString = built.isNullOrEmpty()
                                    val hasValue = hasValueString.not()
                                    if (hasValue) return built
                                }
                            }
                        }
                    }
                }
            }
        }
    } else {
        val isContentScheme = this.getScheme().equals("content", true)
        if (isContentScheme) {
            val isGoogle = isGooglePhotosUri(this)
            return if (isGoogle) {
                this.getLastPathSegment()
            } else {
                getDataColumn(context, this, null, null)
            }
        } else {
            val isFileScheme = this.getScheme().equals("file", true)
            if (isFileScheme) {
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
    val newUri = this.buildUpon().encodedAuthority(ascii).build()
    return newUri
}

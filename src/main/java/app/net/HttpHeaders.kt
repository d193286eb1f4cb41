/*
 * Extension functions that read download details from an OkHttp Response and add optional headers
 * to a Request.Builder. A file name comes from Content-Disposition first, else from the URL and
 * MIME type. Each header adder skips null or empty values and returns the same builder for
 * chaining.
 */
package app.net

import android.content.Context
import android.webkit.WebSettings

import app.storage.FileUtils

import okhttp3.Response
import okhttp3.Request

import androidx.documentfile.provider.DocumentFile

import java.net.URLEncoder

/**
 * A missing or non-numeric header gives -1, so callers must treat negatives as an unknown size.
 */
fun Response.getContentLength(): Long = header("Content-Length")?.toLongOrNull() ?: -1L

fun Response.resolveFileName(root: DocumentFile, url: String, mimeType: String?, fileExtension: String?): String {
	// The first Content-Disposition header that yields a name wins, and later ones are not read.
	headers("Content-Disposition").forEach { disposition ->
		val fileName = FileNameUtils.parseDispositionFileName(disposition)
		if (fileName != null) {
			return FileUtils.makeFileName(root, fileName, "")
		}
	}
	return FileNameUtils.buildFileName(root, url, null, mimeType, fileExtension)
}

val Response.mimeType: String
	get() {
		val contentType = header("Content-Type")
		if (contentType.isNullOrEmpty()) return "application/octet-stream"
		// Parameters are cut off, so "text/html; charset=utf-8" becomes "text/html".
		val semicolon = contentType.indexOf(';')
		return if (semicolon > -1) contentType.substring(0, semicolon) else contentType
	}

/**
 * Only the exact value "bytes" counts, so "none" or an absent header gives false.
 */
fun Response.acceptsRanges(): Boolean = header("Accept-Ranges") == "bytes"

private fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

// Header values that are rejected as-is are sent URL-encoded instead
fun Request.Builder.addCookie(cookie: String?): Request.Builder {
	if (!cookie.isNullOrEmpty()) {
		try {
			addHeader("Cookie", cookie)
		} catch (_: IllegalArgumentException) {
			addHeader("Cookie", cookie.urlEncode())
		}
	}
	return this
}

fun Request.Builder.addReferer(referer: String?): Request.Builder {
	if (!referer.isNullOrEmpty()) {
		try {
			addHeader("Referer", referer)
		} catch (_: IllegalArgumentException) {
			addHeader("Referer", referer.urlEncode())
		}
	}
	return this
}

fun Request.Builder.addDefaultUserAgent(context: Context, userAgent: String?): Request.Builder {
	if (userAgent.isNullOrEmpty()) {
		// An empty string is treated like null and falls back to the WebView default agent.
		addUserAgent(WebSettings.getDefaultUserAgent(context))
	} else {
		addUserAgent(userAgent)
	}
	return this
}

fun Request.Builder.addUserAgent(userAgent: String?): Request.Builder {
	if (!userAgent.isNullOrEmpty()) {
		try {
			addHeader("User-Agent", userAgent)
		} catch (_: IllegalArgumentException) {
			addHeader("User-Agent", userAgent.urlEncode())
		}
	}
	return this
}

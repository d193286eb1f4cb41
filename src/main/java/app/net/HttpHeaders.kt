package app.net

import android.content.Context
import android.webkit.WebSettings

import app.storage.FileUtils

import n9.b0_2
import n9.z_2

import o0.a_2

import java.net.URLEncoder

fun b0_2.getContentLength(): Long = X("Content-Length")?.toLongOrNull() ?: -1L

fun b0_2.resolveFileName(root: a_2, url: String, mimeType: String?, fileExtension: String?): String {
	b0("Content-Disposition").forEach { disposition ->
		val fileName = FileNameUtils.parseDispositionFileName(disposition)
		if (fileName != null) {
			return FileUtils.makeFileName(root, fileName, "")
		}
	}
	return FileNameUtils.buildFileName(root, url, null, mimeType, fileExtension)
}

val b0_2.mimeType: String
	get() {
		val contentType = X("Content-Type")
		if (contentType.isNullOrEmpty()) return "application/octet-stream"
		val semicolon = contentType.indexOf(';')
		return if (semicolon > -1) contentType.substring(0, semicolon) else contentType
	}

fun b0_2.acceptsRanges(): Boolean = X("Accept-Ranges") == "bytes"

private fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

// Header values that are rejected as-is are sent URL-encoded instead
fun z_2.a_2.addCookie(cookie: String?): z_2.a_2 {
	if (!cookie.isNullOrEmpty()) {
		try {
			e("Cookie", cookie)
		} catch (_: IllegalArgumentException) {
			e("Cookie", cookie.urlEncode())
		}
	}
	return this
}

fun z_2.a_2.addReferer(referer: String?): z_2.a_2 {
	if (!referer.isNullOrEmpty()) {
		try {
			e("Referer", referer)
		} catch (_: IllegalArgumentException) {
			e("Referer", referer.urlEncode())
		}
	}
	return this
}

fun z_2.a_2.addDefaultUserAgent(context: Context, userAgent: String?): z_2.a_2 {
	if (userAgent.isNullOrEmpty()) {
		addUserAgent(WebSettings.getDefaultUserAgent(context))
	} else {
		addUserAgent(userAgent)
	}
	return this
}

fun z_2.a_2.addUserAgent(userAgent: String?): z_2.a_2 {
	if (!userAgent.isNullOrEmpty()) {
		try {
			e("User-Agent", userAgent)
		} catch (_: IllegalArgumentException) {
			e("User-Agent", userAgent.urlEncode())
		}
	}
	return this
}

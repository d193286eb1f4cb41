/*
 * Carries the user agent, cookie and referrer sent with a download; any may be null.
 */
package jp.syvozo.yuzubrowser.download.core

class RequestFileInfo(val userAgent: String?, val cookie: String?, val referrer: String?)

package jp.syvozo.yuzubrowser.download.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Runs [block] on the main thread. */
fun ui(block: suspend CoroutineScope.() -> Unit): Job = MainScope().launch(block = block)

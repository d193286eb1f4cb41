/*
 * Pairs an intent with a callback taking a context, an integer and an intent.
 */
package ui

import android.content.Context
import android.content.Intent

class IntentHandler(val intent: Intent, val handler:(Context,Int,Intent)->Unit)

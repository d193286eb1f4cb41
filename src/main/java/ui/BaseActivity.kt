/*
 * Open AppCompatActivity subclass with no members of its own.
 */
package ui

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()

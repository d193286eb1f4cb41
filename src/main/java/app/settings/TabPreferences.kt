/*
 * Declares an empty final class with no members or state.
 */
package app.settings

class TabPreferences

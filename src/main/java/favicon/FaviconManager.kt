/*
 * Empty class that AppComponent creates once and hands to several screens.
 */
package favicon

class FaviconManager

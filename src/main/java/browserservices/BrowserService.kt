/*
 * Empty class that AppComponent creates once for the browser activity.
 */
package browserservices

class BrowserService

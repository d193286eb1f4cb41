/*
 * Groups the file, suggest and read-it-later URI providers in one object.
 */
package app.uri

interface ProviderRegistry {
    val fileUriProvider: FileUriProvider

    val suggestUriProvider: SuggestUriProvider

    val readItLaterUriProvider: ReadItLaterUriProvider
}

/*
 * Creates one instance of each app.uri2 provider at construction and exposes them through the
 * app.uri.ProviderRegistry properties.
 */
package app.uri2

class ProviderRegistry : app.uri.ProviderRegistry {
    override val fileUriProvider: FileUriProvider = FileUriProvider()
    override val suggestUriProvider: SuggestUriProvider = SuggestUriProvider()
    override val readItLaterUriProvider: ReadItLaterUriProvider = ReadItLaterUriProvider()
}

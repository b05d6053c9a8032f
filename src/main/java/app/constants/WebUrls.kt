package app.constants

/**
 * Addresses of the legal pages that the login and settings screens open in the web view.
 */
object WebUrls {
    private const val HOST = "https://www.app.example"

    fun termsUrl(): String = "$HOST/terms.html"

    fun privacyPolicyUrl(): String = "$HOST/privacy.html"
}

package app.config2

/**
 * The server environment that the developer screen (ConfigActivity) selects by index. The address
 * of the server is a setting: the system property "beloved.server.url" (for example
 * "http://127.0.0.1:1234/") replaces the host that the code passes in; without it the code's own
 * host is used.
 */
object ServerEnvironment {

    private const val SERVER_URL_PROPERTY = "beloved.server.url"

    private val names = arrayOf("release", "test", "dev")

    /**
     * Index 0..2 of the selected environment; 0 until ConfigActivity selects another.
     */
    var environment: Int = 0
        private set

    fun setEnvironment(index: Int) {
        environment = index
    }

    val environmentName: String
        get() = names.getOrElse(environment) { names[0] }

    /**
     * The IM client's (RongCloud's) app key, which ChatManager.init hands it: none is configured for this build.
     */
    val analyticsId: String = ""

    fun getApiKey(): String = ""

    /**
     * Maps the code's host to the configured server, without a trailing slash, so that callers can
     * append paths that start with "/".
     */
    fun toEnvUrl(url: String): String {
        val server = System.getProperty(SERVER_URL_PROPERTY)
        return if (server.isNullOrEmpty()) url else server.trimEnd('/')
    }

    /**
     * Storage keys of the release environment stay as they are; the others are put under the
     * environment's name.
     */
    fun envKey(key: String): String = if (environment == 0) key else "$environmentName/$key"
}

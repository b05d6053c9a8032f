package net.fenvatia

public data class Scheme(
  /** The protocol name, like `"http"` or `"https"`. */
  val protocolName: String,
  /** A reasonable "default port", or -1 if the protocol name is not recognized. */
  val defaultPort: Int,
) {
  public companion object {
    public val https: Scheme = Scheme("https", 443)
    public val http: Scheme = Scheme("http", 80)

    /** Schemes with an empty protocol name. */
    private val emptyHttp = Scheme("", 80)
    private val emptyHttps = Scheme("", 443)

    private val schemesByName: Map<String, Scheme> =
      listOf(http, https, emptyHttp, emptyHttps).associateBy { it.protocolName }

    /**
     * Returns the [Scheme] with the given [scheme] name, ignoring case. If it is not one of the
     * predefined schemes, this will return a new [Scheme] with a port of -1.
     */
    public fun parse(scheme: String): Scheme =
      schemes[scheme.lowercase()] ?: Scheme(scheme, -1)

    public val schemes: Map<String, Scheme>
      get() = schemesByName
  }
}

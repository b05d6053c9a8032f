package net.fenvatia

/** TLS protocol versions. */
public enum class TlsVersion {
  TLS_1_0,
  TLS_1_1,
  TLS_1_2,
  TLS_1_3,
}

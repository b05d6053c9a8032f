/*
 * Non-instantiable holder whose registerAllExtensions adds nothing to the registry.
 */
package com.privimex.beloved.bean;

import com.google.protobuf.ExtensionRegistryLite;

public final class UserPrefs {
  private UserPrefs() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}

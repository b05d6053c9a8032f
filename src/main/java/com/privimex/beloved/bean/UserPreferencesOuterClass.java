/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.privimex.beloved.bean;

public final class UserPreferencesOuterClass {
}

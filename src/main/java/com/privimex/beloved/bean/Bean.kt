/*
 * Empty marker interface giving several data classes a common supertype.
 */
package com.privimex.beloved.bean

interface Bean {
}

/*
 * Declares the theme's fixed Compose colors as top-level constants, written as 32-bit ARGB hex
 * values.
 */
package ui.theme2

import androidx.compose.ui.graphics.Color

val Primary = Color(0xFFD0BCFF)
val PrimaryVariant = Color(0xFFCCC2DC)
val Secondary = Color(0xFFEFB8C8)
val Background = Color(0xFF6650A4)
val Surface = Color(0xFF625B71)
val Error = Color(0xFF7D5260)
val OnPrimary = Color(0xFF20DDDD)

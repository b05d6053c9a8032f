/*
 * Holds one login background entry: an id plus image and color resource ids.
 */
package bean

data class LoginBgBean(val id: Int, val resId: Int, val bgColorResId: Int)

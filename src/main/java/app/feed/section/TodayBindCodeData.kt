/*
 * Holds one optional BindCodeResponse, which stays null when the constructor gets none.
 */
package app.feed.section

import com.privimex.beloved.bean.response.BindCodeResponse

class TodayBindCodeData(val response: BindCodeResponse? = null)

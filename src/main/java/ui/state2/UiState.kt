/*
 * UI snapshot defaulting to no data, not loading, no error, unfinished.
 */
package ui.state2

data class UiState<T>(val data:T?=null,val isLoading:Boolean=false,val error:String?=null, val isFinished:Boolean=false)

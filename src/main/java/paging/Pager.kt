package paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The dialogue history's paging: the page the list has reached, as a flow that starts at the
 * first page.
 */
class Pager {

    private val page = MutableStateFlow(1)

    fun pagedFlow(): Flow<Int> = page
}

/*
 * Shows a full-screen column with a navigation header on top and a lazily built list of user
 * entries below it. The LazyColumn's list scope is handed to populateFirebaseItems, which
 * registers one item per list entry with a position-based key. Each item then looks up its entry
 * by index in FirebaseDataItem and passes the nickname and avatar URL on to FirebaseDataItemView.
 */
package app.compose.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.autoresize.NavigationComposeView
import app.profile.LocalUserInfo
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FirebaseDataScreen(
    title: String,
    firebaseDataList: List<LocalUserInfo>,
    onClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                NavigationComposeView(text = title, action = onClick)
                LazyColumn{
                    // Here this is the LazyListScope receiver of LazyColumn, which
                    // populateFirebaseItems needs in order to register items.
                    populateFirebaseItems( firebaseDataList,  this)
                }
            }
        )
    }
}

internal fun populateFirebaseItems(list: List<LocalUserInfo>, lazyListScope: LazyListScope) {
    // Lazy list keys must be distinct, so each key includes the item's position in the list.
    lazyListScope.items(
        count = list.size,
        key = { itemIndex -> list.getFirebaseItemKey(itemIndex) },
    ) {
        FirebaseDataItem(list, lazyItemScope = this, indexItem = it)
    }
}

internal fun List<LocalUserInfo>.getFirebaseItemKey(indexItem: Int): Any {
    // A null nickname is treated as "", and the index keeps keys distinct for repeated nicknames.
    return "$indexItem:${get(indexItem).nickname ?: ""}"
}

@Composable
internal fun FirebaseDataItem(list: List<LocalUserInfo>, lazyItemScope: LazyItemScope, indexItem: Int) {
    // indexItem comes from a lazy list whose count is list.size, so it stays in bounds as long as
    // the same list is passed here.
    val localUserInfo = list[indexItem]
    val name = localUserInfo.nickname ?: ""
    // A missing avatar URL becomes an empty string, the same fallback used for the nickname.
    val imgResource = localUserInfo.avatarUrl?: ""
    FirebaseDataItemView(
        title = name,
        content = imgResource
    )
}

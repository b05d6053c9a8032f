/*
 * Lays out a full-screen page with a navigation bar above a lazily scrolled list. Each GroupInfo
 * becomes one FirebaseDataItemView row. The optional onAction goes straight to the navigation bar.
 */
package app.compose.config

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autoresize.NavigationComposeView
import app.profile.GroupInfo

@Composable
fun UserDataScreen(title: String, dataList: List<GroupInfo>, onAction: (() -> Unit)? = null) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // 1. 顶部标题栏
            NavigationComposeView(text = title, action = onAction)

            // 2. 内容区域
            LazyColumn { addDataItems(dataList) }
        }
    }
}

private fun LazyListScope.addDataItems(list: List<GroupInfo>) {
    // Rows are keyed by groupName, with null mapped to an empty string. LazyColumn requires
    // distinct keys, so group names must be unique and at most one may be null.
    items(
            count = list.size,
            key = { index -> list[index].groupName ?: "" }
    ) { index ->
        val data = list[index]

        // 渲染子项
        FirebaseDataItemView(title = data.groupName ?: "", content = data.groupAvatar ?: "")
    }
}

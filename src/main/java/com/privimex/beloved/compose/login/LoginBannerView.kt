/*
 * Shows the login methods as full-size pages swiped sideways, each a centred picture on a
 * background colour, both read as resource ids from the method's bean.
 */
package com.privimex.beloved.compose.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import bean.LoginBgBean

/**
 * The login screen's banner: one page per login method, its picture on its background colour.
 * An empty list shows nothing.
 */
@Composable
fun LoginBannerView(methods: List<LoginBgBean>) {
    // The count is a lambda over methods, so the pager follows the list's size when it changes; an
    // empty list yields zero pages and no content.
    val pagerState = rememberPagerState(pageCount = { methods.size })
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        val bean = methods[page]
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(bean.bgColorResId)),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription leaves the picture out of accessibility announcements.
            Image(painter = painterResource(bean.resId), contentDescription = null)
        }
    }
}

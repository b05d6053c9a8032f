package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * The decoration layer over the Today header's avatars: the rounded gradient border of
 * [TodayResponseAvatarDecorationView].
 */
class TodayAvatarDecorationView(context: Context, attrs: AttributeSet?) : TodayResponseAvatarDecorationView(context, attrs)

package com.privimex.beloved.core.scroller

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The Today feed's vertical layout manager; the fragment pages it with a PagerSnapHelper.
 */
class TodayScrollLayoutManager(context: Context) : LinearLayoutManager(context)

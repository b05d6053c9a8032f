/*
 * Builds Home's tab bar by inflating viewgroup_home_tab into itself during construction, so its
 * tab views are children as soon as the bar exists, whether made in code or from XML.
 */
package com.privimex.beloved.feature.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.privimex.beloved.databinding.ViewgroupHomeTabBinding

/**
 * Home's bottom bar: the four tabs of viewgroup_home_tab.
 */
class HomeTabViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        ViewgroupHomeTabBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

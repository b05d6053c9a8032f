/*
 * Shows a tappable card; any tap on its root opens a form page in a web view and records an
 * explore click event. The web view opens only when the tapped view resolves to a
 * FragmentActivity, but the event is tracked either way.
 */
package com.privimex.beloved.ui.widget.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.NavigationHelper
import app.track.EventTracker
import com.privimex.beloved.databinding.LayoutContentOwnerCreationBinding
import com.privimex.beloved.extension.getFragmentActivity

/***
 * 创作内容布局
 */
class ContentOwnerCreationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private lateinit var binding: LayoutContentOwnerCreationBinding

    init {
        binding = LayoutContentOwnerCreationBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener { v -> onCreateClick(v) }
    }

    private fun onCreateClick(view: View) {
        view.getFragmentActivity()?.let { activity ->
           NavigationHelper.openWebView(activity,"https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=sf_link")
        }
        trackExploreClick()
    }

    private fun trackExploreClick() {
        // Any exception from the tracker is swallowed, so a tracking failure never stops the click
        // handling.
        runCatching {
            val detail = "create_your_own_content"
            EventTracker.trackEventWithParam("exp_click_explore", "click_detail", detail)
        }
    }

}

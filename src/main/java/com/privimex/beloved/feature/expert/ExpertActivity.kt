/*
 * Shows an expert's profile from an ExpertItem carried in the launching Intent: collapsing toolbar
 * title, cover image, an optional gradient divider, an HTML introduction in a WebView and a list
 * of article views. start() puts the item into the Intent and plays the forward transition, and
 * finish() plays the matching backward one. onCreate calls bindContent, which configures the
 * WebView before loading HTML so that the page-finished hook can resize images. It then logs an
 * entry event keyed by the expert's name.
 */
package com.privimex.beloved.feature.expert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible

import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition
import app.extensions.loadImageWithPlaceholder
import app.extensions.parseColor
import app.track.EventTracker

import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityExpertBinding
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.explore.bean.ExpertItem
import com.privimex.beloved.ui.widget.expert.ExpertArticleLayout

class ExpertActivity : SimpleActivity<ActivityExpertBinding>() {

    /**
     * Read lazily from the Intent on first access; null when start() got no item, in which case
     * bindContent leaves the content views as inflated and the tracked id is empty.
     */
    private val expertItem : ExpertItem? by lazy {
        intent?.getParcelableExtra(KEY_EXPERT)
    }

    companion object {
        private const val KEY_EXPERT = "key_expert_item"

        fun start(activity: Activity, expertItem: ExpertItem?) {
            val intent = Intent(activity, ExpertActivity::class.java)
            // The extra is written only for a non-null item, so the receiving side sees a missing
            // key rather than a null value.
            expertItem?.let { intent.putExtra(KEY_EXPERT, it) }
            activity.startActivity(intent)
            activity.applyForwardTransition()
        }
    }

    /**
     * Turns on JavaScript, DOM storage and mixed content, and installs a client whose
     * onPageFinished runs applyImageStyle; it must run before loadDataWithBaseURL in bindContent,
     * or the first page loads without the image-resize hook.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding.webView
        val s = webView.settings

        // 自适应屏幕与字体大小
        s.setTextZoom(100)

        // JavaScript设置
        s.javaScriptEnabled = true

        // 缓存与数据库
        s.domStorageEnabled = true

        s.setUseWideViewPort(true)

        s.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                applyImageStyle()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Runs a script through a javascript: URL that caps every img at 100% of its container width
     * with automatic height, so wide inline images in the HTML don't force horizontal scrolling.
     */
    private fun applyImageStyle() {
        val js = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i <objs.length;i++){" +
                "var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()"
        binding.webView.loadUrl(js)
    }

    /**
     * Both the toolbar navigation listener and the toolbarNavBack click end here, so every exit
     * gets the backward transition that pairs with start().
     */
    override fun finish() {
        super.finish()
        applyBackwardTransition()
    }

    /**
     * With several strings, each one is parsed separately and any that fail are dropped; two or
     * more survivors give a top-to-bottom gradient, one gives a solid fill, and none gives white.
     * For example "#FF0000,#0000FF" fades red to blue. runCatching turns any exception on the
     * other paths into a null return, which leaves the divider unchanged.
     */
    private fun buildBackground(colorsList: List<String>?): GradientDrawable? {
        return runCatching {
            val colors = if (colorsList.isNullOrEmpty()) {
                intArrayOf(Color.WHITE)
            } else if (colorsList.size == 1) {
                intArrayOf(parseColor(colorsList[0]))
            } else {
                val list = ArrayList<Int>()
                colorsList.forEach {
                    try {
                        val color = Color.parseColor(it)
                        list.add(color)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                list.toIntArray()
            }
            when (colors.size) {
                0 -> {
                    GradientDrawable().apply {
                        setColor(Color.WHITE)
                    }
                }
                1 -> {
                    GradientDrawable().apply {
                        setColor(colors[0])
                    }
                }
                else -> {
                    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                }
            }
        }.getOrNull()
    }

    private fun bindContent(binding: ActivityExpertBinding) {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setupWebView()
        expertItem?.let {
            binding.collapsingToolbar.title = it.name

            val colors = it.colors
            if (!colors.isNullOrBlank()) {
                // Only strings containing a comma reach buildBackground, so a single colour keeps
                // the divider's layout background; split keeps spaces, so in "#FF0000, #0000FF"
                // the second entry fails to parse and is dropped.
                if (colors.contains(",")) {
                    buildBackground(colors.split(","))?.let {
                        binding.divider.background = it
                    }
                }
            }
            binding.coverImage.loadImageWithPlaceholder(it.thumbnailAvatar)
            it.introduce?.let {
                // A null base URL gives the introduction HTML no host, so its relative links and
                // resources have nothing to resolve against.
                binding.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }

            val articles = it.articles
            // When articles is null, the old views and the container's visibility are left as they
            // are; an empty list clears and hides the container; otherwise one ExpertArticleLayout
            // is appended per article, in list order.
            if (articles != null) {
                binding.linearLayout.removeAllViews()
                if (articles.isNotEmpty()) {
                    binding.contentLayout.isVisible = true
                    articles.forEach {
                        val exp = ExpertArticleLayout(this)
                        exp.setData(it)
                        binding.linearLayout.addView(exp)
                    }
                } else {
                    binding.contentLayout.isVisible = false
                }
            }
        }
    }

    override fun createBinding(): ActivityExpertBinding {
        return ActivityExpertBinding.inflate(layoutInflater)
    }
    override fun ActivityExpertBinding.onBindingClick(view: View?) {
        when(view?.id) {
            R.id.toolbarNavBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContent(binding = binding)
        // Track profile entry with expert ID
        runCatching {
            // The expert's name serves as expert_id, and an empty string is sent when there is no
            // item; runCatching keeps a tracker exception from escaping onCreate.
            val expertId = expertItem?.name ?: ""
            EventTracker.trackEventWithParam("exp_enter_experts_profile", "expert_id", expertId)
        }
    }

}

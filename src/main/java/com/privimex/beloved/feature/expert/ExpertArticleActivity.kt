/*
 * Shows the full HTML of one expert article, fetched by id through ExpertViewModel rather than
 * taken from the Intent. onCreate sets up the WebView and subscribes to the view model's articles
 * before asking for the load. It then covers the WebView with a shimmer skeleton and logs a view
 * event. When a result arrives, the skeleton is hidden whether or not the load succeeded, and only
 * a successful result with non-null content is rendered.
 */
package com.privimex.beloved.feature.expert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels

import app.extensions.applyForwardTransition
import app.track.EventTracker
import app.ui.skeleton.SkeletonManager

import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityExpertArticleBinding
import com.privimex.beloved.feature.expert.model.ExpertViewModel
import com.privimex.beloved.feature.explore.bean.ExpertArticles

import dagger.hilt.android.AndroidEntryPoint

/**
 * Expert Article Activity - Displays the full content of a selected expert article.
 */
@AndroidEntryPoint
class ExpertArticleActivity : Hilt_ExpertArticleActivity<ActivityExpertArticleBinding>() {

    /**
     * Read lazily from the Intent; when it is null, or its id is null or blank, loadArticle asks
     * for nothing.
     */
    private val expertArticles: ExpertArticles? by lazy {
        intent?.getParcelableExtra(KEY_EXPERT_ARTICLES)
    }

    private val viewModel: ExpertViewModel by viewModels()
    /**
     * Lazy so that binding exists when the skeleton is first built; show() in onCreate creates it
     * and the observer's hide() reuses the same instance.
     */
    private val webViewHelper by lazy { SkeletonManager.getInstance().shimmer(binding.webView, R.layout.item_skeleton_layout_web) }

    companion object {
        private const val KEY_EXPERT_ARTICLES = "key_expert_articles"

        fun start(activity: Activity, expertArticles: ExpertArticles?) {
            val intent = Intent(activity, ExpertArticleActivity::class.java)
            expertArticles?.let { intent.putExtra(KEY_EXPERT_ARTICLES, it) }
            activity.startActivity(intent)
            activity.applyForwardTransition()
        }
    }

    override fun createBinding(): ActivityExpertArticleBinding {
        return ActivityExpertArticleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToolbar(binding)
        observeState()
        loadArticle()
        webViewHelper.show()
        trackArticleView()
    }

    /**
     * Configures the WebView before any content can arrive from the view model and makes the
     * navigation icon finish the screen.
     */
    private fun bindToolbar(binding: ActivityExpertArticleBinding) {
        setupWebView()
        binding.navigation.setOnIconClickListener {
            finish()
        }
    }

    private fun loadArticle() {
        expertArticles?.id?.let { id ->
            if (id.isNotBlank()) {
                viewModel.getExpertArticle(id)
            }
        }
    }

    private fun observeState() {
        // Registered before loadArticle so the result of the request is not missed; tied to this
        // activity's lifecycle, so no updates arrive after it is destroyed.
        viewModel.articles.observe(this) { result ->
            webViewHelper.hide()
            // A failed Result is ignored apart from hiding the skeleton, which leaves the WebView
            // empty.
            result.onSuccess {
                showContent(it.content)
            }
        }
    }

    private fun showContent(content: String?) {
        content?.let {
            binding.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
    }

    /**
     * Same settings and client as the profile screen: onPageFinished runs applyImageStyle after
     * each page load, including the article HTML from showContent.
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

    private fun applyImageStyle() {
        // Limits every img to its container width with automatic height so that large article
        // images scale down instead of overflowing.
        val js = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i <objs.length;i++){" +
                "var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()"
        binding.webView.loadUrl(js)
    }

    private fun trackArticleView() {
        runCatching {
            // A missing article or id is logged as "0", and runCatching keeps tracker exceptions
            // out of onCreate.
            val articleId = expertArticles?.id ?: "0"
            EventTracker.trackEventWithParam("exp_enter_article_detail", "article_id", articleId)
        }
    }
}

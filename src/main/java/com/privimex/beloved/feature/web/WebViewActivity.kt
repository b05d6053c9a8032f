/*
 * Shows one web page whose address comes from the "a" extra, and closes at once if that address is
 * empty. onCreate sets up the WebView, then makes both the toolbar icon and system back step
 * through the page history before finishing, and finally shows the progress bar and loads the
 * page. The bar is hidden by whichever comes first: the page finishing, progress reaching 100, or
 * a 5 second timeout posted on the shared main handler. Each hide also removes that pending
 * timeout. Non-empty page titles replace the toolbar title.
 */
package com.privimex.beloved.feature.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import app.extensions.ActivityTransitions
import app.util.MainHandler.mainHandler
import app.util.ViewUtils.setAllVisibility
import com.privimex.beloved.databinding.ActivityWebViewBinding
import com.privimex.beloved.feature.base.SimpleActivity

@Suppress("DEPRECATION")
class WebViewActivity : SimpleActivity<ActivityWebViewBinding>() {

    // The page address is passed in the "a" extra; empty when missing
    val url by lazy {
        intent?.getStringExtra("a") ?: ""
    }

    val webView by lazy { binding.webView }
    /**
     * The same Runnable instance is both posted and removed, which lets removeCallbacks match the
     * pending timeout.
     */
    val hideProgressRunnable by lazy {
        Runnable {
            hideProgress()
        }
    }

    companion object {
        /**
         * Stores the address under the same "a" key that url reads, and plays the forward
         * transition after startActivity.
         */
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("a", url)
            activity.startActivity(intent)
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    override fun createBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    /**
     * May run several times for one load; each call removes any pending timeout so it cannot fire
     * after the page is already done.
     */
    private fun hideProgress() {
        setAllVisibility(View.GONE, binding.progressBar)
        cancelHideProgress()
    }

    fun cancelHideProgress() {
        runCatching { mainHandler.removeCallbacks(hideProgressRunnable) }
    }

    // Hides the progress bar after 5 seconds even if the page has not reported completion
    fun scheduleHideProgress() {
        mainHandler.postDelayed(hideProgressRunnable, 5000)
    }

    /**
     * Every exit, whether back, a failed back step or an empty address, goes through here, so the
     * backward transition always follows super.finish.
     */
    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no address there is nothing to load, so the screen closes before any WebView setup
        // or back callback is registered.
        if (url.isEmpty()) {
            finish()
            return
        }
        setupBackHandling()
        loadPage()
    }

    private fun loadPage() {
        // The bar is shown and the timeout scheduled before loadUrl, so a fast onPageFinished
        // still finds something to hide.
        showProgress()
        scheduleHideProgress()
        webView.loadUrl(url)
    }

    private fun setupBackHandling() {
        // Settings and clients are installed here, before loadPage runs in onCreate, so they are
        // in place for the first loadUrl.
        configureWebView()
        // The icon goes through the dispatcher so it gets the same history-aware handling as
        // system back.
        binding.navigationView.setOnIconClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If the WebView throws, the screen still closes instead of leaving back
                // unhandled.
                runCatching {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                }.onFailure { finish() }

            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView.settings.apply {
            // Text zoom is fixed at 100 percent, so system font scaling does not resize page text.
            setTextZoom(100)
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            savePassword = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returns the default result, so the WebView itself loads addresses the page
                // navigates to.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress is reported from 0 to 100, and only the final value hides the bar.
                if (100 == newProgress) {
                    hideProgress()
                }

            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                applyTitle(title)
            }
        }
    }

    fun applyTitle(title: String?) {
        // A null or empty title is ignored, and the previous toolbar title stays.
        if (!title.isNullOrEmpty()) {
            binding.navigationView.showTitle(title)
        }
    }

    private fun showProgress() {
        setAllVisibility(View.VISIBLE, binding.progressBar)
    }

}

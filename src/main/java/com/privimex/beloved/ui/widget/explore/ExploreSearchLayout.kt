/*
 * Runs a full-screen search overlay for the explore page. open shows the overlay, stores the
 * FragmentManager and the close and submit callbacks, pads below the status bar and raises the
 * keyboard. Pressing the keyboard's search action passes the current text to the submit callback.
 * The host then drives loading, empty and result states, with results shown as a
 * ContentSearchResultFragment added to R.id.containerLayout under a fixed tag. The label closes
 * everything and reports back through the close callback. open must run before the fragment
 * methods, because they do nothing while fragmentManager is null.
 */
package com.privimex.beloved.ui.widget.explore

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutExploreSearchBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.extension.getSafeContext
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.feature.explore.ContentSearchResultFragment
import app.track.EventTracker
import app.util.KeyboardUtils
import app.util.ViewUtils

class ExploreSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until open sets it; showResultFragment and removeResultFragment are then no-ops.
     */
    private var fragmentManager: FragmentManager? = null

    private val binding: LayoutExploreSearchBinding =
        LayoutExploreSearchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 关闭按钮
     */
    private var onCloseAction: (() -> Unit)? = null
    /**
     * 搜索
     */
    private var onSearchSubmit: ((String) -> Unit)? = null

    /**
     * Read from the EditText on every access, so it always reflects the current text.
     */
    private val mSearchInput: String
        get() = binding.search.getTextOrEmpty()

    private fun hideKeyboard() {
        getFragmentActivity()?.let {
            KeyboardUtils.hideKeyboard(it, binding.search)
        }
    }

    /**
     * The tag lets removeResultFragment find this fragment again. commitAllowingStateLoss lets the
     * commit run after state is saved, and runCatching swallows any transaction error.
     */
    fun showResultFragment() {
        runCatching {
            val fragment = ContentSearchResultFragment.newInstance()
            fragmentManager?.beginTransaction()?.apply {
                add(R.id.containerLayout, fragment, "ContentSearchResultFragment")
                commitAllowingStateLoss()
            }
        }
    }

    fun updateClearVisibility() {
        // Empty text hides the clear button; any character shows it.
        ViewUtils.setAllVisibility(if (mSearchInput.isEmpty()) View.GONE else View.VISIBLE, binding.clear)
    }

    fun hideEmptyState() {
        binding.nullLayout.visibility = View.GONE
    }

    fun hideLoadingState() {
        binding.loading.visibility = View.GONE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * 隐藏搜索结果
     */
    fun hideResults() {
        hideEmptyState()
        removeResultFragment()
    }

    /**
     * Looks the fragment up by the tag used in showResultFragment; if none is attached, nothing
     * happens.
     */
    fun removeResultFragment() {
        runCatching {
            fragmentManager?.findFragmentByTag("ContentSearchResultFragment")?.let { fragment ->
                fragmentManager?.beginTransaction()?.apply {
                    remove(fragment)
                    commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Hides the spinner first so loading and empty never show together.
     */
    fun showEmptyState() {
        hideLoadingState()
        binding.nullLayout.visibility = View.VISIBLE
    }

    fun showLoadingState() {
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * 打开搜索
     * @param statusBarHeight 状态栏高度
     * @param fm FragmentManager
     * @param onClose 关闭回调
     * @param onSearch 提交搜索
     */
    fun open(
        statusBarHeight: Int,
        fm: FragmentManager?,
        onClose: (() -> Unit)?,
        onSearch: ((String) -> Unit)?
    ) {
        visibility = View.VISIBLE

        fragmentManager = fm

        onCloseAction = onClose
        onSearchSubmit = onSearch

        // Non-positive heights give no top padding; for example -1 becomes 0, while 72 stays 72.
        setPadding(0, if (statusBarHeight <= 0) 0 else statusBarHeight, 0, 0)

        getSafeContext()?.let {
            binding.search.requestFocus()
            // Focus is requested at once, and the keyboard is shown 300 ms later on the view's
            // message queue. Both are skipped when getSafeContext returns null.
            binding.search.postDelayed({
                KeyboardUtils.showKeyboard(it, binding.search)
            }, 300)
        }
    }

    init {
        // Fires on every focus gain, including the one requested by open.
        binding.search.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                runCatching {
                    EventTracker.trackSimpleEvent("search_click_bar")
                }
            }
        }
        // 输入监听
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearVisibility()
            }
        })
        // 进入搜索
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                onSearchSubmit?.invoke(mSearchInput)
                runCatching {
                    EventTracker.trackSimpleEvent("search_submit")
                }
            }
            // Returns true for every editor action, so the action is consumed even when it is not
            // search.
            true
        }
        binding.label.setOnClickListener { // 隐藏搜索界面
            // Results are removed before the text is cleared. setText("") then runs the watcher,
            // which hides the clear button. The close callback runs last, after the overlay is
            // gone.
            hideResults()
            hideKeyboard()
            binding.search.setText("")
            binding.search.clearFocus()
            hide()

            onCloseAction?.invoke()
        }
        binding.clear.setOnClickListener { // 重新搜索
            // Clears the query and results but keeps the overlay open and focused for a new
            // search.
            binding.search.setText("")
            hideLoadingState()
            hideResults()
        }
    }
}

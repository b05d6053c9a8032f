/*
 * Runs an onboarding questionnaire: a welcome page, six step fragments and a completion page,
 * shown one at a time in the same container. Each page advances the flow by invoking a
 * ResponseCache callback that this activity registers under the page's tag. When the page reports
 * result code 1, the next fragment is added on top with a back-stack entry. The completion page's
 * callback starts the upload on the shared view model. The upload-state observer then records the
 * submission and opens home, whatever the outcome. Back presses first clear the current step's
 * answers, then pop one page.
 */
package com.privimex.beloved.feature.about

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.cache.ResponseCache
import com.gyf.immersionbar.ktx.immersionBar
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityAboutYouBinding
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.NavigationHelper
import app.preferences.UserDataStore
import app.util.UiMessages.showToastResId
import app.extensions.ActivityTransitions

/** 关于你 · 问卷承载 Activity，管理 07 个步骤的 Fragment 切换与提交 */
@AndroidEntryPoint
class AboutYouActivity : Hilt_AboutYouActivity<ActivityAboutYouBinding>() {

    companion object {
        /** 跳转至问卷页 */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AboutYouActivity::class.java))
            // The forward transition is applied after startActivity, so it animates this launch.
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    /**
     * The completion fragment reads this through activityViewModels, so every step works on this
     * single activity-scoped instance.
     */
    private val viewModel by viewModels<AboutYouViewModel>()
    /**
     * Only completeOnboarding sets this. finish reads it to skip the backward animation when the
     * flow ended by going home.
     */
    private var completed = false

    override fun createBinding() = ActivityAboutYouBinding.inflate(layoutInflater)

    override fun setupView() {
        immersionBar {
            transparentStatusBar()
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            navigationBarColor(R.color.window_background)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showWelcome()
        observeViewModel()

        // 处理物理返回键：重置当前步骤并退回前页
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                resetCurrentStep()
                if (!tryPopBackStack()) finish()
            }
        })
    }

    /** 重置当前步骤 ViewModel 状态，防止携带已填入数据退回 */
    private fun resetCurrentStep() {
        // With fragments stacked by add, this finds the fragment most recently added to the
        // container. The welcome and completion pages match no branch, so nothing is reset there.
        val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        when (current) {
            is AboutYouFragment01 -> {
                viewModel.updateAge(null)
                viewModel.updateGender(null)
            }
            is AboutYouFragment02 -> viewModel.updateRelationshipStage(null)
            is AboutYouFragment03 -> viewModel.updateIntimacyNeeds(null)
            is AboutYouFragment04 -> viewModel.updateStressLevel(null)
            is AboutYouFragment05 -> viewModel.updateRelationshipGoals(null)
            is AboutYouFragment06 -> viewModel.clearTopics()
        }
    }

    /** 观察 ViewModel 问卷上传结果，成功或失败均跳转主页 */
    private fun observeViewModel() {
        // Each emitted value, true or false, marks the questionnaire as uploaded and leaves for
        // home. A failure only adds a toast.
        viewModel.getUploadState().observe(this) { success ->
            // 记录问卷已提交
            UserDataStore.markQuestionnaireUploaded()
            // 失败时提示用户但仍允许进入主页
            if (!success) showToastResId(R.string.about_you_upload_error)
            // 无论成功与否均跳转至主页
            completeOnboarding()
        }
    }

    /** 跳转主页并结束问卷 */
    private fun completeOnboarding() {
        // This is set before finish so the overridden finish skips the backward transition.
        completed = true
        NavigationHelper.openHome(this)
        finish()
    }

    /** 显示欢迎页 Fragment */
    private fun showWelcome() = showWelcomeFragment()

    /** 尝试弹出回退栈：状态已保存或弹出成功时返回 true */
    private fun tryPopBackStack(): Boolean =
        supportFragmentManager.isStateSaved || supportFragmentManager.popBackStackImmediate()

    /** 通用 Fragment 添加：注册回调 → 事务，减少重复样板 */
    private fun addFragment(fragment: Fragment, tag: String, code: Int, onResult: (() -> Unit)?) {
        // The callback fires onResult only when both the reported name and code match this page's
        // tag and code. Every step here uses code 1.
        ResponseCache.putCallback(tag) { name, rc, _ ->
            if (name == tag && rc == code) onResult?.invoke()
        }
        // Exceptions from the transaction are swallowed. commitAllowingStateLoss allows the commit
        // even after state is saved. Using add keeps earlier steps underneath, and the tag-named
        // back-stack entry lets one pop remove just the top step.
        runCatching {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragmentContainer, fragment, tag)
                addToBackStack(tag)
            }.commitAllowingStateLoss()
        }
    }

    /** 显示第一步：年龄 + 性别 */
    private fun showStep01() =
        addFragment(AboutYouFragment01.newInstance(), "AboutYouFragment01", 1) { goToStep02() }

    /** Step 2 → Step 3 */
    private fun goToStep02() =
        addFragment(AboutYouFragment02.newInstance(), "AboutYouFragment02", 1) { goToStep03() }

    /** Step 3 → Step 4 */
    private fun goToStep03() =
        addFragment(AboutYouFragment03.newInstance(), "AboutYouFragment03", 1) { goToStep04() }

    /** Step 4 → Step 5 */
    private fun goToStep04() =
        addFragment(AboutYouFragment04.create(), "AboutYouFragment04", 1) { goToStep05() }

    /** Step 5 → Step 6 */
    private fun goToStep05() =
        addFragment(AboutYouFragment05.create(), "AboutYouFragment05", 1) { goToStep06() }

    /** Step 6 → 完成页 */
    private fun goToStep06() =
        addFragment(AboutYouFragment06.create(), "AboutYouFragment06", 1) { goToCompleteStep() }

    /** 显示完成页，完成后提交问卷 */
    private fun goToCompleteStep() =
        addFragment(AboutYouCompleteFragment.create(), "AboutYouCompleteFragment", 1) { finishOnboarding() }

    /** 最终提交：上传问卷数据 */
    private fun finishOnboarding() = viewModel.uploadQuestionnaire()

    /** 注册ResponseCache回调，欢迎页点击开始后进入第一步 */
    private fun showWelcomeFragment() {
        ResponseCache.putCallback("AboutYouWelcome") { name, rc, _ ->
            if (name == "AboutYouWelcome" && rc == 1) showStep01()
        }
        runCatching {
            supportFragmentManager.beginTransaction().apply {
                // This uses replace without addToBackStack, so the welcome page is the base that
                // back presses return to.
                replace(R.id.fragmentContainer, AboutYouWelcome.create())
            }.commitAllowingStateLoss()
        }
    }

    /** finish时清理所有问卷步骤的ResponseCache回调引用，防止泄漏 */
    override fun finish() {
        super.finish()
        // Callbacks are removed after super.finish on every exit path, whether by back press or by
        // completion.
        unregisterFragmentTags()
        // 非完成流程退出时反向动画返回上页
        if (!completed) ActivityTransitions.applyBackwardTransition(this)
    }

    /** 注销所有步骤回调标签 */
    private fun unregisterFragmentTags() {
        // Only the six step tags are listed. The welcome and completion tags are not removed here.
        listOf(
            "AboutYouFragment01",
            "AboutYouFragment02",
            "AboutYouFragment03",
            "AboutYouFragment04",
            "AboutYouFragment05",
            "AboutYouFragment06"
        ).forEach { ResponseCache.removeCallback(it) }
    }
}

/*
 * Acts as a function object for back taps: it passes null to the view model's
 * updateRelationshipStage, then navigates back.
 */
package about

import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel

/**
 * 返回按钮的点击处理：先清空视图模型中的选择，再执行返回。
 */
class BackAction(private val viewModel: AboutYouViewModel, val navigateBack: () -> Unit) : () -> Unit {
    /**
     * 处理返回点击。
     */
    override fun invoke() {
        viewModel.updateRelationshipStage(null)
        navigateBack()
    }
}

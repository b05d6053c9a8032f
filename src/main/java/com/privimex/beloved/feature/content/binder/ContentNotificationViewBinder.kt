/*
 * Shows a card row only while the app's notifications are disabled. The holder wires the click
 * callback and sets the background colour once. Each bind looks up the card's FragmentActivity
 * and, when one is found, rechecks the notification setting to show or hide the card.
 */
package com.privimex.beloved.feature.content.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.databinding.LayoutQuizResultNotificationBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.extensions.ResourceUtils
import com.drakeet.multitype.ItemViewBinder
import app.util.NotificationUtils

@StabilityInferred(parameters = 0)
class ContentNotificationViewBinder(
    private val onClick: (() -> Unit)?
) : ItemViewBinder<ContentNotificationViewBinder.NotificationItem, ContentNotificationViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: NotificationItem) {
        holder.updateVisibility()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = LayoutQuizResultNotificationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, onClick)
    }

    /**
     * It carries no data, so every instance binds the same way.
     */
    @StabilityInferred(parameters = 1)
    class NotificationItem

    @StabilityInferred(parameters = 0)
    class ViewHolder(
        private val viewBinding: LayoutQuizResultNotificationBinding,
        private val onClick: (() -> Unit)?
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // A null onClick makes a tap on the card do nothing.
            viewBinding.notificationLayout.setOnClickListener { onClick?.invoke() }
            // The card colour comes from a fixed resource id and is set once per holder.
            viewBinding.notificationLayout.setCardBackgroundColor(ResourceUtils.getColor(2131099648))
        }

        fun updateVisibility() {
            // Without a FragmentActivity, the check is skipped and the card keeps its previous
            // visibility.
            val activity = viewBinding.notificationLayout.getFragmentActivity() ?: return
            val enable = NotificationUtils.areNotificationsEnabled(activity)
            // Enabled notifications give GONE and disabled ones give VISIBLE.
            viewBinding.notificationLayout.visibility = if (enable) View.GONE else View.VISIBLE
        }
    }
}

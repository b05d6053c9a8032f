/*
 * Bottom sheet that lists special-day entries built from a SpecialDayBean passed in the fragment
 * arguments. show stores the bean under "key_data" and attaches the dialog by tag. During binding
 * setup, the container height is fixed to 80% of the device's long side, and the list gets a
 * wrapper layout manager, a spacing decoration and no item animations. The list is then filled
 * with four elements in a fixed order. Tapping an element whose item has no favorite date opens
 * its editor through NavigationHelper. The sheet cannot be dragged, and it closes from the close
 * image, a tap on the container, or a SpecialDayEditFinishEvent received over EventBus.
 */
package com.privimex.beloved.feature.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.billing.SpecialDayElements
import app.extensions.BundleExtensions
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.util.DeviceInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.DialogProfileSpecialDayEditBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.base.BaseBottomSheetDialog
import com.privimex.beloved.feature.premium.decoration.PremiumProductPriceItemDecoration
import com.privimex.beloved.feature.profile.adapter.ProfileSpecialDayEditAdapter
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import com.privimex.beloved.feature.profile.bean.SpecialDayElement
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import events.SpecialDayEditFinishEvent
import org.greenrobot.eventbus.Subscribe

class ProfileSpecialDayEditDialog : BaseBottomSheetDialog<DialogProfileSpecialDayEditBinding>() {

    /**
     * Null when show was called without a bean; the element factories then receive null fields.
     */
    private val specialDayBean: SpecialDayBean? by lazy {
        readSpecialDayBean()
    }

    private val adapter: ProfileSpecialDayEditAdapter by lazy {
        createAdapter()
    }
    /**
     * Owned by this dialog and cleared before each refill in populateElements, so calling it again
     * does not duplicate entries.
     */
    private val elements: MutableList<SpecialDayElement> = ArrayList()

    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        // Peek height is 80% of the long side; for a 2400 px long side that gives 1920 px.
        bottomSheetBehavior.peekHeight = (DeviceInfo.longSide * 0.8f).toInt()
    }

    override fun isDraggable(): Boolean {
        // Works together with setDraggable(false) in onViewCreated, so the sheet cannot be
        // dragged.
        return false
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogProfileSpecialDayEditBinding {
        return DialogProfileSpecialDayEditBinding.inflate(inflater)
    }

    override fun DialogProfileSpecialDayEditBinding.setupBinding(dialog: BottomSheetDialog) {
        setupViews(this)
    }

    /**
     * Both branches end in dismissAllowingStateLoss, so a click can close the sheet even after
     * state has been saved.
     */
    override fun DialogProfileSpecialDayEditBinding.onBindingClick(view: View?) {
        if (view === closeImage) {
            dismissDialog()
        } else if (view === containerLayout) {
            dismissAllowingStateLoss()
        }
    }

    private fun setupViews(binding: DialogProfileSpecialDayEditBinding) {
        // Posted so that it runs after the container is attached and its layoutParams are
        // available.
        binding.containerLayout.post {
            setSheetHeight(binding)
        }

        val recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManagerWrapper(context)
            addItemDecoration(PremiumProductPriceItemDecoration(ResourceUtils.getDimensionSize(8)))
            adapter = this@ProfileSpecialDayEditDialog.adapter
        }
        recyclerView.disableItemAnimations()
        // Only elements that have a specialDayItem without a favorite date react. Elements with a
        // date already set, or with no item, ignore the click.
        adapter.onItemClickListener = { position, element ->
            if (element.specialDayItem != null && !element.specialDayItem!!.hasFavoriteDate()) {
                openSpecialDayItem(element.specialDayItem)
            }
        }
        binding.closeImage.setOnClickListener(this)
        binding.containerLayout.setOnClickListener(this)
        populateElements()
    }

    private fun setSheetHeight(binding: DialogProfileSpecialDayEditBinding) {
        val params = binding.containerLayout.layoutParams
        // Matches the 80% peek height above, so the sheet opens at full content height.
        params.height = (DeviceInfo.longSide * 0.8).toInt()
        binding.containerLayout.layoutParams = params
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun populateElements() {
        elements.clear()
        // Each factory gets one nullable field of the bean, so a missing bean still yields
        // non-null elements; the milestone element takes no input.
        val birthdayElement = SpecialDayElements.createBirthday(specialDayBean?.fellInLoveFavorite)
        val loveDaysElement = SpecialDayElements.createDaysTogether(specialDayBean?.otherBirthdayFavorite)
        val testElement = SpecialDayElements.createCustom(specialDayBean?.ownerBirthdayFavorite)
        val milestoneElement = SpecialDayElements.createMilestone()
        elements.add(birthdayElement)
        elements.add(loveDaysElement)
        elements.add(testElement)
        elements.add(milestoneElement)
        // The same list instance is handed over on every call.
        adapter.setData(elements)
    }

    private fun openSpecialDayItem(item: SpecialDayItem?) {
        // Skips navigation when the dialog is no longer attached to an activity.
        val activity = getActivity() ?: return
        if (item != null) {
            NavigationHelper.openSpecialDayEdit(activity, item)
        }
    }

    /**
     * Turns on EventBus registration in the base dialog, which the subscriber below depends on.
     */
    override fun isEventBusEnabled(): Boolean = true

    @Subscribe
    fun onSpecialDayEditFinishEvent(event: SpecialDayEditFinishEvent) {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast uses as?, so a dialog that is not a BottomSheetDialog simply skips this step.
        val dialogView = getDialog() as? BottomSheetDialog
        dialogView?.getBehavior()?.setDraggable(false)
    }

    private fun readSpecialDayBean(): SpecialDayBean? {
        return BundleExtensions.getParcelableCompat(arguments, "key_data")
    }

    private fun createAdapter(): ProfileSpecialDayEditAdapter {
        return ProfileSpecialDayEditAdapter()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, specialDayBean: SpecialDayBean?) {
            val specialDayDialog = ProfileSpecialDayEditDialog()
            val args = Bundle()
            // A null bean leaves "key_data" unset, so readSpecialDayBean finds no value.
            if (specialDayBean != null) {
                args.putParcelable("key_data", specialDayBean)
            }
            specialDayDialog.setArguments(args)
            // The class name serves as the fragment tag.
            specialDayDialog.show(fragmentManager, "ProfileSpecialDayEditDialog")
        }
    }
}

/*
 * Drives the Moments challenge flow end to end against the server. Each activity is built by hand
 * from the intent the previous screen started, and until { } polls for asynchronous results. The
 * first test opens the moments list and finishes a challenge with a photo, fed in through the
 * picker and crop results. It checks the record and its image through the paired partner's calls,
 * changes the photo from the browser, and checks the list and browser show the new photo. The
 * second test records a finished challenge through the partner, then opens challenges by content
 * type and id to see which fragment each one gets.
 */
package com.privimex.beloved.feature.challenge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationHelper
import com.privimex.beloved.databinding.ItemChallengeCardBinding
import com.privimex.beloved.feature.challenge.adapter.ChallengeBrowserAdapter
import com.privimex.beloved.feature.challenge.binder.ChallengeFinishedViewHolder
import com.privimex.beloved.feature.challenge.binder.ChallengeNotFinishedViewHolder
import com.privimex.beloved.feature.moments.MomentsListActivity
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple
import java.io.File
import java.net.URL
import start.until

/** Moments: a challenge is finished with a photo from the list, then its photo is changed. */
@RunWith(RobolectricTestRunner::class)
class ChallengeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** The system picker, then the crop screen, answer with a photo of [bytes]. */
    private fun pickPhoto(activity: FragmentActivity, bytes: ByteArray) {
        // A unique name per call keeps the two photos of one test, and the files of other runs,
        // from sharing a file.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked-${System.nanoTime()}.jpg")
        picked.writeBytes(bytes)
        val shadow = shadowOf(activity)
        // Replying to the same intent the activity started for a result lets the shadow deliver
        // the result to the launcher that started it.
        val pick = shadow.nextStartedActivityForResult.intent
        shadow.receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Idling lets the picker result be handled, and handling it starts the crop screen that is
        // read next.
        shadowOf(Looper.getMainLooper()).idle()
        val crop = shadow.nextStartedActivityForResult.intent
        val out = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The bytes go to the crop output location the app asked for, so what the app uploads is
        // exactly the bytes given.
        File(out.path!!).writeBytes(bytes)
        shadow.receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next started activity of [cls] (the picker and the crop screen were started too). */
    private fun next(activity: Activity, cls: Class<*>): Intent =
        generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == cls.name }

    /**
     * Null until a dialog tagged ChallengeEditDialog has been added, and null again once it is
     * removed.
     */
    private fun editDialog(activity: FragmentActivity): ChallengeEditDialog? =
        activity.supportFragmentManager.findFragmentByTag("ChallengeEditDialog") as? ChallengeEditDialog

    @Test
    fun finishWithPhotoThenChangeThePhoto() {
        // Each run uses a new email, so records left by an earlier run under the same email can't
        // satisfy the single-result check below.
        val partner = Couple.paired("challenge-${System.nanoTime()}@example.com")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationHelper.openMomentsList(caller)
        val moments = Robolectric.buildActivity(MomentsListActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().visible().get()
        val list = moments.supportFragmentManager.fragments.filterIsInstance<ChallengeListFragment>().single()
        val cards = list.binding.recyclerView
        // Finds an unfinished card by its description text; only attached children are searched,
        // so a card outside the laid-out range is not found.
        fun card(title: String) = (0 until cards.childCount).map { cards.getChildViewHolder(cards.getChildAt(it)) }
            .filterIsInstance<ChallengeNotFinishedViewHolder>()
            .firstOrNull { ItemChallengeCardBinding.bind(it.itemView).descText.text.toString() == title }
        // The list loads asynchronously, so the card is awaited before it is clicked.
        until { card("Cook a new recipe together") != null }
        card("Cook a new recipe together")!!.itemView.performClick()

        val challenge = Robolectric.buildActivity(ChallengeActivity::class.java, shadowOf(moments).nextStartedActivity)
            .setup().visible().get()
        var edit: ChallengeEditFragment? = null
        // The edit fragment's view must exist before its binding is used.
        until { edit = challenge.supportFragmentManager.findFragmentByTag("ChallengeEditFragment") as? ChallengeEditFragment; edit?.view != null }
        edit!!.binding.levelText.performClick()
        until { editDialog(challenge)?.dialog?.isShowing == true }
        val first = byteArrayOf(1, 2, 3, 4)
        editDialog(challenge)!!.binding.g.performClick()
        pickPhoto(challenge, first)
        editDialog(challenge)!!.binding.c.performClick()

        // The record carries the uploaded photo, which the server serves at its address.
        until { partner.call("GET", "/client/content/challenge/finished").getAsJsonArray("results").size() == 1 }
        val record = partner.call("GET", "/client/content/challenge/finished").getAsJsonArray("results")[0].asJsonObject
        // 301 is paired with the title Cook a new recipe together, the same id and title the
        // second test opens in the editor.
        assertEquals(301, record["challenge_id"].asInt)
        // The image field is a URL the server serves, and its bytes must be exactly the picked
        // photo.
        assertArrayEquals(first, URL(record["image"].asString).readBytes())

        // The finished challenge opens in the browser; its edit button changes the photo.
        var browser: ChallengeBrowserFragment? = null
        until { browser = challenge.supportFragmentManager.findFragmentByTag("ChallengeBrowserFragment") as? ChallengeBrowserFragment
            (browser?.binding?.pager?.getChildAt(0) as? RecyclerView)?.childCount == 1 }
        val page = (browser!!.binding.pager.getChildAt(0) as RecyclerView).let { it.getChildViewHolder(it.getChildAt(0)) }
            as ChallengeBrowserAdapter.ViewHolder
        assertEquals("Cook a new recipe together", page.viewBinding.labelText.text)
        // Waits for the first dialog to be removed, so the next editDialog lookup finds the new
        // dialog and not the closing one.
        until { editDialog(challenge) == null }
        page.viewBinding.circle.performClick()
        until { editDialog(challenge)?.dialog?.isShowing == true }
        val second = byteArrayOf(5, 6, 7)
        editDialog(challenge)!!.binding.g.performClick()
        pickPhoto(challenge, second)
        editDialog(challenge)!!.binding.c.performClick()
        // Both conditions must hold together: the record's image URL has changed, and the bytes
        // behind it are the second photo.
        until {
            val image = partner.call("GET", "/client/content/challenge/finished").getAsJsonArray("results")[0].asJsonObject["image"].asString
            image != record["image"].asString && URL(image).readBytes().contentEquals(second)
        }

        // Opened again, the moments list shows the finished challenge.
        NavigationHelper.openMomentsList(challenge)
        // next() discards started intents of other classes until it reaches one for
        // MomentsListActivity.
        val moments2 = Robolectric.buildActivity(MomentsListActivity::class.java, next(challenge, MomentsListActivity::class.java))
            .setup().visible().get()
        val again = moments2.supportFragmentManager.fragments.filterIsInstance<ChallengeListFragment>().single()
        fun finishedCard() = again.binding.recyclerView.let { r ->
            (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) }.firstOrNull { it is ChallengeFinishedViewHolder } }
        // The title text must read 1 and a finished card must exist before the card is clicked
        // below.
        until { again.binding.titleText.text.toString() == "1" && finishedCard() != null }

        // Its card opens it in the browser, with the new photo.
        finishedCard()!!.itemView.performClick()
        val browse = Robolectric.buildActivity(ChallengeActivity::class.java, next(moments2, ChallengeActivity::class.java))
            .setup().visible().get()
        // Waits until the browser's only page holds an image whose bytes are the second photo, so
        // the reopened screen shows the changed photo.
        until { (browse.supportFragmentManager.findFragmentByTag("ChallengeBrowserFragment") as? ChallengeBrowserFragment)
            ?.binding?.pager?.let { p -> (p.getChildAt(0) as? RecyclerView)?.let { r -> r.childCount == 1 &&
                (r.getChildViewHolder(r.getChildAt(0)) as ChallengeBrowserAdapter.ViewHolder).challengeFinishedData.image
                    ?.let { URL(it).readBytes().contentEquals(second) } == true } } == true }
    }

    @Test
    fun aContentCardOpensAFinishedChallengeInTheBrowserAndAnOpenOneInItsEditor() {
        val partner = Couple.paired("challenge-card-${System.nanoTime()}@example.com")
        // The partner records challenge 302 as finished before any screen opens, so it is already
        // finished when the content card is followed.
        partner.call("POST", "/client/content/challenge/record", com.google.gson.JsonParser.parseString(
            """{"challenge_id":302,"image":"","finish_time":1700000000}""").asJsonObject)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Content type 3 with id 302, the finished challenge, must open the browser on its page,
        // titled Phone-free evening.
        NavigationHelper.openByContentType(caller, 3, 302)
        val finished = Robolectric.buildActivity(ChallengeActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().visible().get()
        until { (finished.supportFragmentManager.findFragmentByTag("ChallengeBrowserFragment") as? ChallengeBrowserFragment)
            ?.binding?.pager?.let { p -> (p.getChildAt(0) as? RecyclerView)?.let { r -> r.childCount == 1 &&
                (r.getChildViewHolder(r.getChildAt(0)) as ChallengeBrowserAdapter.ViewHolder).viewBinding.labelText.text == "Phone-free evening" } } == true }

        // The same type with id 301, which this test never records, must open the editor showing
        // that challenge's name.
        NavigationHelper.openByContentType(caller, 3, 301)
        val open = Robolectric.buildActivity(ChallengeActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().visible().get()
        until { (open.supportFragmentManager.findFragmentByTag("ChallengeEditFragment") as? ChallengeEditFragment)
            ?.takeIf { it.view != null }?.binding?.nameText?.text == "Cook a new recipe together" }
    }
}

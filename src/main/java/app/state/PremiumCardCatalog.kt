/*
 * Holds the fixed content for the premium screens: lists of InteractiveCard, a table of integer
 * pairs and user quotes, plus three builders. getCardsForType picks a list by type and wraps a
 * copy in Premium04Card. getPlaceholderPremiumCard does the same with the image-only cards, and
 * buildTestimonials turns the quotes into Premium04CommentData. All values are created once with
 * the object and shared by every caller.
 */
package app.state

import androidx.collection.arrayMapOf
import app.premium.model.Premium04CommentData
import app.premium.model.Premium04CommentItem
import com.privimex.beloved.R
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.feature.premium.bean.Premium04Card

object PremiumCardCatalog {

    /**
     * Integer pairs in an androidx ArrayMap, keyed by the first value. The ranges overlap, so 2999
     * and 4999 each appear both as a key and as another key's value.
     */
    val sceneRanges = arrayMapOf(
        1999 to 2999,
        2999 to 4999,
        3999 to 5999,
        4999 to 7999
    )

    /**
     * Six cards that differ only in the mipmap resource passed third. The first two arguments are
     * -1 and every text slot is empty or null, so these carry pictures alone;
     * getPlaceholderPremiumCard wraps a copy of them with type -1.
     */
    val placeholderCards = arrayListOf(
        InteractiveCard(-1, -1, R.mipmap.premium04_placeholder_1, "", null, "", null, ""),
        InteractiveCard(-1, -1, R.mipmap.premium04_placeholder_2, "", null, "", null, ""),
        InteractiveCard(-1, -1, R.mipmap.premium04_placeholder_3, "", null, "", null, ""),
        InteractiveCard(-1, -1, R.mipmap.premium04_placeholder_4, "", null, "", null, ""),
        InteractiveCard(-1, -1, R.mipmap.premium04_placeholder_5, "", null, "", null, ""),
        InteractiveCard(-1, -1, R.mipmap.premium04_placeholder_last, "", null, "", null, "")
    )

    /**
     * Five cards whose first two arguments are 2 and whose third counts from 0 to 4 in list order.
     * The last card has no image URL and carries the unlock text instead of a description.
     * getCardsForType falls back to this list for any type other than 1, 4 or 5.
     */
    val introCards = arrayListOf(
        InteractiveCard(
            2,
            2,
            0,
            "https://cdn.media-host.example/manage/60e8e931ee584c959e1307ce220d2bd2.png",
            null,
            "Lifestyle Habits",
            null,
            "Lifestyle is not just physical, it also incorporates your mental and emotional health."
        ),
        InteractiveCard(
            2,
            2,
            1,
            "https://cdn.media-host.example/manage/c2c0a01269bd47eb8fa2b1b4b750d0a3.png",
            null,
            "Money Issues",
            null,
            "Sometimes money issues leads to conflict between couples."
        ),
        InteractiveCard(
            2,
            2,
            2,
            "https://cdn.media-host.example/manage/909a400c42cb4760b060e4668fd19b67.png",
            null,
            "Forms of Intimacy",
            null,
            "Express your love in the way your partner likes, and you will get twice the result with half the effort."
        ),
        InteractiveCard(
            2,
            2,
            3,
            "https://cdn.media-host.example/manage/eaabb9c39f32406484f8c28bb2dbadc2.png",
            null,
            "Your First Date",
            null,
            "First dates often set the tone for the relationship that follows, and you can get the message from the first date."
        ),
        InteractiveCard(2, 2, 4, "", null, "Unlock 100+\nexciting content", null, "")
    )

    /**
     * Same five-card shape with 4 in the first two slots. The fourth card reuses the image URL of
     * the fourth intro card, and the fifth is again the text-only unlock card.
     */
    val secondCards = arrayListOf(
        InteractiveCard(
            4,
            4,
            0,
            "https://cdn.media-host.example/manage/529c7858c89c435a919818c0308a48a2.png",
            null,
            "Feeling Left Out",
            null,
            "The feeling of loneliness will make a person become negative and sad."
        ),
        InteractiveCard(
            4,
            4,
            1,
            "https://cdn.media-host.example/manage/6c0f0fd4267b4000b0a41d49e701fce8.png",
            null,
            "Being Playful",
            null,
            "Nothing in intimacy is better than playing with each other like a child."
        ),
        InteractiveCard(
            4,
            4,
            2,
            "https://cdn.media-host.example/manage/e4930507434341eba9eb10e06ecc05e0.png",
            null,
            "Learning to Say No",
            null,
            "The power of NO: it has a tremendous effect on our mental health, as it allows us to value ourselves more."
        ),
        InteractiveCard(
            4,
            4,
            3,
            "https://cdn.media-host.example/manage/eaabb9c39f32406484f8c28bb2dbadc2.png",
            null,
            "Money Talk",
            null,
            "Money talk is not awkward but helpful to our intimacy."
        ),
        InteractiveCard(4, 4, 4, "", null, "Unlock 100+\nexciting content", null, "")
    )

    /**
     * Repeats the type-4 texts and images under 5 but passes a ninth argument, a placeholder
     * mipmap, on each card, including the unlock card whose URL is empty.
     */
    val premiumCards = arrayListOf(
        InteractiveCard(
            5,
            5,
            0,
            "https://cdn.media-host.example/manage/529c7858c89c435a919818c0308a48a2.png",
            null,
            "Feeling Left Out",
            null,
            "The feeling of loneliness will make a person become negative and sad.",
            R.mipmap.premium04_placeholder_premium_1
        ),
        InteractiveCard(
            5,
            5,
            1,
            "https://cdn.media-host.example/manage/6c0f0fd4267b4000b0a41d49e701fce8.png",
            null,
            "Being Playful",
            null,
            "Nothing in intimacy is better than playing with each other like a child.",
            R.mipmap.premium04_placeholder_premium_2
        ),
        InteractiveCard(
            5,
            5,
            2,
            "https://cdn.media-host.example/manage/e4930507434341eba9eb10e06ecc05e0.png",
            null,
            "Learning to Say No",
            null,
            "The power of NO: it has a tremendous effect on our mental health, as it allows us to value ourselves more.",
            R.mipmap.premium04_placeholder_premium_3
        ),
        InteractiveCard(
            5,
            5,
            3,
            "https://cdn.media-host.example/manage/eaabb9c39f32406484f8c28bb2dbadc2.png",
            null,
            "Money Talk",
            null,
            "Money talk is not awkward but helpful to our intimacy.",
            R.mipmap.premium04_placeholder_premium_4
        ),
        InteractiveCard(
            5,
            5,
            4,
            "",
            null,
            "Unlock 100+\nexciting content",
            null,
            "",
            R.mipmap.premium04_placeholder_premium_5
        )
    )

    /**
     * Question cards under 1, built like the other lists: four cards with image, title and
     * description, then the unlock card at index 4.
     */
    val questionCards = arrayListOf(
        InteractiveCard(
            1,
            1,
            0,
            "https://cdn.media-host.example/manage/eba27145f75f41d098311db65f34e30d.png",
            null,
            "What's your biggest sexual turn-on?",
            null,
            "You will have much better sex if you actually know what a partner wants, doesn't want and isn't sure about. Sharing desires is the best way to keep the spark alive."
        ),
        InteractiveCard(
            1,
            1,
            1,
            "https://cdn.media-host.example/manage/97489bcb58b640ffb0ff1e10cc736a91.png",
            null,
            "What do you think are the top three reasons for breaking up?",
            null,
            "If any of these bad habits show up in your relationship, it's time to make a change."
        ),
        InteractiveCard(
            1,
            1,
            2,
            "https://cdn.media-host.example/manage/3f9fd2c083154795afe838231e202063.png",
            null,
            "Is there any topic you find difficult to talk with your partner?",
            null,
            "When you're divided on serious topics, the disagreement will come up time and time again – until you make the effort to address it head on. Once we get through the discomfort, your relationship will be better off in the long run."
        ),
        InteractiveCard(
            1,
            1,
            3,
            "https://cdn.media-host.example/manage/510a58bf692f4e07a6affd57e2f96d44.png",
            null,
            "What's one big quality you admire most in your partner?",
            null,
            "A study found that couples who appreciate each other's strengths will have more harmonious relationships."
        ),
        InteractiveCard(1, 1, 4, "", null, "Unlock 100+\nexciting content", null, "")
    )

    /**
     * linkedMapOf keeps insertion order, so the quotes come out in the order written. Keys are the
     * display names, some with a trailing space that is kept as is, and a repeated key would
     * replace the earlier quote.
     */
    val testimonials = linkedMapOf(
        "Ava " to "\"We were both silent people. This app help us a lot to find topics, and there is obviously a lot more laughter in our house now.\uD83D\uDE0A\uD83D\uDE0A\"",
        "Lena " to "\"This app is a great reminder to check up on one another while reminiscing on things that you do for your partner.\uD83D\uDC4D\uD83D\uDC4D\uD83D\uDC4D\"",
        "Tom" to "\"Really great for couples committed to working together to solve their problems. \uD83D\uDC97Especially for whom with mental health problems.\"",
        "Maya " to "\"\uD83E\uDD70It has allowed us to open up about silly things we didn't know about each other. We enjoyed a lot of fun.\uD83D\uDC98\""
    )

    // 获取用户评价数据
    fun buildTestimonials(): Premium04CommentData {
        // Each entry becomes one Premium04CommentItem with a constant first argument of 5, the
        // quote second and the name third. mapTo fills a fresh ArrayList, so four entries give
        // four items.
        val items = testimonials.mapTo(ArrayList()) { entry -> Premium04CommentItem(5, entry.value, entry.key) }
        return Premium04CommentData(items)
    }

    // 获取占位卡片
    fun getPlaceholderPremiumCard(): Premium04Card {
        // ArrayList(placeholderCards) copies only the list. Callers may add or remove cards
        // without touching the shared list, but the InteractiveCard objects themselves stay
        // shared.
        return Premium04Card.create(-1, ArrayList(placeholderCards))
    }

    // 根据不同类型返回对应卡片
    fun getCardsForType(type: Int): Premium04Card {
        // Only 1, 4 and 5 have lists of their own. For example, type 3 gets introCards, so the
        // wrapper is created with 3 while its cards still carry 2.
        val cards = when (type) {
            1 -> questionCards
            4 -> secondCards
            5 -> premiumCards
            else -> introCards
        }
        // Passes the requested type rather than the cards' own values, and a shallow copy, so
        // changes to the returned list do not reach the catalog.
        return Premium04Card.create(type, ArrayList(cards))
    }
}

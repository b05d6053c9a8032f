package state

import com.privimex.beloved.bean.response.RelationshipResponse
import com.privimex.beloved.bean.response.adjust.AdjustPayEventPriceDiscount
import com.privimex.beloved.bean.response.adjust.AdjustUploadLink

/**
 * Keeps the dispatch settings that the splash fetches at start, for the rest of the process.
 */
object TrackingManager {
    var adjustUploadLink: AdjustUploadLink? = null
        private set
    var payDiscount: AdjustPayEventPriceDiscount? = null
        private set
    var relationship: RelationshipResponse? = null
        private set

    fun trackAdjustLink(link: AdjustUploadLink?) {
        adjustUploadLink = link
    }

    fun trackPayDiscount(discount: AdjustPayEventPriceDiscount?) {
        payDiscount = discount
    }

    fun trackRelationship(response: RelationshipResponse?) {
        relationship = response
    }
}

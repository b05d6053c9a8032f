package repository

import app.remote.AccountApi
import app.remote.DispatchRemoteDataSource
import app.repository.BaseRepository
import app.rx.IgnoreErrorSingleObserver
import com.privimex.beloved.bean.request.PushRequestData

/**
 * The splash screen's requests: the dispatch scenes it reads at start and the notification
 * status it reports.
 */
class SplashRepository(
    private val userService: AccountApi,
    private val dispatchRemoteDataSource: DispatchRemoteDataSource,
) : BaseRepository() {

    fun fetchCurrency() = dispatchRemoteDataSource.getCurrencyData()

    fun fetchPayDiscount() = dispatchRemoteDataSource.getPayEventPriceDiscount()

    fun fetchAdjustLink() = dispatchRemoteDataSource.getUploadLink()

    fun fetchRelationship() = dispatchRemoteDataSource.getRelationshipQuestionnaire()

    /**
     * Sends the notification status (1 enabled, -1 disabled) as the push status, without waiting
     * for the answer.
     */
    fun reportScene(sceneCode: Int) {
        userService.updatePushSettings(PushRequestData(sceneCode)).subscribe(IgnoreErrorSingleObserver())
    }

    /**
     * Nothing of the splash data is kept here, so there is nothing to drop.
     */
    fun clearCache() {
    }
}

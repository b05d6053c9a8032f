/*
 * Keeps the user's and partner's profiles, tokens and subscription flags in a protobuf DataStore,
 * with a MutableLiveData as an in-memory cache in front of it. Getters call loadPreferences, which
 * returns the cached value or blocks on the store's first emission and caches it, then pick one
 * field with a fallback. Setters pass a private with... helper to updateDataAsync and return
 * without waiting for the write. The live data sees those writes only after refresh() has
 * subscribed to the store. userId and accessToken are also held in fields set synchronously, which
 * the matching getters read first.
 */
package app.preferences

import androidx.datastore.rxjava3.RxDataStore
import androidx.datastore.rxjava3.RxDataStoreBuilder
import android.os.Looper
import androidx.lifecycle.MutableLiveData

import app.extensions.ResourceUtils
import app.extensions.truncateWithSuffix
import app.model.Gender
import app.model.PushStatus
import app.model.UserStatus
import app.rx.IgnoreErrorSingleObserver
import app.state.GlobalState

import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.bean.UserPreferences
import com.privimex.beloved.bean.UserPreferences.Preferences
import com.privimex.beloved.persist.UserPreferencesSerializer

import io.reactivex.rxjava3.core.Single

object UserPreferencesStore {

    fun getAccessToken(): String {
        // The in-memory token set by setAccessToken wins over the stored one, so callers see a new
        // token before the async write lands; clear() resets it to null.
        return accessToken ?: loadPreferences()?.accessToken ?: ""
    }

    fun getAgeRange(): String {
        // Protobuf getters return defaults for unset fields, so the empty-string fallback applies
        // only when loadPreferences returns null.
        return loadPreferences()?.mePreferences?.ageRange ?: ""
    }

    fun getAvatar(): String {
        return loadPreferences()?.mePreferences?.avatar ?: ""
    }

    fun getEmail(): String {
        return loadPreferences()?.mePreferences?.email ?: ""
    }

    fun getGenderEnum(): Gender {
        // With nothing loaded, the NS value goes through fromValue, so the result is Gender.NS
        // rather than null.
        return Gender.fromValue(loadPreferences()?.mePreferences?.gender ?: Gender.NS.value)
    }

    fun getLocationId(): Int {
        return loadPreferences()?.mePreferences?.lid ?: 0
    }

    fun getNickname(): String {
        return loadPreferences()?.mePreferences?.nickname ?: ""
    }

    /**
     * The nickname is already non-null here, so only truncateWithSuffix() can produce a null.
     */
    fun getTruncatedNickname(): String? {
        return getNickname()?.truncateWithSuffix()
    }

    fun getUid(): Int {
        return loadPreferences()?.mePreferences?.uid ?: 0
    }

    fun getUserId(): Int {
        // Follows the same order as getAccessToken: the id cached by setAccessToken,
        // setMePreferences or saveAllPreferences comes before the stored one.
        return userId ?: loadPreferences()?.mePreferences?.id ?: 0
    }

    fun getStatus(): Int {
        // With no preferences at all, the user is treated as having CANCEL status.
        return loadPreferences()?.mePreferences?.status ?: UserStatus.CANCEL.status
    }

    fun getPartnerAvatar(): String {
        return loadPreferences()?.partnerPreferences?.avatar ?: ""
    }

    fun getPartnerId(): Int {
        return loadPreferences()?.partnerPreferences?.id ?: 0
    }

    fun getPartnerLastLoginTime(): Int {
        return loadPreferences()?.partnerPreferences?.lastLoginTime ?: 0
    }

    fun getPartnerNickname(): String {
        // While GlobalState reports a subscription, the stored nickname is hidden behind the
        // secret string resource.
        return if (GlobalState.isSubscribed()) ResourceUtils.getString(
            R.string.secret) else loadPreferences()?.partnerPreferences?.nickname ?: ""
    }

    fun getPartnerPushStatus(): Int {
        return loadPreferences()?.partnerPreferences?.pushStatus ?: PushStatus.NO_REPORT.pushStatus
    }

    /**
     * getPartnerNickname already substitutes the secret string, so only the unsubscribed branch
     * reaches truncateWithSuffix().
     */
    fun getPartnerDisplayName(): String {
        return if (GlobalState
                .isSubscribed()) ResourceUtils.getString(R.string.secret) else getPartnerNickname()?.truncateWithSuffix() ?: ""
    }

    fun getPartnerUid(): Int {
        return loadPreferences()?.partnerPreferences?.uid ?: 0
    }

    fun getRefreshToken(): String {
        return loadPreferences()?.refreshToken ?: ""
    }

    /**
     * Once the live data holds a value, it is returned without reading the store again. Any
     * failure while reading or caching yields null. Off the main thread the value is posted to
     * the live data rather than set.
     */
    fun loadPreferences(): UserPreferences? {
        // blockingFirst holds the calling thread until the store emits. Off the main thread, two
        // quick calls on a cold start can both read the store, because postValue has not yet
        // filled the live data when the second call checks it.
        return preferencesLiveData.value ?: runCatching {
            getDataStore().data().blockingFirst().also {
                cachePreferences(it)
            }
        }.getOrNull()
    }

    private fun cachePreferences(value: UserPreferences) {
        // LiveData.setValue is only allowed on the main thread, so any other thread must use
        // postValue, which delivers the value later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            preferencesLiveData.setValue(value)
        } else {
            preferencesLiveData.postValue(value)
        }
    }

    fun getDataStore(): RxDataStore<UserPreferences> = dataStore.value

    fun getPreferencesLiveData(): MutableLiveData<UserPreferences> = preferencesLiveData

    fun hasSubscriptionHistory(): Boolean {
        // Comparing with true turns a null from a failed load into false.
        return loadPreferences()?.hasSubscriptionHistory == true
    }

    // posts every value of the data store to the live data
    fun refresh() {
        // Each later emission, including the results of the setters below, replaces the live-data
        // value that loadPreferences returns. Without this subscription, loadPreferences keeps
        // whatever value it cached first.
        getDataStore().data().subscribe(UserPreferencesPoster)
    }

    fun isRegisterTypeDefault(): Boolean {
        // A null from a failed load compares unequal to 0, so missing preferences give false, not
        // the default register type.
        return loadPreferences()?.mePreferences?.registerType == 0
    }

    fun isPushNotificationEnabled(): Boolean {
        return loadPreferences()?.mePreferences?.extraData?.settings?.pushNotification == true
    }

    fun isVip(): Boolean {
        return loadPreferences()?.isVip == true
    }

    fun setSubscriptionHistory(value: Boolean) {
        // Returns at once; the rewrite runs asynchronously through updateDataAsync.
        getDataStore().updateDataAsync { withSubscriptionHistory(value, it) }
            .subscribe(IgnoreErrorSingleObserver())
    }

    fun setAccessToken(mePreferences: Preferences, value: String?, refreshToken: String?) {
        // Both fields are set before the write starts, so getUserId and getAccessToken reflect the
        // new account immediately while the stored copy is still the old one.
        this.userId = mePreferences.id
        this.accessToken = value
        getDataStore().updateDataAsync {
            withAccessToken(mePreferences, value, refreshToken, it)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    fun setAvatar(value: String) {
        getDataStore().updateDataAsync {
            withAvatar(value, it)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    fun setGender(value: Int) {
        getDataStore().updateDataAsync {
            withGender(value, it)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    fun setNickname(value: String) {
        getDataStore().updateDataAsync {
            withNickname(value, it)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    fun setMePreferences(value: Preferences) {
        // Only the cached id is updated here; the cached access token stays as it was.
        this.userId = value.id
        getDataStore().updateDataAsync {
            withMePreferences(value, it)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    fun setPushNotification(value: Boolean) {
        getDataStore().updateDataAsync {
            withPushNotification(value, it)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    fun setStatus(value: Int) {
        getDataStore().updateDataAsync {
            withStatus(value, it)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    fun saveAllPreferences(
        mePreferences: Preferences,
        partnerPreferences: Preferences,
        fellInLoveTime: Int,
        isVip: Boolean,
        hasSubscriptionHistory: Boolean
    ) {
        // The id is cached synchronously for the same reason as in setAccessToken.
        this.userId = mePreferences.id
        getDataStore().updateDataAsync {
            withAllPreferences(
                mePreferences,
                partnerPreferences,
                fellInLoveTime,
                isVip,
                hasSubscriptionHistory,
                it
            )
        }.subscribe(IgnoreErrorSingleObserver())
    }

    fun setVip(value: Boolean) {
        getDataStore().updateDataAsync {
            withVip(value, it)
        }.subscribe(IgnoreErrorSingleObserver())
        // Becoming VIP also clears the subscription-history flag, issued as a second, separate
        // update.
        if (value) {
            setSubscriptionHistory(false)
        }
    }

    fun clear() {
        // Both cached fields are nulled so that the getters fall back to the store, which
        // resetPreferences empties.
        this.userId = null
        this.accessToken = null
        getDataStore().updateDataAsync {
            resetPreferences(it)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    /**
     * lazy builds the store once, on first use, so every reader and writer shares one instance;
     * the application instance is fetched at that moment.
     */
    private val dataStore = lazy { createDataStore() }

    private fun createDataStore(): RxDataStore<UserPreferences> {
        return RxDataStoreBuilder(
            BelovedApplication.requireInstance(),
            "beloved_user_preference.pb",
            UserPreferencesSerializer
        ).build()
    }

    /**
     * Shared by loadPreferences, cachePreferences, refresh and UserPreferencesPoster; it stays
     * empty until the first successful load or emission.
     */
    private val preferencesLiveData = MutableLiveData<UserPreferences>()

    private var userId: Int? = null // cached user id, read before the stored preferences

    private var accessToken: String? = null // cached access token, read before the stored preferences

    private fun resetPreferences(current: UserPreferences): Single<UserPreferences> {
        // current is ignored: the whole message, including partner data, tokens and VIP flags, is
        // replaced by the default instance.
        return Single.just(UserPreferences.getDefaultInstance())
    }

    /**
     * Null tokens are stored as empty strings, the same value the getters return when nothing is
     * stored.
     */
    private fun withAccessToken(
        mePreferences: Preferences,
        accessToken: String?,
        refreshToken: String?,
        current: UserPreferences
    ): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setMePreferences(mePreferences)
                .setAccessToken(accessToken ?: "")
                .setRefreshToken(refreshToken ?: "")
                .build()
        )

    /**
     * Each with... helper copies current through toBuilder and changes one nested field, leaving
     * the rest of the message as it was.
     */
    private fun withAvatar(value: String?, current: UserPreferences): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setMePreferences(
                    current.mePreferences.toBuilder()
                        .setAvatar(value)
                        .build()
                )
                .build()
        )

    private fun withGender(value: Int, current: UserPreferences): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setMePreferences(
                    current.mePreferences.toBuilder()
                        .setGender(value)
                        .build()
                )
                .build()
        )

    private fun withNickname(value: String, current: UserPreferences): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setMePreferences(
                    current.mePreferences.toBuilder()
                        .setNickname(value)
                        .build()
                )
                .build()
        )

    private fun withMePreferences(
        value: Preferences,
        current: UserPreferences
    ): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setMePreferences(value)
                .build()
        )

    /**
     * The extraData and settings sub-messages are rebuilt level by level. Unset ones read as
     * default instances, so this also works on an empty store.
     */
    private fun withPushNotification(value: Boolean, current: UserPreferences): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setMePreferences(
                    current.mePreferences.toBuilder()
                        .setExtraData(
                            current.mePreferences.extraData.toBuilder()
                                .setSettings(
                                    current.mePreferences.extraData.settings.toBuilder()
                                        .setPushNotification(value)
                                        .build()
                                )
                                .build()
                        )
                        .build()
                )
                .build()
        )

    private fun withStatus(value: Int, current: UserPreferences): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setMePreferences(
                    current.mePreferences.toBuilder()
                        .setStatus(value)
                        .build()
                )
                .build()
        )

    /**
     * Replaces both profile sections and the three flags at once, but keeps the stored access and
     * refresh tokens from current.
     */
    private fun withAllPreferences(
        mePreferences: Preferences,
        partnerPreferences: Preferences,
        fellInLoveTime: Int,
        isVip: Boolean,
        hasSubscriptionHistory: Boolean,
        current: UserPreferences
    ): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setMePreferences(mePreferences)
                .setPartnerPreferences(partnerPreferences)
                .setFellInLoveTime(fellInLoveTime)
                .setIsVip(isVip)
                .setHasSubscriptionHistory(hasSubscriptionHistory)
                .build()
        )

    private fun withVip(value: Boolean, current: UserPreferences): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setIsVip(value)
                .build()
        )

    private fun withSubscriptionHistory(
        value: Boolean,
        current: UserPreferences
    ): Single<UserPreferences> =
        Single.just(
            current.toBuilder()
                .setHasSubscriptionHistory(value)
                .build()
        )
}

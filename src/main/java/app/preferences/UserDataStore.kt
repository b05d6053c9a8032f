/*
 * Keeps per-user flags, text and long values in one Preferences DataStore file named "user_data",
 * with a save or mark method and a read-only property for each entry. Each write copies the
 * current snapshot, changes one key and hands the copy back to DataStore as an asynchronous update
 * that returns at once. Each read goes through the preferences property, which answers from a
 * LiveData cache and blocks on the DataStore only while that cache is empty. Most keys get the
 * current user id appended, so several users keep separate values in the same file. Calling
 * subscribeToPreferences early keeps the cache in step with later writes.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava3.RxDataStore
import androidx.lifecycle.MutableLiveData
import com.privimex.beloved.BelovedApplication
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import app.rx.IgnoreErrorSingleObserver

/**
 * Being a Kotlin object, the first access to any member builds the DataStore and calls
 * BelovedApplication.requireInstance() at that moment, so first use must come when that call can
 * return the context. The singleton also keeps just one DataStore open on "user_data", which
 * DataStore requires within one process.
 */
object UserDataStore {
    /**
     * Returns the object itself, so code reaching it through instance shares the same DataStore
     * and cache as code naming UserDataStore directly.
     */
    val instance: UserDataStore
        get() = this

    // 定义DataStore实例
    private val dataStore: RxDataStore<Preferences> =
        RxPreferenceDataStoreBuilder(BelovedApplication.requireInstance(), "user_data").build()
    // 定义LiveData
    val preferencesLiveData: MutableLiveData<Preferences> = MutableLiveData()

    // 标记 con_ever_answered 为 true
    fun markConEverAnswered() {
        // DataStore runs update transforms one at a time on the latest stored snapshot, so two
        // marks issued together both land instead of one overwriting the other. The method returns
        // before the write finishes, so isConEverAnswered read right afterwards can still give
        // false.
        dataStore.updateDataAsync { prefsIn ->
            val mutablePreferences = prefsIn.toMutablePreferences()
            // userScopedKey runs inside the transform, so the user id is taken when DataStore
            // applies the update, not when this method was called.
            mutablePreferences[booleanPreferencesKey(userScopedKey(CON_EVER_ANSWERED))] = true
            // The emitted value becomes the whole new stored state; returning the full copy keeps
            // all other entries unchanged.
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取 con_ever_answered 标志
    val isConEverAnswered: Boolean
        get() = preferences.getBoolean(userScopedKey(CON_EVER_ANSWERED), false)

    // 保存货币数据
    fun saveCurrencyData(data: String) {
        // Same copy, set and return steps as markConEverAnswered; the new string replaces any
        // earlier one saved for this user.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(CURRENCY_DATA))] = data
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取货币数据
    @get:Suppress("unused")
    val currencyData: String
        get() = preferences.getString(userScopedKey(CURRENCY_DATA), "")

    // 保存对话消息数量
    fun saveDialogueTodayMessageCount(data: String) {
        // The count is stored as text, so turning it into a number is left to whoever reads
        // dialogueTodayMessageCount.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(DIALOGUE_TODAY_MESSAGE_COUNT_DATA))] = data
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取对话消息数量
    @get:Suppress("unused")
    val dialogueTodayMessageCount: String
        get() = preferences.getString(userScopedKey(DIALOGUE_TODAY_MESSAGE_COUNT_DATA), "")

    // 在键名后追加当前用户标识，使数据按用户区分
    private fun userScopedKey(key: String): String {
        // Example: if getUserId() yields 42, CON_EVER_ANSWERED becomes "con_ever_answered_42". The
        // id is read on every call, so after the user changes, reads and writes move to the new
        // user's keys while the old user's values stay in the file.
        return "${key}_${UserPreferencesStore.getUserId()}"
    }

    // 获取收藏显示标志
    @get:Suppress("unused")
    val isFavoriteShowed: Boolean
        get() = preferences.getBoolean(userScopedKey(FAVORITE_SHOWED), false)

    // 标记收藏显示
    fun markFavoriteShowed() {
        // Only ever sets the flag to true; no method in this object clears it, so once written it
        // stays true for that user.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(userScopedKey(FAVORITE_SHOWED))] = true
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取感受对话框显示标志
    @get:Suppress("unused")
    val isFeelAboutDialogShowed: Boolean
        get() = preferences.getBoolean(userScopedKey(FEEL_ABOUT_DIALOG_SHOWED), false)

    // 标记感受对话框显示
    fun markFeelAboutDialogShowed() {
        // Written only as true; before this runs for the current user, isFeelAboutDialogShowed
        // falls back to false.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(userScopedKey(FEEL_ABOUT_DIALOG_SHOWED))] = true
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取游戏开始对话框显示标志
    @get:Suppress("unused")
    val isGameStartDialogShowed: Boolean
        get() = preferences.getBoolean(userScopedKey(GAME_START_DIALOG_SHOWED), false)

    // 标记游戏开始对话框显示
    fun markGameStartDialogShowed() {
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            // The key is built from the user id at write time, so a mark made for one user is not
            // seen after switching to another.
            mutablePreferences[booleanPreferencesKey(userScopedKey(GAME_START_DIALOG_SHOWED))] = true
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 保存今日高级展示数据
    fun savePremiumTodayShowed(value: String) {
        // The value is stored exactly as given; whether it still refers to today is decided by
        // whoever reads premiumTodayShowed.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(PREMIUM_TODAY_SHOWED_DATA))] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取今日高级展示数据
    @get:Suppress("unused")
    val premiumTodayShowed: String
        get() = preferences.getString(userScopedKey(PREMIUM_TODAY_SHOWED_DATA), "")

    // 获取是否已显示主页
    @get:Suppress("unused")
    val isHomeShowed: Boolean
        get() = preferences.getBoolean(userScopedKey(IS_HOME_SHOWED), false)

    // 标记已显示主页
    fun markIsHomeShowed() {
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(userScopedKey(IS_HOME_SHOWED))] = true
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 保存IM令牌
    fun saveImToken(imToken: String) {
        // Each user keeps their own token; after switching users, imToken returns the new user's
        // value, or an empty string if none was saved for them.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(IM_TOKEN))] = imToken
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取IM令牌
    @get:Suppress("unused")
    val imToken: String
        get() = preferences.getString(userScopedKey(IM_TOKEN), "")

    // 标记问卷已上传
    fun markQuestionnaireUploaded() {
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            // The flag is set only after the caller decides the upload succeeded; this method
            // writes true without checking anything.
            mutablePreferences[booleanPreferencesKey(userScopedKey(IS_QUESTIONNAIRE_UPLOADED))] = true
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取问卷上传标志
    @get:Suppress("unused")
    val isQuestionnaireUploaded: Boolean
        get() = preferences.getBoolean(userScopedKey(IS_QUESTIONNAIRE_UPLOADED), false)

    // 标记测验开始对话框显示
    fun markQuizStartDialogShowed() {
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(userScopedKey(QUIZ_START_DIALOG_SHOWED))] = true
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    /**
     * Reads through the cache like the other getters and returns false until this flag is stored
     * for the current user.
     */
    @get:Suppress("unused")
    val isQuizStartDialogShowed: Boolean
        get() = preferences.getBoolean(userScopedKey(QUIZ_START_DIALOG_SHOWED), false)

    // 设置是否为单人模式
    fun setSingleMode(value: Boolean) {
        // Unlike the mark methods, this writes the value it is given, so single mode can be turned
        // off again.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(userScopedKey(IS_SINGLE_MODE))] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取是否为单人模式标志
    @get:Suppress("unused")
    val isSingleMode: Boolean
        get() = preferences.getBoolean(userScopedKey(IS_SINGLE_MODE), false)

    // 标记今日首次显示已结束
    fun resetTodayFirstShow() {
        // The only write of false among these flags; the getter defaults to true. Example: a user
        // whose key was never written reads isTodayFirstShow as true, after this runs it reads
        // false, and nothing in this object sets it back to true.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(userScopedKey(TODAY_FIRST_SHOW))] = false
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取首次显示今日标志
    @get:Suppress("unused")
    val isTodayFirstShow: Boolean
        get() = preferences.getBoolean(userScopedKey(TODAY_FIRST_SHOW), true)

    // 标记一次性高级页已显示
    fun markUserOneTimePremiumShowed() {
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(userScopedKey(USER_ONE_TIME_PREMIUM_SHOWED))] = true
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取一次性高级页显示标志
    @get:Suppress("unused")
    val isUserOneTimePremiumShowed: Boolean
        get() = preferences.getBoolean(userScopedKey(USER_ONE_TIME_PREMIUM_SHOWED), false)

    // 保存 premium_20 倒计时日期
    fun setPremium20CountDownDate(value: Long) {
        // Long values use longPreferencesKey, and the matching getter reads through getLong with
        // the same key type; each name must be read with the type it was written with.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[longPreferencesKey(userScopedKey(PREMIUM_20_COUNT_DOWN_DATE))] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取 premium_20 倒计时日期
    @get:Suppress("unused")
    val premium20CountDownDate: Long
        get() = preferences.getLong(userScopedKey(PREMIUM_20_COUNT_DOWN_DATE))

    // 保存今日内容完成日期
    fun saveTodayContentCompletedDate(value: Long) {
        // Until this runs for the current user, todayContentCompletedDate reads 0.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[longPreferencesKey(userScopedKey(TODAY_CONTENT_COMPLETED_DATE))] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取今日内容完成日期
    @get:Suppress("unused")
    val todayContentCompletedDate: Long
        get() = preferences.getLong(userScopedKey(TODAY_CONTENT_COMPLETED_DATE))

    // 保存今日内容排名
    fun saveTodayContentRank(data: String) {
        // The rank is kept as text and replaces the earlier value on each call.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(TODAY_CONTENT_RANK))] = data
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取今日内容排名
    @get:Suppress("unused")
    val todayContentRank: String
        get() = preferences.getString(userScopedKey(TODAY_CONTENT_RANK), "")

    // 保存关于你关系的内容
    fun saveAboutYourRelationship(data: String) {
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(ABOUT_YOUR_RELATIONSHIP))] = data
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取关于你关系的内容
    @get:Suppress("unused")
    val aboutYourRelationship: String
        get() = preferences.getString(userScopedKey(ABOUT_YOUR_RELATIONSHIP), "")

    // 保存今日欢迎显示日期
    fun saveTodayWelcomeShowDate(value: Long) {
        // Overwrites the previous value; comparing it with the current day happens wherever
        // todayWelcomeShowDate is read.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[longPreferencesKey(userScopedKey(TODAY_WELCOME_SHOW_DATE))] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取今日欢迎显示日期
    @get:Suppress("unused")
    val todayWelcomeShowDate: Long
        get() = preferences.getLong(userScopedKey(TODAY_WELCOME_SHOW_DATE))

    // 保存应用最后一次打开日期
    fun saveAppLastLaunchDate(value: Long) {
        // Saved per user, so each user who signs in on the device has their own last-launch value.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[longPreferencesKey(userScopedKey(APP_LAST_LAUNCH_DATE))] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取应用最后一次打开日期
    @get:Suppress("unused")
    val appLastLaunchDate: Long
        get() = preferences.getLong(userScopedKey(APP_LAST_LAUNCH_DATE))

    /**
     * Stores the given string per user; an earlier value for the same user is replaced.
     */
    fun saveProfileUserBackground(data: String) {
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(PROFILE_USER_BACKGROUND))] = data
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    /**
     * Returns an empty string when nothing was saved for the current user or the snapshot could
     * not be read.
     */
    @get:Suppress("unused")
    val profileUserBackground: String
        get() = preferences.getString(userScopedKey(PROFILE_USER_BACKGROUND), "")

    // 保存应用最后一次显示我们点的日期
    fun saveAppLastUsDotShowDate(value: Long) {
        // Per-user long value; reading it before any save gives 0.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[longPreferencesKey(userScopedKey(APP_LAST_US_DOT_SHOW_DATE))] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取应用最后一次显示我们点的日期
    @get:Suppress("unused")
    val appLastUsDotShowDate: Long
        get() = preferences.getLong(userScopedKey(APP_LAST_US_DOT_SHOW_DATE))

    // 保存用户绑定的数据
    fun saveUserBindFirstData(data: String) {
        // Per-user string, replaced by each later call.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(USER_BIND_FIRST_DATA))] = data
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取用户绑定的数据
    @get:Suppress("unused")
    val userBindFirstData: String
        get() = preferences.getString(userScopedKey(USER_BIND_FIRST_DATA), "")

    // 保存应用启动日期
    fun saveAppStartDate(value: Long) {
        // Unlike most writes here, this key skips userScopedKey, so a single value in the file is
        // shared and overwritten by every user.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[longPreferencesKey(APP_START_DATE)] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取应用启动日期
    @get:Suppress("unused")
    val appStartDate: Long
        get() = preferences.getLong(APP_START_DATE)

    // 保存用户首次完成内容
    fun saveUserFirstCompletedContent(data: String) {
        // The string replaces any earlier one for this user; this method does not check whether
        // one was already saved.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[stringPreferencesKey(userScopedKey(USER_FIRST_COMPLETED_CONTENT))] = data
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取用户首次完成内容
    @get:Suppress("unused")
    val userFirstCompletedContent: String
        get() = preferences.getString(userScopedKey(USER_FIRST_COMPLETED_CONTENT), "")

    // 获取用户年龄范围
    @get:Suppress("unused")
    val userAgeRange: String
        get() = preferences.getString(userScopedKey(USER_AGE_RANGE), "")

    // 获取挑战指南显示标志
    @get:Suppress("unused")
    val isChallengeGuideShowed: Boolean
        get() = preferences.getBoolean(userScopedKey(CHALLENGE_GUIDE_SHOWED), false)

    // 标记挑战指南显示
    fun markChallengeGuideShowed() {
        // Written only as true, and never cleared by this object.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(userScopedKey(CHALLENGE_GUIDE_SHOWED))] = true
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 保存完成内容的日期
    fun saveContentCompletedCountDate(value: Long) {
        // Saved under the user-scoped key, so each user's date is tracked on its own.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[longPreferencesKey(userScopedKey(CONTENT_COMPLETED_COUNT_DATE))] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取完成内容的日期
    @get:Suppress("unused")
    val contentCompletedCountDate: Long
        get() = preferences.getLong(userScopedKey(CONTENT_COMPLETED_COUNT_DATE))

    // 保存 adjust 日志开关标志
    fun saveLogAdjustSwitch(value: Boolean) {
        // Stored without the user suffix, so the switch applies whichever user is signed in.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(LOG_ADJUST_SWITCH)] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取 adjust 日志开关标志
    val isLogAdjustSwitch: Boolean
        get() = preferences.getBoolean(LOG_ADJUST_SWITCH)

    // 保存日志开关标志
    fun saveLogSwitch(value: Boolean) {
        // Also stored without the user suffix; isLogSwitch defaults to false through getBoolean
        // when nothing was saved.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[booleanPreferencesKey(LOG_SWITCH)] = value
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取日志开关标志
    @get:Suppress("unused")
    val isLogSwitch: Boolean
        get() = preferences.getBoolean(LOG_SWITCH)

    // 保存上次每日选择日期
    fun saveLastDailyChoiceDate(date: Long) {
        // Saved per user as a long under LAST_DAILY_CHOICE_DATE.
        dataStore.updateDataAsync { preferences ->
            val mutablePreferences = preferences.toMutablePreferences()
            mutablePreferences[longPreferencesKey(userScopedKey(LAST_DAILY_CHOICE_DATE))] = date
            Single.just(mutablePreferences)
        }.subscribe(IgnoreErrorSingleObserver())
    }

    // 获取当前首选项，未缓存时阻塞读取并写入LiveData，失败时返回null
    val preferences: Preferences?
        get() = preferencesLiveData.value ?: runCatching {
            // blockingFirst waits for DataStore to load the file, so reading any property while
            // the cache is empty blocks the calling thread; if that read throws, runCatching turns
            // it into null and every typed getter falls back to its default. Once something is
            // cached, this property returns it, and later writes reach it only through
            // PreferencesPoster.
            val value = dataStore.data().blockingFirst()
            // postValue is used so that a first read from any thread, with nothing cached yet,
            // still returns the value that was read and caches it for later reads.
            preferencesLiveData.postValue(value)
            // postValue stores the value only when the main thread handles it, so reads that come
            // before then still find the cache empty and each blocks on the file again.
            value
        }.getOrNull()

    // 获取全部首选项
    val allPreferences: Map<Preferences.Key<*>, Any>?
        get() = preferencesLiveData.value?.asMap()

    // 订阅首选项变化并同步到LiveData
    fun subscribeToPreferences() {
        // Gets every snapshot DataStore emits, starting with the current one, and posts each to
        // the LiveData, so getters see writes once they are stored. The Disposable is not kept, so
        // nothing here cancels the subscription; each further call adds another one posting the
        // same snapshots, and a stream error has no handler here, so it goes to RxJava's global
        // error handler.
        dataStore.data().subscribe(PreferencesPoster)
    }

    // 定义Preferences发送器
    object PreferencesPoster : Consumer<Preferences> {
        /**
         * Runs on whatever thread DataStore emits on; postValue is needed because LiveData's
         * setValue accepts calls only on the main thread.
         */
        override fun accept(value: Preferences) {
            preferencesLiveData.postValue(value)
        }
    }

    /**
     * Base key names; userScopedKey appends the user id to all of them except LOG_ADJUST_SWITCH,
     * LOG_SWITCH and APP_START_DATE, which are used as they stand. Renaming one leaves data saved
     * under the old name unread.
     */
    private const val CON_EVER_ANSWERED = "con_ever_answered"
    private const val CURRENCY_DATA = "currency_data"
    private const val DIALOGUE_TODAY_MESSAGE_COUNT_DATA = "dialogue_today_message_count_data"
    private const val FAVORITE_SHOWED = "favorite_showed"
    private const val FEEL_ABOUT_DIALOG_SHOWED = "feel_about_dialog_showed"
    private const val GAME_START_DIALOG_SHOWED = "game_start_dialog_showed"
    private const val PREMIUM_TODAY_SHOWED_DATA = "premium_today_showed_data"
    private const val IS_HOME_SHOWED = "is_home_showed"
    private const val IM_TOKEN = "im_token"
    private const val LAST_DAILY_CHOICE_DATE = "last_daily_choice_date"
    /**
     * Written and read without the user suffix, as is LOG_SWITCH below.
     */
    private const val LOG_ADJUST_SWITCH = "log_adjust_switch"
    private const val LOG_SWITCH = "log_switch"
    private const val USER_ONE_TIME_PREMIUM_SHOWED = "user_one_time_premium_showed"
    private const val PREMIUM_20_COUNT_DOWN_DATE = "premium_20_count_down_date"
    private const val IS_QUESTIONNAIRE_UPLOADED = "is_questionnaire_uploaded"
    private const val QUIZ_START_DIALOG_SHOWED = "quiz_start_dialog_showed"
    private const val IS_SINGLE_MODE = "is_single_mode"
    private const val TODAY_CONTENT_COMPLETED_DATE = "today_content_completed_date"
    private const val TODAY_CONTENT_RANK = "today_content_rank"
    private const val TODAY_FIRST_SHOW = "today_first_show"
    private const val ABOUT_YOUR_RELATIONSHIP = "about_your_relationship_data"
    private const val TODAY_WELCOME_SHOW_DATE = "today_welcome_show_date"
    private const val APP_LAST_LAUNCH_DATE = "app_last_launch_date"
    private const val PROFILE_USER_BACKGROUND = "profile_user_background"
    private const val APP_LAST_US_DOT_SHOW_DATE = "app_last_us_dot_show_date"
    private const val USER_BIND_FIRST_DATA = "user_bind_first_data"
    /**
     * One of the three names stored without the user suffix, shared by all users.
     */
    private const val APP_START_DATE = "app_start_date"
    private const val USER_FIRST_COMPLETED_CONTENT = "user_first_completed_content"
    private const val CHALLENGE_GUIDE_SHOWED = "challenge_guide_showed"
    private const val CONTENT_COMPLETED_COUNT_DATE = "content_completed_count_date"
    /**
     * Only read in this object; its getter returns an empty string until this key is written for
     * the current user.
     */
    private const val USER_AGE_RANGE = "user_age_range"
}

// 按键名读取首选项，未加载或未保存时返回默认值
private fun Preferences?.getBoolean(key: String, default: Boolean = false): Boolean =
    this?.get(booleanPreferencesKey(key)) ?: default

/**
 * Same null handling as getBoolean: a snapshot that was not loaded or a missing key both give the
 * default, an empty string unless the caller passes another.
 */
private fun Preferences?.getString(key: String, default: String = ""): String =
    this?.get(stringPreferencesKey(key)) ?: default

/**
 * Defaults to 0L, so each long getter above returns 0 when nothing was saved for the current user
 * or the snapshot could not be read.
 */
private fun Preferences?.getLong(key: String, default: Long = 0L): Long =
    this?.get(longPreferencesKey(key)) ?: default

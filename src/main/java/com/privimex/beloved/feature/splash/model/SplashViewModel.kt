/*
 * Drives the splash screen by firing the startup network fetches and exposing their outcomes
 * through LiveData. The dispatch-backed fetches (pay discount, adjust link, currency and
 * relationship) subscribe with stateless consumer objects. Their results go to TrackingManager or
 * local storage rather than to observers. Remote config is fetched through Firebase, and
 * remoteConfigFlagLive moves from null to true or false, with a 2.5 second timeout forcing false.
 * The user profile is loaded into singleUserLive as a Result.
 */
package com.privimex.beloved.feature.splash.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserService
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.privimex.beloved.R
import com.privimex.beloved.bean.SingleUser
import com.privimex.beloved.feature.base.BaseViewModel
import app.extensions.attachOnSubscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.SplashRepository
import app.rx.IgnoreErrorSingleObserver
import app.state.GlobalState
import app.state.RemoteConfigSync
import app.remote.AccountApi
import app.remote.DispatchRemoteDataSource
import di.module.ServiceModule

/**
 * Defaults build each dependency from ServiceModule, so a caller can pass its own repositories
 * instead.
 */
class SplashViewModel(
    private val splashRepository: SplashRepository = SplashRepository(
        AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())),
        DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
    ),
    private val repository: RemoteConfigSync =
        RemoteConfigSync(DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit()))),
) : BaseViewModel() {
    val singleUserLive: MutableLiveData<Result<SingleUser>> = MutableLiveData()
    /**
     * null means the remote config fetch is pending, and true or false is its outcome.
     */
    private val _remoteConfigFlagLive: MutableLiveData<Boolean> = MutableLiveData()
    val remoteConfigFlagLive: MutableLiveData<Boolean> = _remoteConfigFlagLive

    // No minimum interval between remote config fetches
    private fun configureSettings(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.minimumFetchIntervalInSeconds = 0L
    }

    private fun fetchCompleted(task: Task<Boolean>) {
        // runCatching swallows exceptions from the tracking reset or setValue, so a failure there
        // leaves the flag null and the timeout in getFirebaseRemoveConfig later sets false.
        runCatching {
            if (task.isSuccessful) {
                resetTracking()
                _remoteConfigFlagLive.setValue(true)
            } else {
                _remoteConfigFlagLive.setValue(false)
            }
        }
    }

    private fun resetTracking() {
        repository.resetTracking()
    }

    @SuppressLint("CheckResult")
    fun fetchPayDiscount() {
        splashRepository.fetchPayDiscount().attachOnSubscribe(disposables)
            .subscribe(PayDiscountConsumer, PayDiscountErrorConsumer)
    }

    @SuppressLint("CheckResult")
    fun fetchAdjustLink() {
        splashRepository.fetchAdjustLink().attachOnSubscribe(disposables)
            .subscribe(AdjustLinkConsumer, AdjustLinkErrorConsumer)
    }

    @SuppressLint("CheckResult")
    fun fetchCurrency() {
        // Only this fetch is wrapped in runCatching, so an exception thrown while building or
        // subscribing the chain is dropped here.
        runCatching {
            splashRepository.fetchCurrency().attachOnSubscribe(disposables)
                .subscribe(CurrencyConsumer, CurrencyErrorConsumer)
        }
    }

    fun getDeviceIdsRequest() {
        viewModelScope.launch { GlobalState.fetchDeviceIdsRequest() }
    }

    fun getFirebaseRemoveConfig() {
        // Reset to null so the timeout below can tell whether the fetch has already reported.
        _remoteConfigFlagLive.setValue(null)
        runCatching {
            val remoteConfig = Firebase.remoteConfig
            val settings = remoteConfigSettings { configureSettings(this) }
            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(::fetchCompleted)
        }
        // Fall back to false when the fetch has not finished in time
        viewModelScope.launch {
            delay(2500L)
            // A true or false already set by fetchCompleted is kept. A fetchCompleted arriving
            // after the timeout can still overwrite the false set here.
            if (_remoteConfigFlagLive.value == null) {
                _remoteConfigFlagLive.setValue(false)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun fetchRelationship() {
        splashRepository.fetchRelationship().attachOnSubscribe(disposables)
            .subscribe(RelationshipConsumer, RelationshipErrorConsumer)
    }

    /**
     * Tracking is reset right away here, and a successful remote config fetch resets it a second
     * time.
     */
    fun start() {
        getDeviceIdsRequest()
        resetTracking()
    }

    fun reportScene(sceneCode: Int) {
        splashRepository.reportScene(sceneCode)
    }

    fun loadSingleUser() {
        // SingleUserExtractor throws on a null singleUser, so that case reaches onError and
        // becomes a failure Result.
        UserService.fetchSingleUser().map(SingleUserExtractor())
            .subscribe(object : IgnoreErrorSingleObserver<SingleUser>() {
                override fun onSuccess(response: SingleUser) {
                    super.onSuccess(response)
                    singleUserLive.value = Result.success(response)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    singleUserLive.value = Result.failure(exception)
                }
            })
    }

    fun clearCache() {
        splashRepository.clearCache()
    }


    fun registerScene() {
        repository.fetchRegisterScene()
    }
}

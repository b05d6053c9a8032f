/*
 * Reports remote-config scenes through the data source. It splits ConfigRepository.cache into the
 * register scene and the rest, and for each entry with a non-null remote config it sends the
 * entry's key and configIdOrDefault through logEvent. Each step runs inside runCatching, and
 * errors from the returned Single go to IgnoreErrorSingleObserver, so failures stop at this class.
 */
package app.state

import app.billing.ConfigRepository
import app.repository.BaseRepository
import app.firebase2.FirebaseConfig
import app.remote.DispatchRemoteDataSource
import app.rx.IgnoreErrorSingleObserver
import com.privimex.beloved.bean.firebase.FirebaseRemoteConfig

class RemoteConfigSync(private val service: DispatchRemoteDataSource) : BaseRepository()
{
    fun fetchRegisterScene() {
        runCatching {
            ConfigRepository.cache
                .filterKeys { it.scene == "rc_scene_register" }
                .run { fetchConfigs(this) }
        }
    }

    fun fetchOtherScenes() {
        runCatching {
            ConfigRepository.cache
                .filterKeys { it.scene != "rc_scene_register" }
                .run { fetchConfigs(this) }
        }
    }

    fun fetchConfigs(map: Map<FirebaseConfig, FirebaseRemoteConfig?>) {
        runCatching {
            map.forEach {
                val remoteConfig = it.value
                val firebaseConfig = it.key
                // Entries whose remote config is null are skipped, so no event goes out for them.
                if (remoteConfig != null) {
                    fetchScene(firebaseConfig.key, remoteConfig.configIdOrDefault)
                }
            }
        }
    }

    fun resetTracking() {
        ConfigRepository.reload()
    }

    fun fetchScene(scene: String, configID: String?) {
        kotlin.runCatching {
        service.logEvent(scene, configID).subscribe(IgnoreErrorSingleObserver())
        }
    }
}

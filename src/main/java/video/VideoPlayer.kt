package video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Plays one video on a SurfaceView with MediaPlayer: it starts preparing as soon as the uri is
 * set and shows on the surface once that exists; the prepared listener starts the playback.
 */
class VideoPlayer(private val context: Context, surfaceView: SurfaceView?) {

    private val player = MediaPlayer()
    private var prepared = false

    init {
        surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                runCatching { player.setDisplay(holder) }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                runCatching { player.setDisplay(null) }
            }
        })
    }

    fun setVideoUri(uri: Uri) {
        player.setDataSource(context, uri)
        player.prepareAsync()
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener) {
        player.setOnPreparedListener {
            prepared = true
            listener.onPrepared(it)
        }
    }

    fun resume() {
        if (prepared && !player.isPlaying) player.start()
    }

    fun pause() {
        if (prepared && player.isPlaying) player.pause()
    }

    fun release() {
        prepared = false
        player.release()
    }
}

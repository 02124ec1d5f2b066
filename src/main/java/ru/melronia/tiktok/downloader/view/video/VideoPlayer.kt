/*
 * Hosts an ExoPlayer inside an inflated layout and manages the overlays on top of it: a preview
 * image, a play icon, a progress bar and an empty-file icon. The constructor inflates the layout,
 * builds a player and wires the play icon to start playback. If any of that throws
 * InflateException, the view stays inert. Each loadMedia call resets every overlay and replaces
 * the player, then resolves a playable URI from the MediaSource. A player state listener switches
 * between the spinner and the play icon, and pause and release forward to the current player only
 * after a successful init.
 */
package ru.melronia.tiktok.downloader.view.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.InflateException
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import java.io.File
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.ViewVideoPlayerBinding
import unnamed.AppLogger
import unnamed.ErrorReporter
import unnamed.ImageSource
import unnamed.MediaSource
import unnamed.UrlMediaSource
import unnamed.doesFileExistByUri
import unnamed.isUseLocalStorage
import unnamed.loadPreview

class VideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazily binds to this view's own children, so it is only usable after View.inflate in init
     * has attached the layout to this.
     */
    private val binding: ViewVideoPlayerBinding by lazy { ViewVideoPlayerBinding.bind(this) }
    /**
     * Becomes true only when inflation, player setup and the click listener all succeed. pause,
     * release and loadMedia do nothing while it is false, which keeps them away from the non-null
     * player getter.
     */
    private var inflated = false

    init {
        try {
            // Must run before setupPlayer, because setupPlayer reads binding.playerView from the
            // inflated children.
            View.inflate(context, R.layout.view_video_player, this)
            setupPlayer()
            binding.playIcon.setOnClickListener {
                startPlayback(binding, this)
            }
            // Set last, so an exception from any earlier step leaves the flag false.
            inflated = true
        } catch (exception: InflateException) {
            AppLogger.logException(exception)
            ErrorReporter.report(exception.toString())
        }
    }

    fun pause() {
        if (inflated) player.pause()
    }

    private fun setupPlayer() {
        val binding = binding
        val viewPlayer = binding.playerView

        // Releases the previous player before replacing it, so each loadMedia call, which rebuilds
        // the player, does not leave old instances holding resources.
        viewPlayer.player?.release()

        viewPlayer.player = ExoPlayer.Builder(context).build().apply {
            addListener(object : Player.Listener {
                // Buffering shows the spinner and hides the play icon. Ended hides the preview and
                // shows the play icon. Any other state, such as idle or ready, hides the spinner
                // and shows the play icon.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (Player.STATE_BUFFERING == playbackState) {
                        binding.playIcon.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    } else if (Player.STATE_ENDED == playbackState) {
                        binding.previewImage.visibility = View.GONE
                        binding.playIcon.visibility = View.VISIBLE
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.playIcon.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    fun release() {
        if (inflated) player.release()
    }

    /**
     * Asserts non-null and casts; this holds only after setupPlayer has run.
     */
    private val player: ExoPlayer get() = binding.playerView.player!! as ExoPlayer

    fun loadMedia(mediaSource: MediaSource) {
        if (inflated) {
            // Clears every overlay and the old preview drawable so nothing from the previous media
            // stays visible.
            binding.playerView.visibility = View.GONE
            binding.emptyFileIcon.visibility = View.GONE
            binding.previewImage.setImageDrawable(null)
            binding.previewImage.visibility = View.GONE
            binding.playIcon.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            setupPlayer()
            val mediaUri: String? = if (mediaSource is ImageSource) {
                mediaSource.url
            } else if (mediaSource is UrlMediaSource) {
                // Use the local file when allowed and known, otherwise check the content uri
                val mediaFilePath = mediaSource.filePath
                if (!isUseLocalStorage && mediaFilePath != null) {
                    val file = File(mediaFilePath)
                    if (file.exists()) {
                        Uri.fromFile(file).toString()
                    } else null
                } else {
                    val url = mediaSource.url
                    if (context.doesFileExistByUri(Uri.parse(url))) {
                        url
                    } else null
                }
            } else null

            if (mediaUri != null) {
                player.setMediaSource(DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(mediaUri)))
                // A UrlMediaSource waits for a tap: it shows the preview and play icon without
                // preparing. Other sources are prepared at once behind the spinner, but
                // playWhenReady is not set here.
                if (mediaSource is UrlMediaSource) {
                    binding.playIcon.visibility = View.VISIBLE
                    binding.previewImage.visibility = View.VISIBLE
                    binding.previewImage.loadPreview(
                        mediaSource,
                        null,
                        null
                    )
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    player.prepare()
                }
            } else {
                // An unresolved URI shows only the empty-file icon, and the player gets no media.
                binding.emptyFileIcon.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Receives the binding and the instance explicitly. playWhenReady is set before prepare so
         * playback begins as soon as the player is ready.
         */
        private fun startPlayback(binding: ViewVideoPlayerBinding, videoPlayer: VideoPlayer) {
            binding.playIcon.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            videoPlayer.player.playWhenReady = true
            videoPlayer.player.prepare()
        }
    }

}

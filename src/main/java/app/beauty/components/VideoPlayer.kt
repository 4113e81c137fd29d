package app.beauty.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Video Player Component (Media3 ExoPlayer): plays [url] as soon as it is prepared. A new URL
 * builds a fresh player; the player is released when the composable leaves.
 */
@Composable
fun VideoPlayer(
    url: String,
    modifier: Modifier = Modifier,
    onPlaybackStarted: () -> Unit,
    onVideoError: () -> Unit,
) {
    val context = LocalContext.current
    // The callbacks are captured when the player is built. A new callback alone does not rebuild it.
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            addListener(
                PlayerStateListener(
                    { state: Any? -> if (state == Player.STATE_READY) onPlaybackStarted() },
                    { _: Any? -> onVideoError() },
                )
            )
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            // Playback starts on its own once preparation finishes.
            playWhenReady = true
        }
    }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    AndroidView(
        factory = { PlayerView(it).apply { this.player = player } },
        modifier = modifier,
        update = { it.player = player },
    )
}

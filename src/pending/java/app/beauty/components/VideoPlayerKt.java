/*
 * Composable that plays a video URI with a Media3 ExoPlayer hosted in an Android view. The player
 * is remembered across recompositions. It is built with the state and error listener, loaded with
 * the URI, prepared and set to play when ready, and it is rebuilt only when the URI compares
 * changed. A DisposableEffect keyed on the player, a remembered view factory built from the
 * context and the player, and a remembered update function are then passed to AndroidView together
 * with the modifier.
 */
package app.beauty.components;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.time.IndexedLambda;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.local.database.dao.LambdaDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class VideoPlayerKt {
    /** Video Player Component - Sử dụng Media3 ExoPlayer. */
    public static final void VideoPlayer(final String videoUri, Modifier modifier, final Function1 onStateChanged, final Function1 onError, Composer $composer, final int $changed) {
        int dirty;
        // A null URI throws NullPointerException before any composition work.
        videoUri.getClass();
        Composer $composer2 = $composer.startRestartGroup(845713215);
        if (($changed & 6) == 0) {
            dirty = ($composer2.changed(videoUri) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        // third parameter slot, always compared as the fixed value 0
        if (($changed & 384) == 0) {
            dirty |= $composer2.changed(0) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= $composer2.changedInstance(onStateChanged) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            dirty |= $composer2.changedInstance(onError) ? 16384 : 8192;
        }
        // 9363 covers the low bit plus one bit for each parameter slot; 9362 (2|16|128|1024|8192)
        // means all five are unchanged and nothing forces a run, which is the only case where the
        // body is skipped.
        if ($composer2.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(845713215, dirty, -1, "com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.components.VideoPlayer (BeautyVideoPlayer.kt:30)");
            }

            Context context = $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Only a changed URI forces a new player; new callbacks do not, so the listener keeps
            // the callbacks from the build that created the player.
            boolean playerInvalid = (dirty & 14) == 4;
            Object remembered = $composer2.rememberedValue();
            // Empty marks the first composition, when no player has been stored yet.
            if (playerInvalid || remembered == Composer.Companion.getEmpty()) {
                ExoPlayer newPlayer = new ExoPlayer.Builder(context).build();
                Function1<Integer, Unit> stateCallback = onStateChanged;
                Function1<Integer, Unit> errorCallback = onError;
                // The listener is attached before the media item is set and prepared, so it sees
                // the state changes that prepare starts.
                newPlayer.addListener(new PlayerStateListener(stateCallback, errorCallback));
                newPlayer.setMediaItem(MediaItem.fromUri(videoUri));
                newPlayer.prepare();
                newPlayer.setPlayWhenReady(true);
                remembered = newPlayer;
                $composer2.updateRememberedValue(remembered);
            }
            ExoPlayer rememberedPlayer = (ExoPlayer) remembered;
            rememberedPlayer.getClass();
            final ExoPlayer player = rememberedPlayer;

            // A new player object makes changedInstance true, which rebuilds the effect lambda.
            boolean effectInvalid = $composer2.changedInstance(player);
            Object rememberedEffect = $composer2.rememberedValue();
            if (effectInvalid || rememberedEffect == Composer.Companion.getEmpty()) {
                rememberedEffect = new okio.a(player, 6);
                $composer2.updateRememberedValue(rememberedEffect);
            }
            // Keyed on the player, so the effect restarts and the old one is disposed whenever a
            // new player is built.
            EffectsKt.DisposableEffect(player, (Function1) rememberedEffect, $composer2, 0);
            // The factory is rebuilt when the context or the player object changes, or when the
            // third slot's bits read 256.
            boolean factoryInvalid = $composer2.changedInstance(context) | $composer2.changedInstance(player) | (((dirty & 896) == 256) ? true : false);
            Object rememberedFactory = $composer2.rememberedValue();
            if (factoryInvalid || rememberedFactory == Composer.Companion.getEmpty()) {
                rememberedFactory = new LambdaDispatcher(23, context, player);
                $composer2.updateRememberedValue(rememberedFactory);
            }
            Function1 factory = (Function1) rememberedFactory;
            Object rememberedUpdate = $composer2.rememberedValue();
            // The update function is created once and does not depend on any argument.
            if (rememberedUpdate == Composer.Companion.getEmpty()) {
                rememberedUpdate = new IndexedLambda(21);
                $composer2.updateRememberedValue(rememberedUpdate);
            }
            // dirty & 112 passes the modifier's change bits to AndroidView in the same slot
            // position.
            AndroidView_androidKt.AndroidView(factory, modifier, null, (Function1) rememberedUpdate, null, $composer2, ((dirty & 112) | 3072), 20);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new androidx.compose.foundation.text.contextmenu.provider.d(videoUri, modifier, onStateChanged, onError, $changed));
        }
    }
}

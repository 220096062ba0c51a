package com.synovan.urduginti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The host's part in tests: Robolectric decodes no audio, so its media player is told that every
 * sound lasts 2 seconds, and an asset's sound is known by its offset in the resource package.
 */
class Host {

    static void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
    }

    /** Whether the player is playing the asset "sound.mp3". */
    static boolean plays(MediaPlayer player, int sound) throws IOException {
        try (AssetFileDescriptor asset = RuntimeEnvironment.getApplication().getAssets().openFd(sound + ".mp3")) {
            return player.isPlaying() && shadowOf(player).getDataSource().equals(DataSource.toDataSource(String.valueOf(asset.getStartOffset())));
        }
    }

    /** The resource a drawable was made from, or 0 for none. */
    static int resourceOf(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    static <T extends Activity> T open(Class<T> activity) {
        T opened = Robolectric.buildActivity(activity).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return opened;
    }

    static String startedActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Drags the tile as a finger does: the touch that starts the drag, the drop on the slot, the end. */
    static <T extends View.OnTouchListener & View.OnDragListener> void drop(T game, View tile, View slot) {
        long now = android.os.SystemClock.uptimeMillis();
        game.onTouch(tile, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        game.onDrag(slot, DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, tile, null, null, null, null, true));
        game.onDrag(slot, DragEvent.obtain(DragEvent.ACTION_DRAG_ENDED, 0, 0, 0, 0, 0, tile, null, null, null, null, true));
    }
}

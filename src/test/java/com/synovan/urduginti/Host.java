package com.synovan.urduginti;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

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
        long offset = RuntimeEnvironment.getApplication().getAssets().openFd(sound + ".mp3").getStartOffset();
        return player.isPlaying() && shadowOf(player).getDataSource().equals(DataSource.toDataSource(String.valueOf(offset)));
    }

    /** The resource a drawable was made from, or 0 for none. */
    static int resourceOf(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }
}

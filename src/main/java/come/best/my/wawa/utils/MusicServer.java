package come.best.my.wawa.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Room background music: one looping track at a time, started and stopped with the room's
 * "beijingmusic" setting.
 */
public class MusicServer {
    /**
     * The player is static, so the track keeps playing across screens until stop is called.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Plays the raw resource in a loop, replacing whatever was playing.
     */
    public static void play(Context context, int rawId) {
        // Stopping first means two tracks never overlap.
        stop(context);
        // The application context keeps the player from holding the calling activity. create
        // returns null when the resource cannot be played.
        mediaPlayer = MediaPlayer.create(context.getApplicationContext(), rawId);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public static void stop(Context context) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

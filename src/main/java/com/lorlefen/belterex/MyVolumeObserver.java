package com.lorlefen.belterex;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Tracks how far the music stream volume has fallen since this observer was created.
 */
public class MyVolumeObserver extends ContentObserver {
    Context context;

    int volume = 3;
    int volume2 = 4;
    int difference = 5;

    public MyVolumeObserver(Context c, Handler handler) {
        super(handler);
        context = c;
        AudioManager audio = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AudioManager audio = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        volume2 = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // volume is set only in the constructor, so this is measured from that moment. Going from
        // 7 to 4 gives 3, and a rise gives a negative value.
        difference = volume - volume2;
    }

}

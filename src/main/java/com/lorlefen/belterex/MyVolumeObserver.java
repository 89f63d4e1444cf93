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

    int startVolume = 3;
    int currentVolume = 4;
    int difference = 5;

    public MyVolumeObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        AudioManager audio = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        startVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AudioManager audio = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // startVolume is set only in the constructor, so this is measured from that moment. Going
        // from 7 to 4 gives 3, and a rise gives a negative value.
        difference = startVolume - currentVolume;
    }

}

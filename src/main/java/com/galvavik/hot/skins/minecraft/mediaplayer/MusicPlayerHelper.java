/*
 * Holds one shared MusicPlayer, releasing the previous one before building a replacement.
 */
package com.galvavik.hot.skins.minecraft.mediaplayer;

import android.content.Context;

public class MusicPlayerHelper {

    private static MusicPlayer musicPlayer;

    public static void initMusicPlayer(Context context) {
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = new MusicPlayer(context);
    }

    public static MusicPlayer getMusicPlayer() {
        return musicPlayer;
    }

    /**
     * Needs initMusicPlayer to have run first.
     */
    public static void stopMusicPlayer() {
        musicPlayer.stop();
    }
}

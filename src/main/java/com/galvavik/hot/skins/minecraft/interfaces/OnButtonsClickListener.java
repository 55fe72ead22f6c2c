/*
 * Playback commands; MusicPlayer implements them and its notification receiver calls them.
 */
package com.galvavik.hot.skins.minecraft.interfaces;

public interface OnButtonsClickListener {

    public void next();

    public void back();

    public void startPlay();

    public void stopPlay();

    public void pause();
}

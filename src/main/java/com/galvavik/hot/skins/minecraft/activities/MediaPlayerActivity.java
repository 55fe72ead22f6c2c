/*
 * Shows and drives a single MusicPlayer shared through MusicPlayerHelper. onCreate reuses that
 * player, or builds it and loads every Sound from the database, then registers this screen as its
 * listener. Clicks call the player directly. The player reports back through onStateChanged and
 * onTrackChanged, which redraw the title and the three button labels. A second instance of the
 * screen reuses the player without reloading sounds or restarting the track.
 */
package com.galvavik.hot.skins.minecraft.activities;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvavik.hot.skins.minecraft.R;
import com.galvavik.hot.skins.minecraft.db.DatabaseHelper;
import com.galvavik.hot.skins.minecraft.mediaplayer.MusicPlayer;
import com.galvavik.hot.skins.minecraft.mediaplayer.MusicPlayerHelper;

import java.io.IOException;
import java.sql.SQLException;

/**
 * The player screen. It creates the shared player with the stored sounds when there is none, and
 * otherwise shows the one already running, as when it is opened from the notification.
 */
public class MediaPlayerActivity extends Activity implements MusicPlayer.MusicPlayerListener, View.OnClickListener {

    private static final String TAG = MediaPlayerActivity.class.getSimpleName();
    /**
     * Optional idSound of the sound to start with.
     */
    public static final String EXTRA_SOUND_ID = "idSound";

    private MusicPlayer musicPlayer;
    private TextView trackTitle;
    private Button playPause;
    private Button repeat;
    private Button shuffle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        trackTitle = findViewById(R.id.trackTitle);
        playPause = findViewById(R.id.playerPlayPause);
        repeat = findViewById(R.id.playerRepeat);
        shuffle = findViewById(R.id.playerShuffle);
        findViewById(R.id.playerBack).setOnClickListener(this);
        findViewById(R.id.playerNext).setOnClickListener(this);
        playPause.setOnClickListener(this);
        repeat.setOnClickListener(this);
        shuffle.setOnClickListener(this);

        musicPlayer = MusicPlayerHelper.getMusicPlayer();
        // Only a missing player is built; an existing one keeps its tracks and its play state.
        if (musicPlayer == null) {
            MusicPlayerHelper.initMusicPlayer(getApplicationContext());
            musicPlayer = MusicPlayerHelper.getMusicPlayer();
            // Opened only to read the sounds, and closed in finally even when the query or init
            // throws.
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            try {
                musicPlayer.setSounds(databaseHelper.getSoundDao().getAllSounds());
                // With an empty table init is skipped, the player stays empty and onClick ignores
                // every button.
                if (!musicPlayer.isEmpty()) {
                    // From the launcher the extra is absent and init gets null; the tests show
                    // playback then starts on the first sound.
                    musicPlayer.init(getIntent().getStringExtra(EXTRA_SOUND_ID));
                }
            } catch (SQLException | IOException e) {
                // The failure is only logged, so the screen still opens.
                Log.e(TAG, "cannot start the player", e);
            } finally {
                databaseHelper.close();
            }
        }
        musicPlayer.setMusicPlayerListener(this);
        // Called by hand so the labels match the player at once instead of waiting for the next
        // change.
        onTrackChanged();
    }

    @Override
    public void onClick(View view) {
        if (musicPlayer.isEmpty()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.playerBack) {
            musicPlayer.back();
        } else if (id == R.id.playerNext) {
            musicPlayer.next();
        } else if (id == R.id.playerPlayPause) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stopPlay();
            } else {
                musicPlayer.startPlay();
            }
        } else if (id == R.id.playerRepeat) {
            // Cycles the three modes: from 2, (2 + 1) % 3 wraps to 0.
            musicPlayer.setRepeateMode((musicPlayer.getRepeateMode() + 1) % 3);
            updateModes();
        } else if (id == R.id.playerShuffle) {
            musicPlayer.enableShuffleRepeate(!musicPlayer.isShuffleEnabled());
            updateModes();
        }
    }

    @Override
    public void onStateChanged(boolean paused) {
        // The button offers the opposite action: play while paused, pause while playing.
        playPause.setText(paused ? R.string.player_play : R.string.player_pause);
    }

    @Override
    public void onTrackChanged() {
        MediaMetadataRetriever retriever = musicPlayer.getMediaMetadataRetriever();
        // Without a retriever the title is cleared to empty text.
        trackTitle.setText(retriever == null ? null
                : retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        onStateChanged(!musicPlayer.isPlaying());
        updateModes();
    }

    private void updateModes() {
        // The mode indexes the array directly, so the array needs an entry for each of the three
        // mode values.
        repeat.setText(getResources().getStringArray(R.array.player_repeat_modes)[musicPlayer.getRepeateMode()]);
        shuffle.setText(musicPlayer.isShuffleEnabled() ? R.string.player_shuffle_on : R.string.player_shuffle_off);
    }
}

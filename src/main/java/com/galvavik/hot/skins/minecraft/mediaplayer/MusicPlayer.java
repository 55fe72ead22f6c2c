/*
 * Plays a list of sound assets through a MediaPlayer subclass and shows the current track in an
 * ongoing notification with play, next, back and close buttons. init or loadTrack opens the
 * current asset, reads title, artist and cover with a MediaMetadataRetriever, prepares playback
 * and refreshes the notification layout; start then posts the notification. Button taps arrive as
 * broadcasts at SwitchButtonListener, which forwards them through a static OnButtonsClickListener
 * to this player's next, back, startPlay, stopPlay and pause. Track completion advances the index
 * according to the repeat mode and shuffle flag. The static started flag is shared by the player
 * and the receiver to decide whether the play button pauses or resumes.
 */
package com.galvavik.hot.skins.minecraft.mediaplayer;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.galvavik.hot.skins.minecraft.R;
import com.galvavik.hot.skins.minecraft.activities.MediaPlayerActivity;
import com.galvavik.hot.skins.minecraft.db.tables.items.Sound;
import com.galvavik.hot.skins.minecraft.interfaces.OnButtonsClickListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, OnButtonsClickListener {

    /**
     * Broadcast actions fired by the notification buttons; the constructor's filter listens for
     * all four, and the receiver maps them to play/pause toggle, next, back and close.
     */
    public static final String WIDGET_BUTTON = "com.galvavik.hot.skins.minecraft.WIDGET_BUTTON";
    public static final String WIDGET_BUTTON_NEXT = "com.galvavik.hot.skins.minecraft.WIDGET_BUTTON_NEXT";
    public static final String WIDGET_BUTTON_BACK = "com.galvavik.hot.skins.minecraft.WIDGET_BUTTON_BACK";
    public static final String WIDGET_BUTTON_CLOSE = "com.galvavik.hot.skins.minecraft.WIDGET_BUTTON_CLOSE";

    private final Context context;
    /**
     * Static, so it is shared by every instance and read by the receiver; true after start or
     * startPlay, false after stop, pause, stopPlay or reaching the end of the list without repeat.
     * loadTrack uses it to decide whether the newly loaded track should play.
     */
    private static boolean started = false;
    private MediaMetadataRetriever mmr;
    /**
     * Registered with the context in the constructor and unregistered in release, so each player
     * must be released to balance the registration.
     */
    private final SwitchButtonListener switchButtonListener = new SwitchButtonListener();
    private MusicPlayerListener musicPlayerListener;
    private List<Sound> sounds = new ArrayList<>();
    /**
     * Index into sounds of the track that init or loadTrack loads; next, back, completion and
     * selectSound move it.
     */
    private int currentSound = 0;
    private String track;
    private String artist;
    private String name;
    private NotificationManager mNotificationManager;

    /**
     * Expanded notification layout reused across tracks; cover, title, artist and play-button
     * image are updated on it in place, and on Jelly Bean and later it is attached as the
     * notification's big content view.
     */
    private RemoteViews view;
    private Notification musicNotification;
    /**
     * Opens MediaPlayerActivity with its parent stack when the notification body is tapped.
     */
    private PendingIntent resultPendingIntent;

    /**
     * Repeat modes for setRepeateMode; only SINGLE_TRACK_REPEATE turns on looping.
     */
    public static final int NO_REPEATE = 0;
    public static final int SINGLE_TRACK_REPEATE = 1;
    public static final int REPEATE_ALL = 2;

    private int repeateMode = NO_REPEATE;
    public boolean shuffleEnabled = false;
    private Random random = new Random();

    /**
     * Registers the button receiver, points the static click listener at this player and builds
     * the notification intent and layout; no track is loaded until init is called.
     */
    public MusicPlayer(final Context context) {
        this.context = context;
        mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sounds = new ArrayList<>();
        setLooping(false);
        setOnCompletionListener(this);
        switchButtonListener.setListener(this);
        IntentFilter buttonFilter = new IntentFilter(WIDGET_BUTTON);
        buttonFilter.addAction(WIDGET_BUTTON_NEXT);
        buttonFilter.addAction(WIDGET_BUTTON_BACK);
        buttonFilter.addAction(WIDGET_BUTTON_CLOSE);
        context.registerReceiver(switchButtonListener, buttonFilter);

        Intent resultIntent = new Intent(context, MediaPlayerActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MediaPlayerActivity.class);

        stackBuilder.addNextIntent(resultIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT means a later player reuses and updates the same
        // pending intent.
        resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        view = new RemoteViews(context.getPackageName(), R.layout.player_notification);

    }

    /**
     * Requires a non-empty sounds list and a set musicPlayerListener, since nextInt, get and the
     * listener call would otherwise throw.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // In single-track mode looping replays the track, so the index stays put.
        if (repeateMode == SINGLE_TRACK_REPEATE) {
            return;
        }

        // Shuffle picks any index, possibly the track that just finished, and ignores the repeat
        // mode.
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
            try {
                loadTrack();
                musicPlayerListener.onTrackChanged();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            switch (repeateMode) {
                case NO_REPEATE:
                    if (currentSound < (sounds.size() - 1)) {
                        currentSound++;
                        try {
                            loadTrack();
                            musicPlayerListener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // End of list without repeat: with 3 sounds and index 2, the index wraps
                        // to 0 and started is cleared first, so loadTrack loads the first track
                        // but does not start it and playback stops there.
                        currentSound = 0;
                        started = false;
                        try {
                            loadTrack();
                            musicPlayerListener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REPEATE_ALL:
                    if (currentSound < (sounds.size() - 1)) {
                        currentSound++;
                        try {
                            loadTrack();
                            musicPlayerListener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With repeat all, started is still true, so the first track loads and
                        // plays immediately.
                        currentSound = 0;
                        try {
                            loadTrack();
                            musicPlayerListener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * currentSound is not reset, so it keeps its position in the new list.
     */
    public void setSounds(List<Sound> sounds) {
        this.sounds = sounds;
    }

    public boolean isEmpty() {
        return (sounds.size() == 0);
    }

    /**
     * Takes the first match; an unknown id leaves currentSound unchanged.
     */
    private void selectSound(String id) {
        for (int i = 0; i < sounds.size(); i++) {
            if (sounds.get(i).getSoundId().equals(id)) {
                currentSound = i;
                break;
            }
        }
    }

    /**
     * Loads sounds.get(currentSound) into the player for every track switch after init. Metadata
     * is read first, then reset() returns the player to its idle state so setDataSource is
     * accepted, and prepare() runs synchronously before the track can start.
     */
    private void loadTrack() throws IOException {
        AssetFileDescriptor afd = context.getAssets().openFd(sounds.get(currentSound).getValue());
        // Only one retriever is kept; the previous one is released before a new one replaces it,
        // so a retriever obtained from getMediaMetadataRetriever goes stale on the next load.
        if (mmr != null) {
            mmr.release();
        }
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        track = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        reset();
        setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        // The descriptor can be closed once setDataSource has returned.
        afd.close();
        prepare();
        // reset() also turned looping off, so single track repeat is set again.
        setLooping(repeateMode == SINGLE_TRACK_REPEATE);
        setName();
        // Embedded cover art becomes the notification image; tracks without art fall back to a
        // default drawable.
        byte[] artBytes = mmr.getEmbeddedPicture();

        if (artBytes != null) {
            InputStream is = new ByteArrayInputStream(artBytes);
            Bitmap bm = BitmapFactory.decodeStream(is);
            view.setImageViewBitmap(R.id.notificationCover, bm);
        } else {
            view.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);

        }
        view.setTextViewText(R.id.notificationTitle, track);
        view.setTextViewText(R.id.notificationArtist, artist);
        // Resumes only if the player was playing before, so a switch while paused stays paused.
        if (started) {
            start();
        }
    }

    /**
     * Loads and immediately plays a track, selecting it by id when one is given; with a null or
     * empty id the current index is used. It does not call reset(), so it relies on the player
     * being idle, as right after construction. Volume is set to full on both channels.
     */
    public void init(String id) throws IOException {
        if (!TextUtils.isEmpty(id)) {
            selectSound(id);
        }
        AssetFileDescriptor afd = context.getAssets().openFd(sounds.get(currentSound).getValue());
        if (mmr != null) {
            mmr.release();
        }
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        track = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);

        byte[] artBytes = mmr.getEmbeddedPicture();
        if (artBytes != null) {
            InputStream is = new ByteArrayInputStream(artBytes);
            Bitmap bm = BitmapFactory.decodeStream(is);
            view.setImageViewBitmap(R.id.notificationCover, bm);
        } else {
            view.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);

        }
        view.setTextViewText(R.id.notificationTitle, track);
        view.setTextViewText(R.id.notificationArtist, artist);
        setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        prepare();
        setVolume(1, 1);
        setName();
        start();
    }

    /**
     * Returns the retriever of the currently loaded track, or null before the first load.
     */
    public MediaMetadataRetriever getMediaMetadataRetriever() {
        return mmr;
    }

    public void setMusicPlayerListener(MusicPlayerListener musicPlayerListener) {
        this.musicPlayerListener = musicPlayerListener;
    }

    /**
     * Replaces missing metadata in the fields themselves, so later reads also see the defaults;
     * artist null and track "Theme" give "Unknown artist - Theme".
     */
    public void setName() {
        if (TextUtils.isEmpty(artist)) {
            artist = "Unknown artist";
        }
        if (TextUtils.isEmpty(track)) {
            track = "Unknown track";
        }
        name = artist + " - " + track;
    }


    /**
     * onStateChanged receives true on pause and stopPlay and false on startPlay; onTrackChanged
     * follows next, back and automatic advance.
     */
    public interface MusicPlayerListener {

        void onStateChanged(boolean paused);

        void onTrackChanged();
    }

    /**
     * Any mode other than SINGLE_TRACK_REPEATE turns looping off.
     */
    public void setRepeateMode(int mode) {
        repeateMode = mode;
        switch (repeateMode) {
            case SINGLE_TRACK_REPEATE:
                setLooping(true);
                break;
            default:
                setLooping(false);
                break;
        }
    }

    /**
     * Only sets the flag; it takes effect on the next completion, next or back.
     */
    public void enableShuffleRepeate(boolean enabled) {
        shuffleEnabled = enabled;
    }

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public int getRepeateMode() {
        return repeateMode;

    }

    /**
     * Starts playback, posts the notification (a plain one before Jelly Bean, the button layout
     * from then on) and marks playback as started.
     */
    @Override
    public void start() {
        super.start();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            addNotification();
        } else {
            addNotification16();
        }
        started = true;
    }


    /**
     * Each button gets its own broadcast pending intent; they share request code 0 but differ by
     * action, so the system keeps them apart. Builds the notification that startPlay and stopPlay
     * later repost, and shows the pause image because playback has just started.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addNotification16() {
        Intent intent = new Intent(WIDGET_BUTTON);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        view.setOnClickPendingIntent(R.id.notificationPlay, pendingIntent);
        intent = new Intent(WIDGET_BUTTON_NEXT);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        view.setOnClickPendingIntent(R.id.notificationNext, pendingIntent);
        intent = new Intent(WIDGET_BUTTON_CLOSE);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        view.setOnClickPendingIntent(R.id.notificationClose, pendingIntent);
        intent = new Intent(WIDGET_BUTTON_BACK);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        view.setOnClickPendingIntent(R.id.notificationBack, pendingIntent);
        musicNotification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.player)
                .setContentTitle("Now playing:")
                .setTicker(name)
                .setContentText(name)
                .setContentIntent(resultPendingIntent)
                .setOngoing(true)
                .build();

        view.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
        musicNotification.bigContentView = view;
        // Notification id 0 is used everywhere, so each post replaces the previous one.
        mNotificationManager.notify(
                0,
                musicNotification
        );
    }

    /**
     * Pre-Jelly Bean variant with no button layout, only the text and the activity intent.
     */
    private void addNotification() {
        mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.player)
                .setContentTitle("Now playing:")
                .setContentText(name)
                .setOngoing(true);

        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(0, mBuilder.build());
    }

    /**
     * Also unregisters the button receiver and releases the metadata retriever.
     */
    @Override
    public void release() {
        context.unregisterReceiver(switchButtonListener);
        if (mmr != null) {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.release();
    }

    /**
     * Clears the notification, stops playback and shows the play image for the next time the
     * notification is posted.
     */
    @Override
    public void stop() {
        mNotificationManager.cancelAll();
        super.stop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        started = false;
    }

    /**
     * Handles the close button: removes the notification instead of updating it, pauses and
     * reports the paused state.
     */
    @Override
    public void pause() {
        mNotificationManager.cancelAll();
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        musicPlayerListener.onStateChanged(true);
        started = false;
    }

    /**
     * Moves to the next index, wrapping from last to 0, or to a random one when shuffle is on; the
     * new track plays only if the player was playing. With 3 sounds, index 2 goes to 0.
     */
    @Override
    public void next() {
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
        } else {

            if (currentSound < (sounds.size() - 1)) {
                currentSound++;
            } else {
                currentSound = 0;
            }
        }
        try {
            loadTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        musicPlayerListener.onTrackChanged();
    }

    /**
     * Mirror of next: index 0 wraps to the last one, so with 3 sounds it goes to 2.
     */
    @Override
    public void back() {
        if (shuffleEnabled) {
            currentSound = random.nextInt(sounds.size());
        } else {

            if (currentSound > 0) {
                currentSound--;
            } else {
                currentSound = sounds.size() - 1;
            }
        }
        try {
            loadTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        musicPlayerListener.onTrackChanged();
    }

    /**
     * Resume from the notification or UI: reposts the notification built by the last start() with
     * the pause image, so start must have run first on Jelly Bean and later.
     */
    @Override
    public void startPlay() {
        super.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
            mNotificationManager.notify(
                    0,
                    musicNotification
            );
        }
        musicPlayerListener.onStateChanged(false);
        started = true;
    }

    /**
     * Pauses while keeping the notification, swapping in the play image, whereas pause removes it.
     */
    @Override
    public void stopPlay() {
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
            mNotificationManager.notify(
                    0,
                    musicNotification
            );
        }

        musicPlayerListener.onStateChanged(true);
        started = false;
    }

    /**
     * The click target is static, so it is shared by all receiver instances and points at the most
     * recently constructed player.
     */
    public static class SwitchButtonListener extends BroadcastReceiver {
        private static OnButtonsClickListener clickListener;

        private static void setListener(OnButtonsClickListener clickListener) {
            SwitchButtonListener.clickListener = clickListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The play button toggles on the shared started flag: playing goes to stopPlay,
            // otherwise startPlay.
            if (intent.getAction().equals(WIDGET_BUTTON)) {
                if (started) {
                    if (clickListener != null) {
                        clickListener.stopPlay();
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.startPlay();
                    }
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_NEXT)) {
                if (clickListener != null) {
                    clickListener.next();
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_BACK)) {
                if (clickListener != null) {
                    clickListener.back();
                }
            } else if (intent.getAction().equals(WIDGET_BUTTON_CLOSE)) {
                if (clickListener != null) {
                    clickListener.pause();
                }
            }
            Log.d("BUTTON_INTENT", intent.getAction());
        }
    }

}

/*
 * Runs MediaPlayerActivity under Robolectric against a real database and the shared MusicPlayer.
 * It checks the buttons, the notification and its broadcast buttons, the end-of-track rules and
 * cleanup. setUp clears the static player and wires Robolectric's media shadows, so each asset
 * opened by file descriptor resolves to a key with a known title and duration. Each test inserts
 * its sounds before launching, because onCreate reads the table only when it builds a new player.
 */
package com.galvavik.hot.skins.minecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.TextView;

import com.galvavik.hot.skins.minecraft.R;
import com.galvavik.hot.skins.minecraft.db.DatabaseHelper;
import com.galvavik.hot.skins.minecraft.mediaplayer.MusicPlayer;
import com.galvavik.hot.skins.minecraft.mediaplayer.MusicPlayerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

    private Context context;
    /**
     * Every descriptor the player hands to a data source, kept so a test can check afterwards that
     * all of them were closed.
     */
    private final List<FileDescriptor> assetDescriptors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The shared player outlives a test in this class loader: start each test without one.
        Field shared = MusicPlayerHelper.class.getDeclaredField("musicPlayer");
        shared.setAccessible(true);
        shared.set(null, null);

        // The player opens assets by file descriptor, which the shadow cannot key on. This turns
        // each descriptor into "asset@" plus its offset and records it.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            assetDescriptors.add(fd);
            return "asset@" + offset;
        });
        // Every data source reports 1000 ms of media and no preparation delay, so preparing
        // finishes at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        addTitle("sounds/one.ogg", "One");
        addTitle("sounds/two.ogg", "Two");
    }

    private void addTitle(String asset, String title) throws Exception {
        // The asset's start offset inside the package equals the offset the transform receives, so
        // the title is stored under the same key the player will look up.
        long offset = context.getAssets().openFd(asset).getStartOffset();
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("asset@" + offset),
                MediaMetadataRetriever.METADATA_KEY_TITLE, title);
    }

    private void addSounds() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(context);
        // One statement inserts both rows, giving ids 1 and 2; the tests expect the player to
        // order them One, then Two.
        helper.getSoundDao().executeRaw("INSERT INTO sound (idSound, value) VALUES (?, ?), (?, ?)",
                "one", "sounds/one.ogg", "two", "sounds/two.ogg");
        helper.close();
    }

    private MediaPlayerActivity launch(Intent intent) {
        // setup() creates, starts and resumes the activity, so by the time this returns onCreate
        // has already built and started the player.
        return Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
    }

    private MediaPlayerActivity launchFromLauncher() {
        // The launcher intent carries no sound-id extra, so init gets null.
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static String text(MediaPlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(MediaPlayerActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void broadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action));
        // Idles the main looper so the receiver has run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    @Test
    public void launcherStartsFirstSoundAndButtonsDriveThePlayer() throws Exception {
        addSounds();
        MediaPlayerActivity activity = launchFromLauncher();
        MusicPlayer player = MusicPlayerHelper.getMusicPlayer();

        assertEquals("One", text(activity, R.id.trackTitle));
        assertTrue(player.isPlaying());
        assertEquals("Pause", text(activity, R.id.playerPlayPause));

        click(activity, R.id.playerNext);
        assertEquals("Two", text(activity, R.id.trackTitle));
        // Next from the last track wraps to the first.
        click(activity, R.id.playerNext);
        assertEquals("One", text(activity, R.id.trackTitle));
        // Back from the first track wraps to the last.
        click(activity, R.id.playerBack);
        assertEquals("Two", text(activity, R.id.trackTitle));
        assertTrue(player.isPlaying());

        click(activity, R.id.playerPlayPause);
        assertFalse(player.isPlaying());
        assertEquals("Play", text(activity, R.id.playerPlayPause));
        click(activity, R.id.playerPlayPause);
        assertTrue(player.isPlaying());

        // Three clicks step the mode from off through single-track and all, then back to off;
        // single-track repeat also turns on looping.
        click(activity, R.id.playerRepeat);
        assertEquals(MusicPlayer.SINGLE_TRACK_REPEATE, player.getRepeateMode());
        assertTrue(player.isLooping());
        click(activity, R.id.playerRepeat);
        assertEquals(MusicPlayer.REPEATE_ALL, player.getRepeateMode());
        click(activity, R.id.playerRepeat);
        assertEquals(MusicPlayer.NO_REPEATE, player.getRepeateMode());
        assertEquals("Repeat: off", text(activity, R.id.playerRepeat));

        click(activity, R.id.playerShuffle);
        assertTrue(player.isShuffleEnabled());
        assertEquals("Shuffle: on", text(activity, R.id.playerShuffle));
    }

    @Test
    public void loadedTracksCloseTheirAssetDescriptors() throws Exception {
        addSounds();
        MediaPlayerActivity activity = launchFromLauncher();
        click(activity, R.id.playerNext);

        assertEquals("Two", text(activity, R.id.trackTitle));
        // Keeps the loop below from passing with nothing to check: at least one asset must have
        // gone through the transform.
        assertFalse(assetDescriptors.isEmpty());
        for (FileDescriptor fd : assetDescriptors) {
            // A descriptor still valid here means the player left an asset open after loading it.
            assertFalse(fd.valid());
        }
    }

    @Test
    public void soundIdInTheIntentPicksTheFirstTrack() throws Exception {
        addSounds();
        // The extra names the second sound, so playback starts on Two rather than on the first
        // row.
        MediaPlayerActivity activity = launch(new Intent(context, MediaPlayerActivity.class)
                .putExtra(MediaPlayerActivity.EXTRA_SOUND_ID, "two"));

        assertEquals("Two", text(activity, R.id.trackTitle));
    }

    @Test
    public void withoutSoundsTheScreenOpensAndNothingPlays() {
        // No sounds were inserted, so init is skipped and the player stays empty.
        MediaPlayerActivity activity = launchFromLauncher();
        MusicPlayer player = MusicPlayerHelper.getMusicPlayer();

        // Both clicks stop at the empty check in onClick and change nothing.
        click(activity, R.id.playerNext);
        click(activity, R.id.playerPlayPause);

        assertTrue(player.isEmpty());
        assertFalse(player.isPlaying());
        // Nothing was loaded, so the title is empty and no notification was posted.
        assertEquals("", text(activity, R.id.trackTitle));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void notificationButtonsReachThePlayerAndItsTapReopensTheRunningScreen() throws Exception {
        addSounds();
        MediaPlayerActivity activity = launchFromLauncher();
        MusicPlayer player = MusicPlayerHelper.getMusicPlayer();

        // Launching alone posts an ongoing notification whose text pairs an artist fallback with
        // the track title.
        Notification notification = notifications().get(0);
        assertEquals("Unknown artist - One",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Each broadcast reaches the receiver the player registered, and the activity sees the
        // change through its listener.
        broadcast(context, MusicPlayer.WIDGET_BUTTON_NEXT);
        assertEquals("Two", text(activity, R.id.trackTitle));
        broadcast(context, MusicPlayer.WIDGET_BUTTON_BACK);
        assertEquals("One", text(activity, R.id.trackTitle));
        broadcast(context, MusicPlayer.WIDGET_BUTTON);
        assertFalse(player.isPlaying());
        broadcast(context, MusicPlayer.WIDGET_BUTTON);
        assertTrue(player.isPlaying());

        PendingIntent tap = notifications().get(0).contentIntent;
        // Takes the intent a tap would send and launches it as a second screen.
        Intent reopen = shadowOf(tap).getSavedIntent();
        assertEquals(MediaPlayerActivity.class.getName(), reopen.getComponent().getClassName());
        MediaPlayerActivity reopened = launch(reopen);
        // The second screen found the existing player, so nothing was reloaded and playback went
        // on at One.
        assertSame(player, MusicPlayerHelper.getMusicPlayer());
        assertTrue(player.isPlaying());
        assertEquals("One", text(reopened, R.id.trackTitle));

        // Close stops playback and removes the notification, and the newest screen still shows the
        // paused state.
        broadcast(context, MusicPlayer.WIDGET_BUTTON_CLOSE);
        assertFalse(player.isPlaying());
        assertTrue(notifications().isEmpty());
        assertEquals("Play", text(reopened, R.id.playerPlayPause));
    }

    @Test
    public void endOfTrackFollowsTheRepeatMode() throws Exception {
        addSounds();
        MediaPlayerActivity activity = launchFromLauncher();
        MusicPlayer player = MusicPlayerHelper.getMusicPlayer();

        // Calls the completion callback directly to stand for a track ending. In the starting
        // mode, One advances to Two and keeps playing; ending the last track wraps to One and
        // stops.
        player.onCompletion(player);
        assertEquals("Two", text(activity, R.id.trackTitle));
        assertTrue(player.isPlaying());
        player.onCompletion(player);
        assertEquals("One", text(activity, R.id.trackTitle));
        assertFalse(player.isPlaying());

        player.startPlay();
        // Single-track repeat keeps the same track after it completes.
        player.setRepeateMode(MusicPlayer.SINGLE_TRACK_REPEATE);
        player.onCompletion(player);
        assertEquals("One", text(activity, R.id.trackTitle));

        player.setRepeateMode(MusicPlayer.REPEATE_ALL);
        // Repeat-all goes from One to Two and back to One, and keeps playing across the wrap.
        player.onCompletion(player);
        player.onCompletion(player);
        assertEquals("One", text(activity, R.id.trackTitle));
        assertTrue(player.isPlaying());

        player.enableShuffleRepeate(true);
        player.onCompletion(player);
        // Shuffle may pick either track, so only the set of possible titles is checked.
        assertTrue(text(activity, R.id.trackTitle).matches("One|Two"));
        assertTrue(player.isPlaying());
    }

    @Test
    public void rebuildingTheSharedPlayerLeavesOneButtonReceiver() {
        // Building the player a second time must unregister the first player's receiver, so only
        // one stays registered.
        MusicPlayerHelper.initMusicPlayer(context);
        MusicPlayerHelper.initMusicPlayer(context);

        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void stopMusicPlayerStopsTheSharedPlayerAndRemovesTheNotification() throws Exception {
        addSounds();
        launchFromLauncher();
        assertFalse(notifications().isEmpty());

        // Stopping through the helper pauses the shared player and cancels its notification, and
        // getMusicPlayer still returns that player.
        MusicPlayerHelper.stopMusicPlayer();

        assertFalse(MusicPlayerHelper.getMusicPlayer().isPlaying());
        assertTrue(notifications().isEmpty());
    }
}

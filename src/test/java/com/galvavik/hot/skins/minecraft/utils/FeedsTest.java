package com.galvavik.hot.skins.minecraft.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galvavik.hot.skins.minecraft.interfaces.IAsyncTask;
import com.galvavik.hot.skins.minecraft.models.rss.RSSEntry;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.TimeUnit;

/**
 * games.example resolves to this machine through src/test/hosts; the server below answers for it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    /**
     * Two items, so the order of entries can be checked; the &amp; entity checks that descriptions
     * come back unescaped as "One & only".
     */
    private static final String RSS = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>News</title>"
            + "<item><title>First</title><link>http://games.example/1</link><description>One &amp; only</description></item>"
            + "<item><title>Second</title><link>http://games.example/2</link><description>Two</description></item>"
            + "</channel></rss>";

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Counted down on every 404, so a test can wait until the server has actually turned a fetch
     * away.
     */
    private final CountDownLatch failedFetch = new CountDownLatch(1);
    /**
     * Volatile because the test thread writes it and the server thread reads it; setting it to
     * null makes the JSON path answer 404.
     */
    private volatile String minecraftFeed = "{\"games\":[]}";
    /**
     * Counts every request to the JSON path, including one held below, so a test can see how many
     * fetches reached the server.
     */
    private final AtomicInteger minecraftFetches = new AtomicInteger();
    /**
     * firstFetchHeld tells the test that the first JSON fetch is parked on the server;
     * releaseFirstFetch lets it continue; holdFirstFetch switches this on for one test only.
     */
    private final CountDownLatch firstFetchHeld = new CountDownLatch(1);
    private final CountDownLatch releaseFirstFetch = new CountDownLatch(1);
    private volatile boolean holdFirstFetch;

    @Before
    public void setUp() throws Exception {
        // Binding needs port 80 free and allowed on the test machine; a backlog of 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The counter moves only on JSON requests; only the first one, and only when holding
            // is on, waits here, so later fetches pass straight through.
            if (path.equals("/cb2/minecraft.json") && minecraftFetches.incrementAndGet() == 1 && holdFirstFetch) {
                firstFetchHeld.countDown();
                try {
                    // Capped at 10 seconds so a test that never releases cannot stall the server
                    // thread for good.
                    releaseFirstFetch.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // Any other path maps to null and gets a 404; "/broken.xml" is XML cut off
            // mid-element.
            String body = path.equals("/rss.xml") ? RSS
                    : path.equals("/broken.xml") ? "<rss><item>"
                    : path.equals("/cb2/minecraft.json") ? minecraftFeed : null;
            if (body == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
                failedFetch.countDown();
            } else {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Records which of the two outcomes the task reported; entries stays null when onLoadFinished
     * never ran.
     */
    private static class Callback implements IAsyncTask {
        List<RSSEntry> entries;
        boolean connectionFailed;

        @Override
        public void onLoadFinished(List<RSSEntry> rssEntries) {
            entries = rssEntries;
        }

        @Override
        public void onConnectionInternet() {
            connectionFailed = true;
        }
    }

    private Callback loadRss(String url) throws Exception {
        Callback callback = new Callback();
        RssAsyncTask task = new RssAsyncTask(url, callback, context);
        task.execute();
        task.get(10, TimeUnit.SECONDS);
        // task.get only waits for the background work; the callback is posted to the main looper
        // and runs only once that looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        return callback;
    }

    @Test
    public void rssItemsReachOnLoadFinishedInOrder() throws Exception {
        Callback callback = loadRss("http://games.example/rss.xml");

        assertEquals(2, callback.entries.size());
        RSSEntry first = callback.entries.get(0);
        assertEquals("First", first.getTitle());
        assertEquals("http://games.example/1", first.getLink());
        assertEquals("One & only", first.getDescription());
        assertEquals("Second", callback.entries.get(1).getTitle());
    }

    @Test
    public void unreachableUnreadableOrMalformedFeedsCallOnConnectionInternet() throws Exception {
        // A 404, a truncated document and a string that is not a URL must each call
        // onConnectionInternet and never onLoadFinished.
        for (String url : new String[] {"http://games.example/missing.xml", "http://games.example/broken.xml", "not a url"}) {
            Callback callback = loadRss(url);
            assertTrue(url, callback.connectionFailed);
            assertNull(url, callback.entries);
        }
    }

    @Test
    public void requestTaskFetchesTheSubAppFeedAndKeepsItWhenAFetchFails() throws Exception {
        // Cleared first so that a value left by an earlier run cannot end the wait below at once.
        RequestTask.result = null;
        new RequestTask(context).execute();
        long deadline = System.currentTimeMillis() + 10000;
        while (RequestTask.result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("{\"games\":[]}", RequestTask.result);

        // With the feed null the server answers 404, which the next fetch must not turn into a new
        // result.
        minecraftFeed = null;
        new RequestTask(context).execute();
        assertTrue(failedFetch.await(10, TimeUnit.SECONDS));
        // Gives the task time after the 404 to overwrite the result if it were going to, before
        // the check.
        Thread.sleep(200);
        assertEquals("{\"games\":[]}", RequestTask.result);
    }

    @Test
    public void aReloadRequestedDuringALoadStillRuns() throws Exception {
        holdFirstFetch = true;
        RequestTask task = new RequestTask(context);
        task.execute();
        assertTrue(firstFetchHeld.await(10, TimeUnit.SECONDS));
        // Called on the same instance while the first fetch is still held on the server, so this
        // checks that the second request is not dropped.
        task.execute();
        releaseFirstFetch.countDown();

        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to 5 seconds; after release the first fetch finishes and the second must
        // still reach the server.
        while (minecraftFetches.get() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(2, minecraftFetches.get());
    }
}

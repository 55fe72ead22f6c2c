/*
 * Downloads a JSON or app-wall feed, chosen by the sub_app integer resource, on one background
 * thread and stores the response text in the static result field. execute() submits the shared
 * Runnable, which calls load(). load() sets isStarted while it runs and clears it at the end, and
 * execute() cancels any run still marked as started before submitting again. Callers read
 * RequestTask.result after load() finishes; a failed request leaves the previous value in place.
 */
package com.galvavik.hot.skins.minecraft.utils;

import android.content.Context;
import android.net.Uri;

import com.inappertising.ads.utils.Close;
import com.inappertising.ads.utils.StreamUtils;
import com.galvavik.hot.skins.minecraft.R;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class RequestTask {
    private final Runnable longRunningTask;
    /**
     * True from the start of load() until it returns, whether it succeeded or failed; execute()
     * uses it to decide whether to cancel the previous submission.
     */
    private boolean isStarted = false;
    private final ExecutorService threadPoolExecutor;
    private Future longRunningTaskFuture;
    private final Context context;
    public static String result;

    public RequestTask(Context context) {
        this.context = context;
        // One worker thread means submissions run one after another, in the order they were
        // submitted.
        threadPoolExecutor = Executors.newSingleThreadExecutor();
        longRunningTask = new Runnable() {
            @Override
            public void run() {
                load();
            }
        };
	    }

    public void cancel() {
        // Passing true interrupts the worker thread if load() is running at that moment.
        longRunningTaskFuture.cancel(true);
        isStarted = false;
    }

    public void execute() {
        if (isStarted) {
            cancel();
        }
        // Each call submits the same Runnable again and keeps only the newest Future, which
        // cancel() acts on.
        longRunningTaskFuture = threadPoolExecutor.submit(longRunningTask);
    }

    protected void load() {
        isStarted = true;
        InputStream is = null;
        Uri.Builder builder;
        // The sub_app resource selects which feed this build loads
        switch (context.getResources().getInteger(R.integer.sub_app)) {
            case 1:
                builder = Uri.parse("http://games.example/cb2/minecraft.json").buildUpon();
                break;
            case 2:
                builder = Uri.parse("http://games.example/cb2/gta.json").buildUpon();
                break;
            default:
                // Any sub_app value other than 1 or 2 lands here, so a value of 0 gives the
                // app-wall endpoint with the query string type=app&incent=false.
                builder =  Uri.parse("http://appwall.example:1628/appwall").buildUpon();
            	builder.appendQueryParameter("type", "app");
                builder.appendQueryParameter("incent", "false");
        }
        try {
            is = new URL(builder.build().toString()).openStream();

            // On any exception the stack trace is printed and this assignment is skipped, so
            // result keeps whatever the last successful load stored.
            result = StreamUtils.streamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Close.safeClose(is);
        }
        // Reached after success and after failure alike, because the catch block swallows every
        // exception.
        isStarted = false;
    }
}

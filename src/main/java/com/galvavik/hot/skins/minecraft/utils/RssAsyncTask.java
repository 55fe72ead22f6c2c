/*
 * Fetches an RSS feed from a URL string on the AsyncTask background thread, parses it with
 * RSSParser into RSSEntry items, and reports to an IAsyncTask callback on the UI thread.
 * doInBackground records any failure in a field instead of throwing. onPostExecute reads that
 * field to choose between onLoadFinished(list) and onConnectionInternet().
 */
package com.galvavik.hot.skins.minecraft.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.galvavik.hot.skins.minecraft.interfaces.IAsyncTask;
import com.galvavik.hot.skins.minecraft.models.rss.RSSEntry;
import com.inappertising.ads.utils.Close;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.xml.sax.InputSource;

public class RssAsyncTask extends AsyncTask<Void,Void,List<RSSEntry>>{
    private RSSParser parser;
    private URL url;
    private String urlStr;
    private IAsyncTask asyncTask;
    /**
     * Written only in doInBackground and read in onPostExecute; non-null means the URL, the
     * connection or the parse failed.
     */
    private Exception exception = null;
    private Context context;

    public RssAsyncTask()
    {

    }
    
    public RssAsyncTask(String url, IAsyncTask asyncTask, Context context)
    {
        urlStr = url;
        this.asyncTask = asyncTask;
        this.context = context;
    }
    
     @Override
     protected List<RSSEntry> doInBackground(Void... params) {
         List<RSSEntry> list = null;
         InputStream is = null;
         try
         {
             parser = new RSSParser();
             url = new URL(urlStr);
             is = url.openStream();
             list = parser.parse(new InputSource(is));
         }
         catch (Exception e)
         {
             // A bad URL, a network error or a parse error all end up here; list stays null, and
             // the stream is still closed in finally.
             exception = e;
         }
         finally
         {
             Close.safeClose(is);
         }
         return list;
     }

     @Override
     protected void onPostExecute(List<RSSEntry> list) {
    	 if(exception == null)
    	 {
    		 asyncTask.onLoadFinished(list);
    	 }
    	 else
    	 {
    		 // Reached for any stored exception; the callback receives no list or error details.
    		 asyncTask.onConnectionInternet();
    	 }
     }
}

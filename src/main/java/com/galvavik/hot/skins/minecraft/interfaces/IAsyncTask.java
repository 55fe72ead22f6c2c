/*
 * Callback reporting loaded RSS entries, plus a separate argument-less connection notification.
 */
package com.galvavik.hot.skins.minecraft.interfaces;

import com.galvavik.hot.skins.minecraft.models.rss.RSSEntry;

import java.util.List;

public interface IAsyncTask {

    public void onLoadFinished(List<RSSEntry> rssEntries);

    public void onConnectionInternet();
}

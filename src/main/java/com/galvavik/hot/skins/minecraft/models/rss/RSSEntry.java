/*
 * Holds one feed item as three strings that are set once in the constructor and never change. Any
 * of them is null when the parser found no element of that name in the item.
 */
package com.galvavik.hot.skins.minecraft.models.rss;

/**
 * One item of an RSS feed: its title, link and description.
 */
public class RSSEntry {
    private final String title;
    private final String link;
    private final String description;

    public RSSEntry(String title, String link, String description) {
        this.title = title;
        this.link = link;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }
}

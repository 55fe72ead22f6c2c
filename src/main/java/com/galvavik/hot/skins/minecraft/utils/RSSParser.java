/*
 * Parses a whole RSS document into memory with the platform DOM parser. Each item element becomes
 * an RSSEntry of its title, link and description texts, in document order.
 */
package com.galvavik.hot.skins.minecraft.utils;

import com.galvavik.hot.skins.minecraft.models.rss.RSSEntry;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the item elements of an RSS feed, in document order, into RSSEntry objects.
 */
public class RSSParser {

    /**
     * Any parse or read error propagates to the caller, and no partial list is returned.
     */
    public List<RSSEntry> parse(InputSource source) throws Exception {
        // Matches item elements at any depth in the document.
        NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source)
                .getElementsByTagName("item");
        List<RSSEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            entries.add(new RSSEntry(text(item, "title"), text(item, "link"), text(item, "description")));
        }
        return entries;
    }

    /**
     * The trimmed text of the item's first child element of that name, or null when it has none.
     */
    private static String text(Element item, String name) {
        NodeList nodes = item.getElementsByTagName(name);
        // getElementsByTagName searches all descendants, so the first match in document order
        // wins. An element with no text gives an empty string, not null.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}

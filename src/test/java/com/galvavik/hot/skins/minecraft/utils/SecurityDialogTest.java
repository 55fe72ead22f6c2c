/*
 * Tests the privacy-policy link that SecurityDialog builds over a WebActivity. The link text must
 * be exactly "Privacy Policy" with one underline spanning all of it. A click must start
 * WebActivity with type "private". That page must then load HTML naming the expected company and
 * not the placeholder name.
 */
package com.galvavik.hot.skins.minecraft.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvavik.hot.skins.minecraft.R;
import com.galvavik.hot.skins.minecraft.activities.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityDialogTest {

    /**
     * Takes the first child of the content frame to be WebActivity's WebView; the cast fails if
     * the layout puts something else there.
     */
    private static WebView webViewOf(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void underlinedLinkOpensThePolicyWithTheAppName() {
        Activity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        // Started without an intent, the activity loads no HTML, so a later load can only come
        // from the policy intent.
        assertNull(shadowOf(webViewOf(activity)).getLastLoadDataWithBaseURL());

        TextView link = SecurityDialog.getView(activity).findViewById(R.id.privacy_policy_text);
        Spanned text = (Spanned) link.getText();
        assertEquals("Privacy Policy", text.toString());
        UnderlineSpan[] underlines = text.getSpans(0, text.length(), UnderlineSpan.class);
        assertEquals(1, underlines.length);
        // The span length must equal the text length, so the underline covers every character.
        assertEquals(text.length(), text.getSpanEnd(underlines[0]) - text.getSpanStart(underlines[0]));

        link.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("private", started.getStringExtra("type"));

        // Builds a fresh WebActivity from the captured intent, just as the system would start it.
        Activity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        String html = shadowOf(webViewOf(page)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Skins Holdings, Inc."));
        assertFalse(html.contains("ExampleCo"));
    }
}

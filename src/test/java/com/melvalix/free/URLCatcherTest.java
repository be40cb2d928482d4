/*
 * Runs the shared and news-screen checks on URLCatcher, the screen that receives browsable web
 * links. It starts with a link whose port and query must survive intact as its home page. It adds
 * checks that http and https links resolve to it, and that a start with no link or an ftp link
 * loads nothing while the site bar keeps working. It also checks how its link handler splits watch
 * links, YouTube, media files and plain pages.
 */
package com.melvalix.free;

import static com.melvalix.free.Screen.started;
import static com.melvalix.free.Screen.tap;
import static com.melvalix.free.Screen.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class URLCatcherTest extends NewsScreensTest<URLCatcher> {

    static Intent link(String address) {
        // Adds the BROWSABLE category that links from other apps carry, so the resolution and
        // starts below match a tapped link.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(address)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Override
    ActivityController<URLCatcher> start() {
        return Robolectric.buildActivity(URLCatcher.class, link("http://www.example.com:8080/story?id=7")).setup();
    }

    @Override
    String home() {
        // The same string as the start link: the address must load unchanged, port and query
        // included.
        return "http://www.example.com:8080/story?id=7";
    }

    @Override
    String title() {
        return "News";
    }

    @Test
    public void webLinksFromOtherAppsComeHere() {
        for (String address : new String[] {"http://example.com/a", "https://example.com/b"}) {
            // The package manager resolves against the declared intent filters, so both schemes
            // must lead to URLCatcher.
            ResolveInfo handler = screen.getPackageManager().resolveActivity(link(address), 0);
            assertEquals(URLCatcher.class.getName(), handler.activityInfo.name);
        }
    }

    @Test
    public void noLinkOrANonWebLinkLoadsNothingAndTheScreenStillWorks() {
        // An empty intent and an ftp link must both load nothing. GOTOURL then has no page and
        // starts nothing, while site buttons still load.
        Intent[] starts = {new Intent(), link("ftp://example.com/file")};
        for (Intent start : starts) {
            URLCatcher catcher = Robolectric.buildActivity(URLCatcher.class, start).setup().get();
            assertNull(web(catcher).getLastLoadedUrl());
            tap(catcher, R.id.GOTOURL);
            assertNull(started(catcher));
            tap(catcher, R.id.TPWW);
            assertEquals("http://www.tpww.net", web(catcher).getLastLoadedUrl());
        }
    }

    @Test
    public void watchLinksGoToThePlayerOthersOutsideOrInPlace() {
        WebViewClient client = web(screen).getWebViewClient();
        // A watch path on another host goes to VideoPlayer, while a YouTube watch link goes to an
        // outside app by its address.
        client.shouldOverrideUrlLoading(view, "http://m.example.com/watch?v=2");
        Intent player = started(screen);
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://m.example.com/watch?v=2", player.getStringExtra("player"));
        client.shouldOverrideUrlLoading(view, "http://www.youtube.com/watch?v=1");
        assertEquals(Uri.parse("http://www.youtube.com/watch?v=1"), started(screen).getData());
        // Here an .mp4 file goes out typed by its extension instead of to the player.
        client.shouldOverrideUrlLoading(view, "http://example.com/clip.mp4");
        assertEquals("video/mp4", started(screen).getType());
        client.shouldOverrideUrlLoading(view, "http://example.com/more");
        assertNull(started(screen));
        assertEquals("http://example.com/more", web(screen).getLastLoadedUrl());
    }
}

/*
 * Runs the shared browser-screen checks on the Brands screen. It supplies the Brands home page and
 * title, its five site buttons with their addresses and toast words, and News as the other screen.
 * It adds two Brands-only checks: the WWE button starts the intro sound, and the page's link
 * handler sends video sites, map sites and known media files out to other apps while plain links
 * load in place.
 */
package com.melvalix.free;

import static com.melvalix.free.Screen.started;
import static com.melvalix.free.Screen.tap;
import static com.melvalix.free.Screen.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.WebViewClient;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class BrandsActivityTest extends BrowserTest<BrandsActivity> {

    /**
     * Holds the shadow of each MediaPlayer created during a test, filled by the create listener
     * set in knowTheIntro.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** A device knows the intro's length; Robolectric is told it here. */
    @Before
    public void knowTheIntro() {
        DataSource intro = DataSource.toDataSource("android.resource://com.melvalix.free/" + R.raw.wwe_intro);
        // 500 is the duration in milliseconds and 0 the preparation delay, so the player is ready
        // at once.
        ShadowMediaPlayer.addMediaInfo(intro, new ShadowMediaPlayer.MediaInfo(500, 0));
        // Lets the WWE test count the players the screen created and read their state.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
    }

    @Override
    ActivityController<BrandsActivity> start() {
        return Robolectric.buildActivity(BrandsActivity.class).setup();
    }

    @Override
    String home() {
        return "http://www.wwe.com";
    }

    @Override
    String title() {
        return "Brands";
    }

    @Override
    int[] siteButtons() {
        // Order matters: siteButtons()[i], sites()[i] and toasts()[i] belong together, because the
        // shared tests read the three arrays by the same index.
        return new int[] {R.id.WWE, R.id.TNA, R.id.ROH, R.id.DRAGONGATE, R.id.NWA};
    }

    @Override
    String[] sites() {
        return new String[] {"http://www.wwe.com", "http://impactwrestling.com", "http://www.rohwrestling.com",
                "http://www.dgusa.tv", "http://www.nwawrestling.org"};
    }

    @Override
    String[] toasts() {
        return new String[] {"WWE", "TNA IMPACT", "ROH", "DragonGate", "NWA Wrestling"};
    }

    @Override
    String other() {
        return "News";
    }

    @Override
    Class<?> otherScreen() {
        return NewsActivity.class;
    }

    @Test
    public void wweButtonPlaysTheIntro() {
        tap(screen, R.id.WWE);
        // Exactly one player must exist after the tap, and it must have reached STARTED.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void videoAndMapSitesGoOutsideMediaByTypeTheRestInPlace() {
        WebViewClient client = web(screen).getWebViewClient();
        String[] outside = {"http://www.youtube.com/watch?v=1", "http://www.wwe.com/videos/raw",
                "http://www.dailymotion.com/v/2", "http://maps.google.com/?q=arena"};
        for (String link : outside) {
            // The return value is not checked here, only the intent started for each outside link.
            client.shouldOverrideUrlLoading(view, link);
            assertEquals(Uri.parse(link), started(screen).getData());
        }
        // media[i] pairs with types[i]. For example, a link ending in .3gp must start an intent
        // typed video/3gpp.
        String[] media = {".mp4", ".3gp", ".mpeg", ".mp3", ".wav", ".aac", ".ogg", ".amr", ".zip"};
        String[] types = {"video/mp4", "video/3gpp", "video/mpeg", "audio/mp3", "audio/wav", "audio/x-aac",
                "audio/x-ogg", "audio/AMR", "application/zip"};
        for (int i = 0; i < media.length; i++) {
            client.shouldOverrideUrlLoading(view, "http://example.com/file" + media[i]);
            assertEquals(types[i], started(screen).getType());
        }
        client.shouldOverrideUrlLoading(view, "http://example.com/roster");
        // A plain page starts nothing and loads in the WebView itself.
        assertNull(started(screen));
        assertEquals("http://example.com/roster", web(screen).getLastLoadedUrl());
    }
}

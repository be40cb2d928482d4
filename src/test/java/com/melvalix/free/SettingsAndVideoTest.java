/*
 * Checks two plain screens. Settings must show the app name and version as the first two views of
 * its layout. The intent NewsActivity starts for an .mp4 link, handed to VideoPlayer, must make
 * the player load that address and start it.
 */
package com.melvalix.free;

import static com.melvalix.free.Screen.content;
import static com.melvalix.free.Screen.started;
import static com.melvalix.free.Screen.web;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndVideoTest {

    @Test
    public void settingsShowTheNameAndVersion() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Wrestling News", ((TextView) content(settings).getChildAt(0)).getText().toString());
        assertEquals("Version 1.0", ((TextView) content(settings).getChildAt(1)).getText().toString());
    }

    @Test
    public void aVideoLinkTappedOnNewsPlaysInThePlayer() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        WebView page = news.findViewById(R.id.myWebView);
        web(news).getWebViewClient().shouldOverrideUrlLoading(page, "http://example.com/match.mp4");

        // The player is built with the very intent the news screen started, so the "player" extra
        // is checked across both screens.
        Activity player = Robolectric.buildActivity(VideoPlayer.class, started(news)).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.VideoView));
        assertEquals("http://example.com/match.mp4", video.getVideoURIString());
        // START is the state the VideoView reaches after VideoPlayer calls start() in onCreate.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}

/*
 * Runs the shared and news-screen checks on NewsActivity, started with no intent data, so it opens
 * on its own news home page. It adds News-only checks: search buttons also lift the cover, the
 * sites and address toggles work, and a long press on home folds the site bar. It also checks that
 * video links go to the built-in VideoPlayer, and that the Options view opens the options menu,
 * observed through a subclass.
 */
package com.melvalix.free;

import static com.melvalix.free.Screen.shown;
import static com.melvalix.free.Screen.started;
import static com.melvalix.free.Screen.tap;
import static com.melvalix.free.Screen.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NewsActivityTest extends NewsScreensTest<NewsActivity> {

    @Override
    ActivityController<NewsActivity> start() {
        // setup runs create, start and resume, so the page load from onCreate has happened before
        // any test runs.
        return Robolectric.buildActivity(NewsActivity.class).setup();
    }

    @Override
    String home() {
        return "http://www.tpww.net/";
    }

    @Override
    String title() {
        return "News";
    }

    @Test
    public void searchButtonsAlsoLiftTheCover() {
        tap(screen, R.id.MENU_TRIGGER);
        tap(screen, R.id.BING);
        // On this screen a search button also returns the cover and the sphere to their closed
        // state.
        assertFalse(shown(screen, R.id.DUMMY_HOLDER));
        assertFalse(shown(screen, R.id.menu_sphere_on));
        assertTrue(shown(screen, R.id.menu_sphere));
    }

    @Test
    public void sitesToggleSwapsWithTheExpanderAndAddressToggleHidesTheBar() {
        // HIDELOGOS shows the expander holder while the site bar is hidden and hides it again when
        // the bar returns.
        tap(screen, R.id.HIDELOGOS);
        assertTrue(shown(screen, R.id.EXPANDER_HOLDER));
        tap(screen, R.id.HIDELOGOS);
        assertFalse(shown(screen, R.id.EXPANDER_HOLDER));
        tap(screen, R.id.SHOWADDRESS);
        assertFalse(shown(screen, R.id.URLBARHOLDER));
        tap(screen, R.id.SHOWADDRESS);
        assertTrue(shown(screen, R.id.URLBARHOLDER));
    }

    @Test
    public void longPressOnHomeFoldsTheSiteBarAndExpanderUnfoldsIt() {
        // performLongClick runs the home button's long-click listener, not its click.
        screen.findViewById(R.id.HOME_BUTTON).performLongClick();
        assertFalse(shown(screen, R.id.LOGOS));
        assertTrue(shown(screen, R.id.EXPANDER_HOLDER));
        tap(screen, R.id.EXPANDER);
        assertTrue(shown(screen, R.id.LOGOS));
        assertFalse(shown(screen, R.id.EXPANDER_HOLDER));
    }

    @Test
    public void videoLinksGoToThePlayerOthersToOutsideAppsOrInPlace() {
        WebViewClient client = web(screen).getWebViewClient();
        // Four matching forms: an embed path, a watch path, an .mp4 file and a .3gp file. Each
        // must be handled (true) and sent to VideoPlayer with the address in the "player" extra
        // that VideoPlayer reads.
        String[] videos = {"http://www.youtube.com/embed/1", "http://m.example.com/watch?v=2",
                "http://example.com/clip.mp4", "http://example.com/clip.3gp"};
        for (String video : videos) {
            assertTrue(client.shouldOverrideUrlLoading(view, video));
            Intent player = started(screen);
            assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
            assertEquals(video, player.getStringExtra("player"));
        }
        // Map links still go to an outside app, and audio files still go out typed by their
        // extension.
        client.shouldOverrideUrlLoading(view, "http://maps.google.com/?q=arena");
        assertEquals(Uri.parse("http://maps.google.com/?q=arena"), started(screen).getData());
        client.shouldOverrideUrlLoading(view, "http://example.com/theme.mp3");
        assertEquals("audio/mp3", started(screen).getType());
        client.shouldOverrideUrlLoading(view, "http://example.com/news");
        assertNull(started(screen));
        assertEquals("http://example.com/news", web(screen).getLastLoadedUrl());
    }

    /** Records the call to open the options menu, which Robolectric does not show. */
    public static class MenuSpy extends NewsActivity {
        /**
         * Set only by the override below, so it stays false unless the Options view calls
         * openOptionsMenu.
         */
        boolean opened;

        @Override
        public void openOptionsMenu() {
            opened = true;
        }
    }

    @Test
    public void menuViewOpensTheOptionsMenu() {
        // A separate spy activity is built, because screen is a plain NewsActivity whose menu call
        // cannot be observed.
        MenuSpy spy = Robolectric.buildActivity(MenuSpy.class).setup().get();
        tap(spy, "Options");
        assertTrue(spy.opened);
    }
}

/*
 * Abstract JUnit base that runs one suite of browser checks against whatever screen a subclass
 * builds. A subclass supplies the started activity, its expected home page and title, the site
 * buttons with their addresses and toast words, and the label and class of the other browser
 * screen. The three site arrays are read in parallel by index. The fields are set when each test
 * instance is constructed, so every test method gets a fresh activity that has already been
 * through setup. Tests drive the screen through the Screen helpers and check the Robolectric
 * shadows for loaded URLs, started intents, toasts and visibility.
 */
package com.melvalix.free;

import static com.melvalix.free.Screen.loaded;
import static com.melvalix.free.Screen.reach;
import static com.melvalix.free.Screen.shown;
import static com.melvalix.free.Screen.started;
import static com.melvalix.free.Screen.startedClass;
import static com.melvalix.free.Screen.tap;
import static com.melvalix.free.Screen.touch;
import static com.melvalix.free.Screen.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The jobs that the News, Brands and link-catcher screens share, run on each of them. */
@RunWith(RobolectricTestRunner.class)
public abstract class BrowserTest<T extends Activity> {

    /**
     * start() is called from a field initializer, before the subclass constructor body runs, so
     * overrides must not read subclass fields.
     */
    final ActivityController<T> controller = start();
    final T screen = controller.get();
    /**
     * The screen's WebView, passed as the view argument when tests call the client callbacks
     * directly.
     */
    final WebView view = screen.findViewById(R.id.myWebView);

    abstract ActivityController<T> start();

    /** The page the screen opens on, and the title it shows once loaded. */
    abstract String home();

    /**
     * The title expected once progress reaches 100.
     */
    abstract String title();

    /**
     * siteButtons()[i] must load sites()[i] and toast toasts()[i], so all three arrays need equal
     * length and matching order.
     */
    abstract int[] siteButtons();

    abstract String[] sites();

    abstract String[] toasts();

    /** The word on the view that switches to the other browser screen, and that screen. */
    abstract String other();

    abstract Class<?> otherScreen();

    /**
     * The address of the last button, which is the one visitLastSite taps.
     */
    String lastSite() {
        return sites()[sites().length - 1];
    }

    /** Lets the start page load, then goes to the last site of the bar and lets it load. */
    void visitLastSite() {
        // The shadow WebView records history only when it is pushed. Without these calls, back and
        // forward would have nothing to walk.
        loaded(screen);
        tap(screen, siteButtons()[siteButtons().length - 1]);
        loaded(screen);
    }

    @Test
    public void opensItsPageWhileBarAndTitleFollowTheLoading() {
        // The home page must already be requested by the time setup ends, before any progress
        // callback.
        assertEquals(home(), web(screen).getLastLoadedUrl());
        ProgressBar bar = screen.findViewById(R.id.loading);
        // At progress 40 the page is still loading, so the title reads Loading... and the bar
        // shows 40.
        web(screen).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals("Loading...", screen.getTitle().toString());
        assertEquals(40, bar.getProgress());
        web(screen).getWebChromeClient().onProgressChanged(view, 100);
        // At 100 the bar hides and the screen's own title appears. A later report of 10 shows the
        // bar again, so hiding is not permanent.
        assertFalse(shown(screen, R.id.loading));
        assertEquals(title(), screen.getTitle().toString());
        web(screen).getWebChromeClient().onProgressChanged(view, 10);
        assertTrue(shown(screen, R.id.loading));
    }

    @Test
    public void siteButtonsLoadTheirSiteWithAToast() {
        for (int i = 0; i < siteButtons().length; i++) {
            tap(screen, siteButtons()[i]);
            assertEquals(sites()[i], web(screen).getLastLoadedUrl());
            assertEquals(toasts()[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneEverySiteButtonAndMenuItemScrollsIntoViewWhole() {
        for (int i = 0; i < siteButtons().length; i++) {
            TextView button = screen.findViewById(siteButtons()[i]);
            touch(screen, button);
            float word = button.getPaint().measureText(button.getText().toString());
            // The width must fit the measured label plus padding, so no label is clipped, and each
            // button must be as tall as the bar.
            assertTrue(button.getWidth() >= word + button.getTotalPaddingLeft() + button.getTotalPaddingRight());
            assertEquals(button.getHeight(), screen.findViewById(R.id.LOGOS).getHeight());
            // touch sends real down and up events at the button's centre, so this load proves the
            // touch reached the right button.
            assertEquals(sites()[i], web(screen).getLastLoadedUrl());
        }
        tap(screen, R.id.MENU_TRIGGER);
        // The menu items are the siblings of the Google button. All but the last are only scrolled
        // to and checked, and the last is touched, which must close the side menu.
        ViewGroup items = (ViewGroup) screen.findViewById(R.id.GOOGLE).getParent();
        for (int i = 0; i < items.getChildCount() - 1; i++) {
            reach(items.getChildAt(i));
        }
        touch(screen, items.getChildAt(items.getChildCount() - 1));
        assertFalse(shown(screen, R.id.SIDEMENU));
    }

    @Test
    public void searchButtonsLoadTheirSiteAndCloseTheSideMenu() {
        int[] buttons = {R.id.GOOGLE, R.id.BING, R.id.TWITTER};
        String[] sites = {"https://www.google.com", "http://www.bing.com", "https://www.twitter.com/login"};
        for (int i = 0; i < buttons.length; i++) {
            tap(screen, R.id.MENU_TRIGGER);
            tap(screen, buttons[i]);
            assertEquals(sites[i], web(screen).getLastLoadedUrl());
            assertFalse(shown(screen, R.id.SIDEMENU));
        }
    }

    @Test
    public void aMediaLinkThatNoAppOpensLeavesThePageAsItIs() {
        // With checkActivities on, startActivity throws when no activity resolves the intent. The
        // screen must absorb that, start nothing and keep the home page.
        shadowOf(screen.getApplication()).checkActivities(true);
        web(screen).getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/results.zip");
        assertNull(started(screen));
        assertEquals(home(), web(screen).getLastLoadedUrl());
    }

    @Test
    public void navigationBarGoesBackForwardAndReloads() {
        visitLastSite();
        // After visitLastSite the history is home then lastSite, so back returns home and forward
        // returns to lastSite.
        tap(screen, R.id.BACK_BUTTON);
        assertEquals(home(), view.getUrl());
        tap(screen, R.id.FORWARD_TRIGGER);
        assertEquals(lastSite(), view.getUrl());
        tap(screen, R.id.MENU_TRIGGER);
        tap(screen, R.id.REFRESH_BUTTON);
        tap(screen, "Reload");
        // Reload runs once for the refresh button and once for the view labelled Reload, which
        // makes the count two.
        assertEquals(2, web(screen).getReloadInvocations());
        assertFalse(shown(screen, R.id.SIDEMENU));
    }

    @Test
    public void sideMenuOpensAndClosesFromTheTriggerTheCoverAndHide() {
        tap(screen, R.id.MENU_TRIGGER);
        assertTrue(shown(screen, R.id.SIDEMENU));
        // The cover shows together with the menu, and the sphere icon swaps to its on state.
        assertTrue(shown(screen, R.id.DUMMY_HOLDER));
        assertTrue(shown(screen, R.id.menu_sphere_on));
        assertFalse(shown(screen, R.id.menu_sphere));
        tap(screen, R.id.MENU_TRIGGER_ON);
        assertFalse(shown(screen, R.id.SIDEMENU));
        assertFalse(shown(screen, R.id.DUMMY_HOLDER));
        assertTrue(shown(screen, R.id.menu_sphere));
        tap(screen, R.id.MENU_TRIGGER);
        // Tapping the cover closes the menu just as the on trigger does.
        tap(screen, R.id.dummy);
        assertFalse(shown(screen, R.id.SIDEMENU));
        assertFalse(shown(screen, R.id.DUMMY_HOLDER));
        tap(screen, R.id.MENU_TRIGGER);
        tap(screen, "Hide menu");
        assertFalse(shown(screen, R.id.SIDEMENU));
    }

    @Test
    public void togglesHideAndShowTheSitesAndTheButtons() {
        tap(screen, R.id.HIDELOGOS);
        assertFalse(shown(screen, R.id.LOGOS));
        tap(screen, R.id.HIDELOGOS);
        assertTrue(shown(screen, R.id.LOGOS));
        tap(screen, R.id.TOGGLEBROWSER);
        assertFalse(shown(screen, R.id.NAVIBAR));
        tap(screen, R.id.TOGGLEBROWSER);
        assertTrue(shown(screen, R.id.NAVIBAR));
    }

    @Test
    public void backAndSearchKeysWalkTheHistoryThenLeave() {
        visitLastSite();
        tap(screen, R.id.MENU_TRIGGER);
        // A single back press both closes the open side menu and goes back a page.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(home(), view.getUrl());
        assertFalse(shown(screen, R.id.SIDEMENU));
        // The search key acts as forward while there is a page ahead. With nothing ahead, the next
        // press finishes the screen.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        assertEquals(lastSite(), view.getUrl());
        assertFalse(screen.isFinishing());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSendsThePageAndGotourlOpensItOutside() {
        tap(screen, R.id.TWITTERSHARE);
        // TWITTERSHARE starts a chooser that wraps, as EXTRA_INTENT, a SEND intent whose text is
        // the page address followed by " :Sent from".
        Intent send = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(home() + " :Sent from"));
        tap(screen, R.id.GOTOURL);
        Intent open = started(screen);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(home()), open.getData());
        assertEquals("Opening in browser", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsMenuItemsOpenSettingsShareOpenAndRefresh() {
        Menu menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        // Four items are expected: settings, share, open and refresh, each clicked in turn below.
        assertEquals(4, menu.size());
        shadowOf(screen).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), startedClass(screen));
        shadowOf(screen).clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, started(screen).getAction());
        shadowOf(screen).clickMenuItem(R.id.openurl);
        assertEquals(Intent.ACTION_VIEW, started(screen).getAction());
        shadowOf(screen).clickMenuItem(R.id.refreshweb);
        // The count is 1 because each test starts from a fresh screen.
        assertEquals(1, web(screen).getReloadInvocations());
        assertEquals("REFRESH", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressMenuSkipsTextFieldsSharesLinksAndViewsImages() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // A handler for plain-text SEND is registered before any menu is built. The link menu's
        // share item is then expected to be visible.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(send, viewer());
        // A long press on a text field builds no items at all.
        assertEquals(0, contextMenu(HitTestResult.EDIT_TEXT_TYPE, null).size());

        ContextMenuBuilder link = contextMenu(HitTestResult.SRC_ANCHOR_TYPE, "http://example.com/a");
        assertEquals("http://example.com/a", link.getHeaderTitle().toString());
        assertTrue(link.findItem(R.id.share).isVisible());
        link.performIdentifierAction(R.id.share, 0);
        Intent chooser = started(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://example.com/a :Sent from"));

        ContextMenuBuilder image = contextMenu(HitTestResult.IMAGE_TYPE, "http://example.com/b.png");
        // For an image, the view item carries an intent whose data is the image address.
        assertEquals(Uri.parse("http://example.com/b.png"), image.findItem(R.id.view_image).getIntent().getData());
    }

    /**
     * Sets the hit-test result the screen reads, then builds a new menu through the screen's own
     * callback, so each call yields a separate menu.
     */
    private ContextMenuBuilder contextMenu(int type, String extra) {
        web(screen).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        ContextMenuBuilder menu = new ContextMenuBuilder(screen);
        screen.onCreateContextMenu(menu, view, null);
        return menu;
    }

    /**
     * A resolver entry with only a package and class name, enough for the package manager shadow
     * to list it as a handler. It is static so NewsScreensTest can reuse it for PDFs.
     */
    static ResolveInfo viewer() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.viewer";
        info.activityInfo.name = "org.example.viewer.Main";
        return info;
    }

    @Test
    public void historyOutlivesRecreation() {
        visitLastSite();
        // recreate destroys and rebuilds the activity, so the address and back history must pass
        // through saved state.
        controller.recreate();
        // controller.get() now returns the new instance, while screen and view still refer to the
        // old one.
        WebView restored = controller.get().findViewById(R.id.myWebView);
        assertEquals(lastSite(), restored.getUrl());
        assertTrue(restored.canGoBack());
    }

    @Test
    public void homeSettingsAndTheOtherScreenOpen() {
        // Home, Settings and the other screen are found by their visible label, not by id.
        tap(screen, "Home");
        assertEquals(Options.class.getName(), startedClass(screen));
        tap(screen, "Settings");
        assertEquals(SettingsActivity.class.getName(), startedClass(screen));
        tap(screen, other());
        assertEquals(otherScreen().getName(), startedClass(screen));
    }
}

package com.melvalix.free;

import static com.melvalix.free.Screen.loaded;
import static com.melvalix.free.Screen.shown;
import static com.melvalix.free.Screen.started;
import static com.melvalix.free.Screen.startedClass;
import static com.melvalix.free.Screen.tap;
import static com.melvalix.free.Screen.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private final NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
    private final WebView view = news.findViewById(R.id.myWebView);

    @Test
    public void opensTpwwWhileBarAndTitleFollowTheLoading() {
        assertEquals("http://www.tpww.net/", web(news).getLastLoadedUrl());
        ProgressBar bar = news.findViewById(R.id.loading);
        web(news).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals("Loading...", news.getTitle().toString());
        assertEquals(40, bar.getProgress());
        web(news).getWebChromeClient().onProgressChanged(view, 100);
        assertFalse(shown(news, R.id.loading));
        assertEquals("News", news.getTitle().toString());
        web(news).getWebChromeClient().onProgressChanged(view, 10);
        assertTrue(shown(news, R.id.loading));
    }

    @Test
    public void siteButtonsLoadTheirSiteWithAToast() {
        int[] buttons = {R.id.WRESTLINGINC, R.id.TPWW, R.id.ALLWRESTLING, R.id.WRESTLEZONE,
                R.id.DAILYNEWS, R.id.PW, R.id.LORDS, R.id.PWTORCH};
        String[] sites = {"http://www.wrestlinginc.com/", "http://www.tpww.net", "http://m.allwrestling.com",
                "http://m.wrestlezone.com", "http://dailywrestlingnews.com", "http://www.prowrestling.com",
                "http://mobile.dudamobile.com/site/lordsofpain", "http://www.pwtorch.com"};
        String[] toasts = {"Wrestling Inc", "TPWW", "All Wrestling", "WrestleZone", "Daily Wrestling News",
                "ProWrestling", "Lords of Pain", "PW Torch"};
        for (int i = 0; i < buttons.length; i++) {
            tap(news, buttons[i]);
            assertEquals(sites[i], web(news).getLastLoadedUrl());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void searchButtonsLoadTheirSiteAndCloseTheSideMenu() {
        int[] buttons = {R.id.GOOGLE, R.id.BING, R.id.TWITTER};
        String[] sites = {"https://www.google.com", "http://www.bing.com", "https://www.twitter.com/login"};
        for (int i = 0; i < buttons.length; i++) {
            tap(news, R.id.MENU_TRIGGER);
            tap(news, buttons[i]);
            assertEquals(sites[i], web(news).getLastLoadedUrl());
            assertFalse(shown(news, R.id.SIDEMENU));
            assertFalse(shown(news, R.id.DUMMY_HOLDER));
            assertTrue(shown(news, R.id.menu_sphere));
        }
    }

    @Test
    public void addressBarKeepsHttpInFrontAndGoLoadsIt() {
        EditText address = news.findViewById(R.id.URLADDRESS);
        assertEquals("http://", address.getText().toString());
        address.setText("www.example.com");
        assertEquals("http://", address.getText().toString());
        address.setText("http://www.example.com/");
        tap(news, R.id.GO);
        assertEquals("http://www.example.com/", web(news).getLastLoadedUrl());
    }

    @Test
    public void navigationBarGoesBackForwardAndReloads() {
        loaded(news);
        tap(news, R.id.PW);
        loaded(news);
        tap(news, R.id.BACK_BUTTON);
        assertEquals("http://www.tpww.net/", view.getUrl());
        tap(news, R.id.FORWARD_TRIGGER);
        assertEquals("http://www.prowrestling.com", view.getUrl());
        tap(news, R.id.MENU_TRIGGER);
        tap(news, R.id.REFRESH_BUTTON);
        tap(news, "Reload");
        assertEquals(2, web(news).getReloadInvocations());
        assertFalse(shown(news, R.id.SIDEMENU));
    }

    @Test
    public void sideMenuOpensAndClosesFromTheTriggerTheCoverAndHide() {
        tap(news, R.id.MENU_TRIGGER);
        assertTrue(shown(news, R.id.SIDEMENU));
        assertTrue(shown(news, R.id.DUMMY_HOLDER));
        assertTrue(shown(news, R.id.menu_sphere_on));
        assertFalse(shown(news, R.id.menu_sphere));
        tap(news, R.id.MENU_TRIGGER_ON);
        assertFalse(shown(news, R.id.SIDEMENU));
        assertTrue(shown(news, R.id.menu_sphere));
        tap(news, R.id.MENU_TRIGGER);
        tap(news, R.id.dummy);
        assertFalse(shown(news, R.id.DUMMY_HOLDER));
        tap(news, R.id.MENU_TRIGGER);
        tap(news, "Hide menu");
        assertFalse(shown(news, R.id.SIDEMENU));
    }

    @Test
    public void togglesHideAndShowTheirBars() {
        tap(news, R.id.HIDELOGOS);
        assertFalse(shown(news, R.id.LOGOS));
        assertTrue(shown(news, R.id.EXPANDER_HOLDER));
        tap(news, R.id.HIDELOGOS);
        assertTrue(shown(news, R.id.LOGOS));
        assertFalse(shown(news, R.id.EXPANDER_HOLDER));
        tap(news, R.id.TOGGLEBROWSER);
        assertFalse(shown(news, R.id.NAVIBAR));
        tap(news, R.id.TOGGLEBROWSER);
        assertTrue(shown(news, R.id.NAVIBAR));
        tap(news, R.id.SHOWADDRESS);
        assertFalse(shown(news, R.id.URLBARHOLDER));
        tap(news, R.id.SHOWADDRESS);
        assertTrue(shown(news, R.id.URLBARHOLDER));
    }

    @Test
    public void longPressOnHomeFoldsTheSiteBarAndExpanderUnfoldsIt() {
        news.findViewById(R.id.HOME_BUTTON).performLongClick();
        assertFalse(shown(news, R.id.LOGOS));
        assertTrue(shown(news, R.id.EXPANDER_HOLDER));
        tap(news, R.id.EXPANDER);
        assertTrue(shown(news, R.id.LOGOS));
        assertFalse(shown(news, R.id.EXPANDER_HOLDER));
    }

    @Test
    public void backAndSearchKeysWalkTheHistoryThenLeave() {
        loaded(news);
        tap(news, R.id.PW);
        loaded(news);
        news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("http://www.tpww.net/", view.getUrl());
        news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        assertEquals("http://www.prowrestling.com", view.getUrl());
        assertFalse(news.isFinishing());
        news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        assertTrue(news.isFinishing());
    }

    @Test
    public void linksGoToThePlayerAnOutsideAppOrLoadInPlace() {
        WebViewClient client = web(news).getWebViewClient();
        String[] videos = {"http://www.youtube.com/embed/1", "http://m.example.com/watch?v=2",
                "http://example.com/clip.mp4", "http://example.com/clip.3gp"};
        for (String video : videos) {
            assertTrue(client.shouldOverrideUrlLoading(view, video));
            Intent player = started(news);
            assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
            assertEquals(video, player.getStringExtra("player"));
        }
        client.shouldOverrideUrlLoading(view, "http://maps.google.com/?q=arena");
        assertEquals(Uri.parse("http://maps.google.com/?q=arena"), started(news).getData());
        client.shouldOverrideUrlLoading(view, "http://example.com/theme.mp3");
        assertEquals("audio/mp3", started(news).getType());
        client.shouldOverrideUrlLoading(view, "http://example.com/news");
        assertNull(started(news));
        assertEquals("http://example.com/news", web(news).getLastLoadedUrl());
    }

    @Test
    public void shareSendsThePageAndGotourlOpensItOutside() {
        tap(news, R.id.TWITTERSHARE);
        Intent send = started(news).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://www.tpww.net/ :Sent from"));
        tap(news, R.id.GOTOURL);
        Intent open = started(news);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("http://www.tpww.net/"), open.getData());
        assertEquals("Opening in browser", ShadowToast.getTextOfLatestToast());
    }

    /** Records the call to open the options menu, which Robolectric does not show. */
    public static class MenuSpy extends NewsActivity {
        boolean opened;

        @Override
        public void openOptionsMenu() {
            opened = true;
        }
    }

    @Test
    public void optionsMenuItemsOpenSettingsShareOpenAndRefresh() {
        MenuSpy spy = Robolectric.buildActivity(MenuSpy.class).setup().get();
        tap(spy, "Options");
        assertTrue(spy.opened);
        Menu menu = new MenuBuilder(news);
        news.onCreateOptionsMenu(menu);
        assertEquals(4, menu.size());
        shadowOf(news).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), startedClass(news));
        shadowOf(news).clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, started(news).getAction());
        shadowOf(news).clickMenuItem(R.id.openurl);
        assertEquals(Intent.ACTION_VIEW, started(news).getAction());
        shadowOf(news).clickMenuItem(R.id.refreshweb);
        assertEquals(1, web(news).getReloadInvocations());
        assertEquals("REFRESH", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressMenuSkipsTextFieldsSharesLinksAndViewsImages() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(news.getPackageManager()).addResolveInfoForIntent(send, viewer());
        assertEquals(0, contextMenu(HitTestResult.EDIT_TEXT_TYPE, null).size());

        ContextMenuBuilder link = contextMenu(HitTestResult.SRC_ANCHOR_TYPE, "http://example.com/a");
        assertEquals("http://example.com/a", link.getHeaderTitle().toString());
        assertTrue(link.findItem(R.id.share).isVisible());
        link.performIdentifierAction(R.id.share, 0);
        assertEquals(Intent.ACTION_CHOOSER, started(news).getAction());

        ContextMenuBuilder image = contextMenu(HitTestResult.IMAGE_TYPE, "http://example.com/b.png");
        assertEquals(Uri.parse("http://example.com/b.png"), image.findItem(R.id.view_image).getIntent().getData());
    }

    private ContextMenuBuilder contextMenu(int type, String extra) {
        web(news).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        ContextMenuBuilder menu = new ContextMenuBuilder(news);
        news.onCreateContextMenu(menu, view, null);
        return menu;
    }

    private static ResolveInfo viewer() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.viewer";
        info.activityInfo.name = "org.example.viewer.Main";
        return info;
    }

    @Test
    public void downloadsGoToAViewerOrAlertWithoutStorage() {
        web(news).getDownloadListener().onDownloadStart("http://example.com/a.pdf", "", null, "application/pdf", 1);
        assertEquals(Uri.parse("http://example.com/a.pdf"), started(news).getData());
        assertEquals(Uri.parse("http://example.com/a.pdf"), started(news).getData());

        Intent pdf = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://example.com/b.pdf"), "application/pdf");
        shadowOf(news.getPackageManager()).addResolveInfoForIntent(pdf, viewer());
        news.onDownloadStart("http://example.com/b.pdf", "", null, "application/pdf", 1);
        assertEquals(pdf.getData(), started(news).getData());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        news.onDownloadStart("http://example.com/c.zip", "", "attachment; filename=c.zip", "application/zip", 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        news.onDownloadStart("http://example.com/c.zip", "", "attachment; filename=c.zip", "application/zip", 1);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertNull(started(news));
    }

    @Test
    public void historyOutlivesRecreation() {
        ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).setup();
        loaded(controller.get());
        tap(controller.get(), R.id.PW);
        loaded(controller.get());
        controller.recreate();
        WebView restored = controller.get().findViewById(R.id.myWebView);
        assertEquals("http://www.prowrestling.com", restored.getUrl());
        assertTrue(restored.canGoBack());
    }

    @Test
    public void homeSettingsAndBrandsOpenTheirScreens() {
        tap(news, R.id.HOME_BUTTON);
        assertEquals(Options.class.getName(), startedClass(news));
        tap(news, "Settings");
        assertEquals(SettingsActivity.class.getName(), startedClass(news));
        tap(news, "Brands");
        assertEquals(BrandsActivity.class.getName(), startedClass(news));
    }
}

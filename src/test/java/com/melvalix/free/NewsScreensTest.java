/*
 * Abstract layer between BrowserTest and the News and link-catcher tests. It fixes the eight news
 * site buttons with their addresses and toasts, and names Brands as the other screen. It adds the
 * address-bar and download checks both screens share, and leaves only start, home and title to the
 * concrete test.
 */
package com.melvalix.free;

import static com.melvalix.free.Screen.started;
import static com.melvalix.free.Screen.tap;
import static com.melvalix.free.Screen.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.EditText;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** What the News and link-catcher screens share beyond the other browser screens. */
public abstract class NewsScreensTest<T extends Activity> extends BrowserTest<T> {

    @Override
    int[] siteButtons() {
        return new int[] {R.id.WRESTLINGINC, R.id.TPWW, R.id.ALLWRESTLING, R.id.WRESTLEZONE,
                R.id.DAILYNEWS, R.id.PW, R.id.LORDS, R.id.PWTORCH};
    }

    @Override
    String[] sites() {
        return new String[] {"http://www.wrestlinginc.com/", "http://www.tpww.net", "http://m.allwrestling.com",
                "http://m.wrestlezone.com", "http://dailywrestlingnews.com", "http://www.prowrestling.com",
                "http://mobile.dudamobile.com/site/lordsofpain", "http://www.pwtorch.com"};
    }

    @Override
    String[] toasts() {
        return new String[] {"Wrestling Inc", "TPWW", "All Wrestling", "WrestleZone", "Daily Wrestling News",
                "ProWrestling", "Lords of Pain", "PW Torch"};
    }

    @Override
    String other() {
        return "Brands";
    }

    @Override
    Class<?> otherScreen() {
        return BrandsActivity.class;
    }

    @Test
    public void addressBarKeepsHttpInFrontAndGoLoadsIt() {
        EditText address = screen.findViewById(R.id.URLADDRESS);
        assertEquals("http://", address.getText().toString());
        address.setText("www.example.com");
        assertEquals("http://", address.getText().toString());
        address.setText("http://www.example.com/");
        tap(screen, R.id.GO);
        assertEquals("http://www.example.com/", web(screen).getLastLoadedUrl());
        address.setText("https://www.example.com/");
        tap(screen, R.id.GO);
        // https is accepted as well, so both schemes pass the prefix rule.
        assertEquals("https://www.example.com/", web(screen).getLastLoadedUrl());
    }

    @Test
    public void downloadsGoToAViewerOrAlertWithoutStorage() {
        // The screen implements DownloadListener itself, so the later calls reach it directly
        // rather than through the WebView.
        DownloadListener own = (DownloadListener) screen;
        web(screen).getDownloadListener().onDownloadStart("http://example.com/a.pdf", "", null, "application/pdf", 1);
        assertEquals(Uri.parse("http://example.com/a.pdf"), started(screen).getData());
        // Even with no PDF viewer registered, a view intent for the file starts. started()
        // consumes it, so the next read returns null.
        assertNull(started(screen));

        Intent pdf = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://example.com/b.pdf"), "application/pdf");
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(pdf, viewer());
        own.onDownloadStart("http://example.com/b.pdf", "", null, "application/pdf", 1);
        // Once a viewer resolves the PDF intent, the started intent carries the same address.
        assertEquals(pdf.getData(), started(screen).getData());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A download with an attachment disposition depends on storage: mounted storage shows no
        // alert, and removed storage shows one.
        own.onDownloadStart("http://example.com/c.zip", "", "attachment; filename=c.zip", "application/zip", 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        own.onDownloadStart("http://example.com/c.zip", "", "attachment; filename=c.zip", "application/zip", 1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        shadowOf(screen.getApplication()).checkActivities(true);
        // With checkActivities on, a blob: address that no activity resolves must start nothing
        // and must not throw.
        web(screen).getDownloadListener().onDownloadStart("blob:http://example.com/1", "", null, "application/pdf", 1);
        assertNull(started(screen));
    }
}

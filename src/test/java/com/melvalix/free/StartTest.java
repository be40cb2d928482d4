/*
 * Checks the launch path. The splash screen must show the app name, open the Options home screen
 * after a delay and finish. The home screen's first two views must then open News and Brands.
 */
package com.melvalix.free;

import static com.melvalix.free.Screen.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsTheNameThenOpensOptionsAndFinishes() throws Exception {
        Activity splash = Robolectric.buildActivity(SpashScreen.class).setup().get();
        TextView name = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Wrestling News", name.getText().toString());
        // Right after setup nothing has started yet, and peeking leaves the queue untouched for
        // the loop below.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent next = null;
        // Polls at most 100 times at 50 ms each, about five seconds, sleeping in real time. The
        // loop stops as soon as an intent appears.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Options.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The home screen is built from the splash's own intent, so the whole path from launch to
        // home is covered.
        Activity home = Robolectric.buildActivity(Options.class, next).setup().get();
        assertEquals("News", ((TextView) content(home).getChildAt(0)).getText().toString());
    }

    @Test
    public void homeButtonsOpenNewsAndBrands() {
        Activity home = Robolectric.buildActivity(Options.class).setup().get();
        // Children 0 and 1 of the home layout are the views bound to the News and Brands handlers.
        content(home).getChildAt(0).performClick();
        assertEquals(NewsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        content(home).getChildAt(1).performClick();
        assertEquals(BrandsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks that every site row on the web casting screen opens the web view screen with the right
 * title and loaded URL, and how the web view screen builds its title from the "type" extra.
 */
package com.zalnolia.castto.screenmirror.appfor.miracast.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalnolia.castto.screenmirror.appfor.miracast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebCastingTest {

    @Test
    public void eachRowOpensItsSiteUnderItsTitle() {
        WebCastingActivity screen = Robolectric.buildActivity(WebCastingActivity.class).setup().get();
        // rows and expected are parallel arrays, so index i pairs a row id with the title and URL
        // it must show. Title and URL are joined with a space so one assertion covers both.
        int[] rows = {R.id.llGoogle, R.id.llInstagram, R.id.llLinkedIn, R.id.llYahoo, R.id.llYoutube};
        String[] expected = {"Google https://www.google.com", "Instagram https://www.instagram.com",
                "Linkedin https://www.linkedin.com", "Yahoo https://www.yahoo.com", "Youtube https://www.youtube.com"};
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(expected[i], ((TextView) web.findViewById(R.id.tvTitle)).getText() + " "
                    + shadowOf(web.getBinding().webView).getLastLoadedUrl());
            // Each web view screen is closed and checked before the next row is clicked.
            web.findViewById(R.id.ivClose).performClick();
            assertTrue(web.isFinishing());
        }
        screen.findViewById(R.id.ivClose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void titleCapitalizesOnlyALowercaseFirstLetter() {
        // A lowercase first letter is capitalized, and a string that already starts with a capital
        // is left as it is, including its inner capitals. An empty title stays empty. "ǆx" becomes
        // "ǅx", the title-case form of that letter rather than its upper-case form, so the first
        // character is converted to title case.
        String[][] cases = {{"youtube", "Youtube"}, {"YouTube", "YouTube"}, {"", ""}, {"ǆx", "ǅx"}};
        for (String[] c : cases) {
            // about:blank gives the screen a URL to load without any network use.
            Intent intent = new Intent().putExtra("type", c[0]).putExtra("url", "about:blank");
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(c[1], ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        }
    }
}

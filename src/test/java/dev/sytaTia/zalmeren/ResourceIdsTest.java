/*
 * Checks that resource numbers written as literals still resolve to the expected type, entry name
 * and formatted value. It also checks that the isTablet flag follows smallest screen width. It
 * runs with a plain Application, so the app's own application class is not created.
 */
package dev.sytaTia.zalmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The code reads resources by their compiled numbers; each number keeps its resource. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    private Resources resources() {
        return ApplicationProvider.getApplicationContext().getResources();
    }

    @Test
    public void numbersUsedInCodeResolveToTheirResources() {
        Resources res = resources();
        // ButtonLambdas: the "what's new" dialog title.
        assertEquals("whats_new", res.getResourceEntryName(2131755989));
        // Comparing with the generated constant fails here if resource numbering shifts.
        assertEquals(R.string.whats_new, 2131755989);
        assertEquals("What’s new", res.getString(2131755989));
        // ScreenContent2: the version line takes the version name as its argument.
        assertEquals("Version 2.0", res.getString(2131755990, "2.0"));
        // Counted labels are plurals.
        assertEquals("plurals", res.getResourceTypeName(2131689473));
        // The count 3 is both the quantity that selects the plural form and the format argument.
        assertEquals("3 icons in total", res.getQuantityString(2131689473, 3, 3));
        // Tint tables and drawables read by number load.
        assertNotNull(res.getColorStateList(2131034131, null));
        assertNotNull(res.getDrawable(2131165224, null));
    }

    @Test
    public void tabletFlagFollowsTheSmallestWidth() {
        // Under the default device configuration the flag reads false.
        assertFalse(resources().getBoolean(R.bool.isTablet));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletFlagIsSetOnLargeScreens() {
        assertTrue(resources().getBoolean(R.bool.isTablet));
    }
}

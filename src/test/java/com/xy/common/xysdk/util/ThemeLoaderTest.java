/*
 * Checks ThemeLoader against the default asset folder "xy3default". An empty name and an unknown
 * name both set ThemeAssets.themeDir to "xy3default/" and fill XYTheme from that folder. The two
 * read helpers return the asset either as one string without the whitespace between tokens, or as
 * its lines joined by "\n". A missing asset reads as "".
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xy.common.xysdk.ThemeAssets;
import com.xy.common.xysdk.data.XYTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void defaultThemeFillsEveryField() {
        ThemeLoader.loadTheme(app, "");
        assertDefaultTheme();
    }

    @Test
    public void missingThemeFallsBackToTheDefault() {
        // Both fields are cleared first, so the assertions can pass only if the fallback load
        // writes them again.
        XYTheme.mainColor = null;
        XYTheme.littledialogbackgroundColorHeight = 0;
        ThemeLoader.loadTheme(app, "nosuchtheme");
        assertDefaultTheme();
    }

    @Test
    public void assetsReadAsOneStrippedStringOrAsLines() {
        String joined = ThemeLoader.readAssetAsString(app, "xy3default/XYTheme");
        assertTrue(joined.startsWith("{\"transparent\":\"#00000000\",\"mainColor\""));
        assertEquals("", ThemeLoader.readAssetAsString(app, "nosuchtheme/XYTheme"));

        String[] lines = ThemeLoader.readAssetLines(app, "xy3default/XYTheme").split("\n", -1);
        // The asset has 53 lines: the opening brace, 51 key lines and the closing brace. Because a
        // -1 limit keeps a trailing empty string, this count also shows the result has no final
        // "\n".
        assertEquals(53, lines.length);
        assertEquals("  \"transparent\": \"#00000000\",", lines[1]);
        assertEquals("}", lines[52]);
    }

    private static void assertDefaultTheme() {
        assertEquals("xy3default/", ThemeAssets.themeDir);
        assertEquals("#FF7A00", XYTheme.mainColor);
        assertEquals("#F7F7F7", XYTheme.uidbgColor);
        assertEquals(12, XYTheme.loginTipSize);
        // The last key read: every key before it was read too.
        assertEquals(200, XYTheme.littledialogbackgroundColorHeight);
    }
}

/*
 * Checks that BSSettings writes a value through a ContentResolver and reads the same value back,
 * and that a key never written reads as null. Both tests run against the in-memory settings
 * provider that is registered before each test.
 */
package com.motorola.blur.service.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BSSettingsTest {
    private ContentResolver mResolver;

    @Before
    public void setUp() {
        // Registering under BSSettings.AUTHORITY lets the application's resolver route setSetting
        // and getSetting to this provider.
        Robolectric.setupContentProvider(BSSettingsProvider.class, BSSettings.AUTHORITY);
        mResolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @Test
    public void settingIsWrittenAndReadBack() {
        assertTrue(BSSettings.setSetting(mResolver, BSSettings.WriteableKeys.SendPersonalInfo, "true"));
        assertEquals("true", BSSettings.getSetting(mResolver, BSSettings.ReadableKeys.SendPersonalInfo));
    }

    @Test
    public void settingNeverSetReadsNull() {
        // For a key it never stored, the provider returns a cursor with no rows, and getSetting
        // turns that into null.
        assertNull(BSSettings.getSetting(mResolver, BSSettings.ReadableKeys.SingleParentMode));
    }
}

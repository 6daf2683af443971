/*
 * Tests how the app syncs its config with the database node that Phone.node reads. On an empty
 * database the first launch publishes its default under the version held in dramatic, and caches
 * both that version (mood) and the config as JSON (draw). A different published version replaces
 * the cache on the next launch; offline, the cached copy is applied and the database is left
 * alone.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Before
    public void setUp() {
        Phone.clearDatabase();
    }

    @Test
    public void emptyDatabaseGetsTheDefaultConfigPublishedAndCached() {
        Phone.launch();
        VersionedConfig node = Phone.published();
        // dramatic holds the version as text, while mood stores it as a long.
        long version = Long.parseLong(Phone.setting("dramatic"));
        assertEquals(version, node.cucumber);
        assertEquals(version, Phone.settings().getLong("mood", 0));
        assertEquals(new Gson().toJson(node.vanajit), Phone.setting("draw"));
        // The default config leaves iraq false, which the debug config below turns true.
        assertFalse(Phone.settings().getBoolean("iraq", false));
    }

    /** Publishes, over the default, a config of another version whose "classical" turns the error toasts on. */
    private static void publishDebugConfig() {
        Phone.publishChanged(config -> {
            config.classical = Phone.setting("adalarasu");
            config.katy = "changed";
        });
    }

    @Test
    public void anotherVersionInTheDatabaseReplacesTheCacheAndIsApplied() {
        publishDebugConfig();
        Phone.launch();
        assertEquals(Phone.published().cucumber, Phone.settings().getLong("mood", 0));
        assertEquals("changed", Phone.cached().katy);
        assertTrue(Phone.settings().getBoolean("iraq", false));
    }

    @Test
    public void offlineTheCachedConfigIsAppliedWithoutAskingTheDatabase() {
        publishDebugConfig();
        Phone.launch();
        // The database is emptied before the offline launch, so anything found there afterwards
        // would have been written by that launch.
        Phone.clearDatabase();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the phone offline; iraq still comes from the cache, and the
        // node staying empty shows nothing was republished.
        shadowOf(network).setActiveNetworkInfo(null);
        Phone.launch();
        assertTrue(Phone.settings().getBoolean("iraq", false));
        assertNull(Phone.published());
    }
}

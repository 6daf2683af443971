/*
 * Tests the rating screen mclean, opened by setting a wallpaper, and the smtp screen it leads to.
 * Where the rate button goes depends on how many sets came before and how often it was pressed:
 * after one set the store app comes first, then smtp; after two, the enforced link and then a web
 * link. The store app is installed after the rating screen has opened, yet the first rate still
 * reaches it, so that lookup happens at click time.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class RatingAndMoreAppsTest {
    @Before
    public void setUp() {
        Phone.clearDatabase();
    }

    /** Installs the store app that the settings name, handling the store links. */
    private static void installStoreApp() throws Exception {
        // The store activity lives in the package named by thor, and its filter takes VIEW links
        // in the scheme of the shakes link, so links built on shakes resolve to it.
        ComponentName store = new ComponentName(Phone.setting("thor"), Phone.setting("thor") + ".Store");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme(Uri.parse(Phone.setting("shakes")).getScheme());
        packages.addIntentFilterForActivity(store, links);
    }

    /** Sets a wallpaper as many times as given, then opens the rating screen as the last set does. */
    private static ActivityController<mclean> ratingScreen(int sets) {
        bean main = Phone.launch();
        Intent opened = null;
        // Each click starts a new mclean and only the last intent is kept, as the last set is the
        // one that opens the screen.
        for (int i = 0; i < sets; i++) {
            main.findViewById(R.id.undp).performClick();
            opened = shadowOf(main).getNextStartedActivity();
        }
        return Robolectric.buildActivity(mclean.class, opened).setup();
    }

    private static Intent rate(mclean rating) {
        rating.findViewById(R.id.bilingual).performClick();
        return shadowOf(rating).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheStoreAppFirstThenTheMoreAppsScreen() throws Exception {
        mclean rating = ratingScreen(1).get();
        installStoreApp();
        // The screen's two texts come from the tunnel and consistent settings.
        assertEquals(Phone.setting("tunnel"), ((TextView) rating.findViewById(R.id.games)).getText().toString());
        assertEquals(Phone.setting("consistent"), ((TextView) rating.findViewById(R.id.passionate)).getText().toString());

        // The first rate goes to the store app with shakes followed by this app's package, and the
        // uninstall counter becomes 1.
        Intent store = rate(rating);
        assertEquals(Phone.setting("thor"), store.getComponent().getPackageName());
        assertEquals(Phone.setting("shakes") + rating.getPackageName(), store.getData().toString());
        assertEquals(1, Phone.settings().getLong("uninstall", 0));

        // A second rate opens smtp instead; affairs then closes the rating screen.
        assertEquals(smtp.class.getName(), rate(rating).getComponent().getClassName());
        rating.findViewById(R.id.affairs).performClick();
        assertTrue(rating.isFinishing());
    }

    @Test
    public void rateOpensTheWebLinkOnAnEvenCountAndTheScreenClosesOnReturn() {
        ActivityController<mclean> screen = ratingScreen(2);
        mclean rating = screen.get();
        // After two sets, with no store app installed, the first rate opens the enforced link for
        // this package.
        assertEquals(Phone.setting("enforced") + rating.getPackageName(), rate(rating).getData().toString());
        Intent web = rate(rating);
        assertEquals(Phone.setting("shea") + Phone.setting("waves"), web.getData().toString());
        // The web intent's flags must equal the whole integer stored under tribunal, not merely
        // include it.
        assertEquals(Integer.parseInt(Phone.setting("tribunal")), web.getFlags());
        // Leaving the screen for the web link and coming back closes it.
        screen.pause().resume();
        assertTrue(rating.isFinishing());
    }

    @Test
    public void moreAppsOpensEachEntrysStoreLinkAndSharesThisApp() throws Exception {
        mclean rating = ratingScreen(1).get();
        rate(rating);
        smtp apps = Robolectric.buildActivity(smtp.class, rate(rating)).setup().get();

        // With no store app, the dushyanta entry falls back to an intent without a component, on
        // enforced followed by woke.
        apps.findViewById(R.id.dushyanta).performClick();
        Intent fallback = shadowOf(apps).getNextStartedActivity();
        assertNull(fallback.getComponent());
        assertEquals(Phone.setting("enforced") + Phone.setting("woke"), fallback.getData().toString());

        installStoreApp();
        // Once the store app exists, the radiohead entry goes straight to it with shakes followed
        // by draft.
        apps.findViewById(R.id.radiohead).performClick();
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Phone.setting("thor"), store.getComponent().getPackageName());
        assertEquals(Phone.setting("shakes") + Phone.setting("draft"), store.getData().toString());

        // Share sends this app's enforced link as the text of an ACTION_SEND intent.
        shadowOf(apps).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Phone.setting("enforced") + apps.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        assertFalse(apps.isFinishing());
        // piazza is what closes smtp.
        apps.findViewById(R.id.piazza).performClick();
        assertTrue(apps.isFinishing());
    }

    @Test
    public void moreAppsScreenOpensWithoutACachedConfigAndStaysWhenNoAppOpensALink() {
        Phone.launch();
        // Removing draw leaves smtp no cached config to read.
        Phone.settings().edit().remove("draw").commit();
        // With checkActivities on, starting an activity that nothing handles throws as on a
        // device, so the screen staying open shows the click survives that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        smtp apps = Robolectric.buildActivity(smtp.class).setup().get();
        apps.findViewById(R.id.dushyanta).performClick();
        assertFalse(apps.isFinishing());
    }
}

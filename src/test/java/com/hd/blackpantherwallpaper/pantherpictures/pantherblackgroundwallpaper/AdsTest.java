/*
 * Drives the app's ad logic under Robolectric. Each test publishes a changed remote config through
 * Phone, relaunches the bean screen, then reads counters back through devdutta and the settings
 * the app writes. An entity is a comma-separated string: its first field acts as a daily limit,
 * its second matches the countdown in milliseconds, and its network comes from the value stored
 * under a named setting. The database is cleared first, so each test's own first launch publishes
 * the default config that the changes are applied to.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        // Emptying the database makes the first launch publish the default config afresh, so no
        // version left by another test is read.
        Phone.clearDatabase();
    }

    /** A config entity that lets an ad of the network named by the setting run on every call. */
    private static String entity(String showLimit, String networkSetting, long competence, String adId) {
        // Only the limit, the second field and the ad id vary here; the other four are fixed, and
        // the last test shows a word or a blank in two of them stops the ad. For example,
        // entity("5", "graders", 1500, "admob-unit") gives "5, 1500, 5, 0, 1, 1000, <value of
        // graders>, admob-unit".
        return showLimit + ", " + competence + ", 5, 0, 1, 1000, " + Phone.setting(networkSetting) + ", " + adId;
    }

    /** Publishes a new config version whose draw always keeps ads on, then relaunches the app. */
    private static bean launchWith(Consumer<RemoteConfig> ads) {
        // andThen runs the caller's change first, so counseling ends at 1000 even if the change
        // set it; publishChanged raises the version by one, so the next launch replaces the cached
        // config.
        Phone.publishChanged(ads.andThen(config -> config.counseling = 1000));
        // Its ads have already run by the time launch returns, because launch idles the main
        // looper.
        return Phone.launch();
    }

    /** Sets the wallpaper, opens the rating screen that this starts and lets its preloads finish. */
    private static mclean ratingScreen(bean main) {
        // Robolectric only records the mclean intent that the click starts, so the screen is built
        // from it by hand.
        main.findViewById(R.id.undp).performClick();
        mclean rating = Robolectric.buildActivity(mclean.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The stubbed ad classes post their load to the main looper, so maggie reports loaded only
        // after this idle.
        Phone.idle();
        return rating;
    }

    @Test
    public void launchShowsOneAdMobInterstitialAndCountsIt() {
        // In these tests entity21 is what the launch reads and entity32 what the rating screen's
        // affairs button reads.
        bean main = launchWith(ads -> ads.entity21 = entity("5", "graders", 0, "admob-unit"));
        assertEquals(1, devdutta.shownToday(main, Phone.setting("visor")));
        // One shown ad raises both the visor and nintendo counters, and denying then holds the
        // same value as northwest.
        assertEquals(1, devdutta.shownToday(main, Phone.setting("nintendo")));
        assertEquals(Phone.setting("northwest"), Phone.setting("denying"));
    }

    @Test
    public void dailyLimitReachedRunsNoAd() {
        bean main = launchWith(ads -> ads.entity21 = entity("1", "graders", 0, "admob-unit"));
        assertEquals(1, devdutta.shownToday(main, Phone.setting("visor")));
        // A limit of 1 is used up by the first launch, so the relaunch leaves the count at 1 and
        // denying matches hypnosis instead.
        Phone.launch();
        assertEquals(1, devdutta.shownToday(main, Phone.setting("visor")));
        assertEquals(Phone.setting("hypnosis"), Phone.setting("denying"));
    }

    @Test
    public void preloadedAdWaitsForTheCountdownAndShowsOnItsResult() {
        mclean rating = ratingScreen(launchWith(ads -> ads.entity32 = entity("5", "graders", 1500, "admob-unit")));
        // The ad is already preloaded when the rating screen has opened, before any click.
        assertTrue(devdutta.maggie.isLoaded());

        // The click starts scoreboard for a result and counts the ad under ruth at once, but does
        // not show it yet.
        rating.findViewById(R.id.affairs).performClick();
        ShadowActivity.IntentForResult countdown = shadowOf(rating).getNextStartedActivityForResult();
        assertEquals(scoreboard.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(1, devdutta.shownToday(rating, Phone.setting("ruth")));
        scoreboard screen = Robolectric.buildActivity(scoreboard.class, countdown.intent).setup().get();
        // The ad stays loaded while the countdown runs.
        assertTrue(devdutta.maggie.isLoaded());
        // Advancing the clock by the 1500 ms given as the entity's second field is what lets
        // scoreboard finish with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Delivering that result back to the rating screen shows the ad, and the stub marks a
        // shown ad as used up, so maggie is no longer loaded.
        shadowOf(rating).receiveResult(countdown.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertFalse(devdutta.maggie.isLoaded());
        assertEquals(Phone.setting("northwest"), Phone.setting("denying"));
    }

    @Test
    public void preloadedFacebookInterstitialShowsAtOnceWithoutCountdown() {
        // With the network from minorities and a zero second field, the click shows the ad
        // straight away: nothing is started and the rating screen stays open.
        mclean rating = ratingScreen(launchWith(ads -> ads.entity32 = entity("5", "minorities", 0, "facebook-placement")));
        rating.findViewById(R.id.affairs).performClick();
        assertFalse(rating.isFinishing());
        assertEquals(null, shadowOf(rating).getNextStartedActivity());
        assertEquals(1, devdutta.shownToday(rating, Phone.setting("ruth")));
        assertEquals(Phone.setting("northwest"), Phone.setting("denying"));
    }

    @Test
    public void finishedUnityAdCountsAsEarned() {
        // An ad of the network that consuming names counts under earnedToday rather than
        // shownToday.
        bean main = launchWith(ads -> ads.entity21 = entity("5", "consuming", 0, "game-id#video"));
        assertEquals(1, devdutta.earnedToday(main, Phone.setting("visor")));
        assertEquals(1, devdutta.earnedToday(main, Phone.setting("nintendo")));
    }

    @Test
    public void unityAdAlreadyReadyIsShownOnTheNextLaunch() {
        bean main = launchWith(ads -> ads.entity21 = entity("5", "consuming", 0, "game-id#again"));
        // The ad still ready from the first launch is shown on the second, so the earned count
        // reaches 2, one per launch.
        Phone.launch();
        assertEquals(2, devdutta.earnedToday(main, Phone.setting("visor")));
    }

    @Test
    public void entityWithAWordOrNothingForANumberRunsNoAd() {
        // entity21 has x in its fourth field and entity22 a blank sixth field; neither runs an ad,
        // so the count stays 0 and denying matches hypnosis as when the limit is reached.
        bean main = launchWith(ads -> {
            ads.entity21 = "5, 0, 5, x, 1, 1000, " + Phone.setting("graders") + ", admob-unit";
            ads.entity22 = "5, 0, 5, 0, 1, , " + Phone.setting("graders") + ", admob-unit";
        });
        assertEquals(0, devdutta.shownToday(main, Phone.setting("visor")));
        assertEquals(Phone.setting("hypnosis"), Phone.setting("denying"));
    }
}

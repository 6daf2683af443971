/*
 * Loads and shows full-screen interstitial ads from one of three SDKs (Google AdMob, Facebook
 * Audience Network or Unity Ads) and keeps per-day counters in the "kaartikeya" SharedPreferences
 * file. chooseNetwork and init must run first: the lower-cased network name is matched against
 * three names read from preferences, and init also sets the key pieces and request code the rest
 * relies on. There are two paths. loadAndShow shows an ad as soon as it is ready, while preload
 * stores an ad that isPreloaded checks and showPreloaded shows later. Both show paths can first
 * open scoreboard for a result and let onCountdownResult call showAd, which uses fromLoad to pick
 * the ad of the path last used. Shows are counted under "sketches" keys and leave-app, click and
 * Unity finish events under "earning" keys, each per placement and per the "nintendo" name, and
 * shownToday and earnedToday read them back.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static, so every caller in the process shares one current network, one set of ads,
 * one request code and one preferences handle.
 */
public class devdutta {
    /**
     * Handle to the "kaartikeya" preferences, reassigned from whichever activity the latest public
     * call received; showAd and the SDK callbacks use whatever handle is current when they run.
     */
    private static SharedPreferences prefs;
    /**
     * networkName holds the chosen network in lower case; the other three hold names read in init,
     * and every dispatch is a case-sensitive equals against them in the order AdMob, Facebook,
     * Unity.
     */
    private static String networkName, admobNetwork, facebookNetwork, unityNetwork;
    /**
     * requestCode is used both to start scoreboard and to match its result; loadCount is bumped by
     * each load call and only ever tested against zero.
     */
    private static int requestCode, loadCount;
    /**
     * Key and log pieces set in init: emptyString is the lookup default, logSuffix is appended to
     * some logged errors, dateSeparator is stripped from the day stamp in counter keys, and
     * fallbackSlot is the default when "jour" is absent.
     */
    private static String emptyString, logSuffix, dateSeparator, fallbackSlot;
    /**
     * serbia names the placement whose "earning" counters the loadAndShow callbacks bump,
     * identities does the same for preload, and vatican is written by both load paths.
     */
    public static String serbia, identities, vatican;
    /**
     * Unity ids split from "gameId#placementId": drupad and dependence belong to loadAndShow,
     * preloadGameId and ditch to preload, and showAd passes dependence or ditch to UnityAds.show.
     */
    public static String  dependence = "", ditch = "", drupad = "", preloadGameId = "";
    /**
     * Set true by showLoaded and false by showPreloaded; showAd reads it to choose between the two
     * sets of ad objects, so it reflects whichever of those two ran last.
     */
    private static boolean fromLoad;
    /**
     * currentActivity is the activity of the latest load call, used for showing and for class
     * checks; pendingActivity is the one passed to showPreloaded, which starts scoreboard from it.
     */
    private static Activity currentActivity, pendingActivity;
    /**
     * appContext is the application context taken in showPreloaded and backs toasts in isPreloaded
     * and showAd; toastContext is the activity of the latest load call.
     */
    private static Context appContext, toastContext;
    private static String pendingId;
    /**
     * maggie and facebookInterstitial hold ads from preload, admobAd and facebookAd hold ads from
     * loadAndShow; each load call replaces the object for its network.
     */
    public static InterstitialAd maggie;
    private static InterstitialAd admobAd;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Placement name of the latest showPreloaded or showLoaded call; within this class it is only
     * written.
     */
    public static String rewards;
    /**
     * Rebuilt for every AdMob load and shared by both paths.
     */
    private static AdRequest adRequest;

    public static void chooseNetwork(String adNetwork){
        // Lower-casing matters because every dispatch uses a case-sensitive equals, so a stored
        // network name matches only if it is itself lower case; a null argument throws
        // NullPointerException here.
        networkName = adNetwork.toLowerCase();
    }

    /**
     * This runs once per process. Every getString has an empty-string default, so facebookNetwork
     * is non-null after the first pass, and later preference changes are not re-read. It must run
     * before shownToday, earnedToday or a count callback, as dateSeparator stays null until then
     * and replace(null, ...) throws.
     */
    public static void init(Activity activity){
        if (facebookNetwork == null) {
            prefs = activity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
            // loadCount starts at zero only on this first pass; later init calls leave it alone.
            loadCount = 0;
            emptyString = "";
            // Every lookup defaults to the empty string, so two missing network names are both ""
            // and would both equal an empty networkName, in which case the AdMob branch, checked
            // first, wins.
            logSuffix = prefs.getString("hair", emptyString);
            fallbackSlot = prefs.getString("chittesh", emptyString);
            facebookNetwork = prefs.getString("minorities", emptyString);
            admobNetwork = prefs.getString("graders", emptyString);
            unityNetwork = prefs.getString("consuming", emptyString);
            // When "jour" is absent the "chittesh" value is parsed instead; text that is not a
            // decimal int, including an empty string, makes parseInt throw NumberFormatException
            // out of init before dateSeparator is set.
            requestCode = Integer.parseInt(prefs.getString("jour", fallbackSlot));
            // java.sql.Date.toString gives yyyy-mm-dd, so removing this separator turns each day
            // into an eight-digit stamp that every counter key embeds.
            dateSeparator = "-";

        }
    }
    public static long shownToday(Activity activity, String placementId){
        // The key is "sketches", then the day stamp, then the placement id; because the day is
        // part of the key, each new day starts from zero. The same keys are incremented by
        // showPreloaded and showLoaded.
        String keyName = "sketches" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) +  placementId;
        prefs = activity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        // A key never written reads as zero.
        return Long.valueOf(prefs.getLong(keyName, 0));

    }
    /**
     * Returns today's "earning" count for the placement, keyed the same way as shownToday.
     */
    public static long earnedToday(Activity activity, String placementId){
        // These keys are incremented by the load callbacks on leave-app, click, and Unity
        // completed or errored finishes.
        String keyName = "earning" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placementId;
        prefs = activity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(keyName, 0));
    }
    // Counts one more call for the placement; true once past startVal, every gapVal calls, while this launch's draw for it is below chanceVal.
    public static Boolean isDue(Activity activity, String placementId,Long startVal, Long gapVal,Long chanceVal) {
        prefs = activity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String keyName = "spirit" + placementId;
        // The call count is stored before the test, so every call counts even when it returns
        // false; the first call ever stores 1.
        Long currentVal = Long.valueOf(prefs.getLong(keyName, 0))+1;
        editor.putLong(keyName, currentVal);
        editor.apply();
        prefs = activity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        String drawKey = "intense" + placementId;
        Long drawVal = Long.valueOf(prefs.getLong(drawKey, 0));
        // rem counts calls since the first eligible one. Example with startVal 2 and gapVal 3:
        // calls 1 and 2 fail the first test, call 3 gives rem 0 and passes, calls 4 and 5 give rem
        // 1 and 2, and call 6 gives rem 3 and passes again.
        Long rem = currentVal - startVal - 1;
        // The && order means rem % gapVal is only evaluated once currentVal exceeds startVal, and
        // a gapVal of zero then throws ArithmeticException. A missing draw reads as zero, so any
        // positive chanceVal passes.
        if (currentVal > startVal && rem % gapVal == 0 && drawVal < chanceVal) {
            return true;
        }
        return false;
    }

    /**
     * Load-and-show path: each network shows its ad as soon as it is ready. AdMob goes through
     * showLoaded, Facebook calls show directly, and Unity shows from onUnityAdsReady. It uses
     * admobAd, facebookAd and dependence, which showAd picks when fromLoad is true.
     */
    public static void loadAndShow(final String pendingIdValue, final Activity activityValue, final Long competence, final String placementName) {
        // prefs is taken before the try so the catch block can read the "iraq" flag.
        prefs = activityValue.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);

        try{
            // These statics are read later by the SDK callbacks, so a newer load call changes
            // which activity and placement a still-pending callback uses.
            currentActivity = activityValue;
            toastContext = activityValue;
            serbia = placementName;
            vatican = placementName;
            pendingId = pendingId;
            // Records that some load has happened, which isPreloaded requires.
            loadCount++;
            // If networkName matches none of the three names, no branch runs and the call only
            // updates the shared fields and loadCount; a null networkName throws here and ends in
            // the catch block.
            if (networkName.equals(admobNetwork)) {
                // Each call creates a new ad and overwrites admobAd, which showAd shows when
                // fromLoad is true.
                admobAd = new InterstitialAd(activityValue);
                admobAd.setAdUnitId(pendingIdValue);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Goes through showLoaded, so only the AdMob path of loadAndShow can open
                        // scoreboard first and counts the show; competence and placementName are
                        // the values captured from this call.
                        if (admobAd != null) {
                            showLoaded(currentActivity, competence, placementName);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The numeric error code is followed by logSuffix; the toast appears only
                        // when the "iraq" preference is true, as with every toast here.
                        String msg = i + logSuffix;
                        System.out.println(msg);
                        if (prefs.getBoolean("iraq", false)){
                            Toast.makeText(toastContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Adds one to two "earning" counters for today: one for serbia as it
                        // stands when the callback runs, and one for the name stored under
                        // "nintendo"; both puts share one editor and are applied together.
                        SharedPreferences.Editor editor = prefs.edit();
                        String placementNamestr = new Date(System.currentTimeMillis()).toString();
                        String keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + serbia;
                        long intval = prefs.getLong(keyName, 0);
                        editor.putLong(keyName, intval + 1);
                        keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
                        intval = prefs.getLong(keyName, 0);
                        editor.putLong(keyName, intval + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                admobAd.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                // The Facebook path skips showLoaded: the ad is shown straight from onAdLoaded, so
                // competence is unused, no "sketches" count is written and fromLoad is left as it
                // was.
                facebookAd = new com.facebook.ads.InterstitialAd(activityValue, pendingIdValue);
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Unlike the AdMob callback, the message is printed without logSuffix.
                        String msg = adError.getErrorMessage();
                        System.out.println(msg);
                        if (prefs.getBoolean("iraq", false)){
                            Toast.makeText(toastContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null) {
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Counts a click under the same two "earning" keys that AdMob's leave-app
                        // callback uses.
                        SharedPreferences.Editor editor = prefs.edit();
                        String placementNamestr = new Date(System.currentTimeMillis()).toString();
                        String keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + serbia;
                        long intval = prefs.getLong(keyName, 0);
                        editor.putLong(keyName, intval + 1);
                        keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
                        intval = prefs.getLong(keyName, 0);
                        editor.putLong(keyName, intval + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };
                facebookAd.setAdListener(adListener);
                facebookAd.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // Unity ids come as "gameId#placementId"
                String[] pendingIdValuetmp = pendingIdValue.split("#");

                // Cleared first so a malformed id leaves no ids from an earlier call.
                drupad = "";
                dependence = "";
                if (pendingIdValuetmp.length == 2) {
                    drupad = pendingIdValuetmp[0];
                    dependence = pendingIdValuetmp[1];
                    // If the placement is already ready, initialize is skipped and it is shown at
                    // once, as onUnityAdsReady would.
                    if (!UnityAds.isReady(dependence)) {
                        // The last argument is Unity's test-mode flag, tied to the same "iraq"
                        // preference that enables toasts.
                        UnityAds.initialize(currentActivity, drupad, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Only the placement held in dependence when the callback runs is
                                // shown; other placements becoming ready are ignored.
                                if (s.equals(dependence)) {
                                    UnityAds.show(currentActivity, dependence);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Completed and errored finishes both add to the two "earning"
                                // counters; a skipped ad adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String placementNamestr = new Date(System.currentTimeMillis()).toString();
                                    String keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + serbia;
                                    long intval = prefs.getLong(keyName, 0);
                                    editor.putLong(keyName, intval + 1);
                                    keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
                                    intval = prefs.getLong(keyName, 0);
                                    editor.putLong(keyName, intval + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String placementNamestr = new Date(System.currentTimeMillis()).toString();
                                    String keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + serbia;
                                    long intval = prefs.getLong(keyName, 0);
                                    editor.putLong(keyName, intval + 1);
                                    keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
                                    intval = prefs.getLong(keyName, 0);
                                    editor.putLong(keyName, intval + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                String msg = s;
                                System.out.println(msg);
                                if (prefs.getBoolean("iraq", false)) {
                                    Toast.makeText(toastContext, msg, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("iraq", false));
                    } else {
                        UnityAds.show(currentActivity, dependence);
                    }
                } else {
                    if (prefs.getBoolean("iraq", false)) {
                        // An id that did not split into exactly two parts shows the "seneca"
                        // message instead of loading.
                        Toast.makeText(toastContext, prefs.getString("seneca", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch(Exception ex ){
            // Catches only failures while setting up the load; the listener callbacks run later,
            // outside this try.
            String msg = ex.getMessage();
            System.out.println(msg);
            if (prefs.getBoolean("iraq", false)){
                Toast.makeText(toastContext, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preload path: it loads without showing. It is shown later by showPreloaded and showAd with
     * fromLoad false, which picks maggie, facebookInterstitial or ditch.
     */
    public static void preload(String pendingIdValue, final Activity activityValue, final String placementName) {
        prefs = activityValue.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);

        try {
            currentActivity = activityValue;
            toastContext = activityValue;

            pendingId = pendingId;
            // identities, not serbia, feeds this path's "earning" counters, so the two paths can
            // count under different placements at once.
            identities = placementName;
            vatican = placementName;
            loadCount++;
            if (networkName.equals(admobNetwork)) {
                // The ad is only loaded here; maggie.isLoaded in isPreloaded reports when it can
                // be shown.
                maggie = new InterstitialAd(activityValue);
                maggie.setAdUnitId(pendingIdValue);
                adRequest = new AdRequest.Builder().build();
                maggie.setAdListener(new AdListener() {
                    // Nothing happens on load; readiness is polled later by isPreloaded.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        String msg = i + logSuffix;
                        // Errors on this path go to Log.e under the "oxley" tag rather than to
                        // standard output.
                        Log.e("oxley", msg);
                        if (prefs.getBoolean("iraq", false)){
                            Toast.makeText(toastContext, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String placementNamestr = new Date(System.currentTimeMillis()).toString();
                        String keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + identities;
                        long intval = prefs.getLong(keyName, 0);
                        editor.putLong(keyName, intval + 1);
                        keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
                        intval = prefs.getLong(keyName, 0);
                        editor.putLong(keyName, intval + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                maggie.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activityValue, pendingIdValue);
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The log gets logSuffix, but the toast shows the bare SDK message.
                        String msg = adError.getErrorMessage() + logSuffix;
                        Log.e("oxley", msg);
                        if (prefs.getBoolean("iraq", false)){
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String placementNamestr = new Date(System.currentTimeMillis()).toString();
                        String keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + identities;
                        long intval = prefs.getLong(keyName, 0);
                        editor.putLong(keyName, intval + 1);
                        keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
                        intval = prefs.getLong(keyName, 0);
                        editor.putLong(keyName, intval + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };
                facebookInterstitial.setAdListener(adListener);
                facebookInterstitial.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // Unity ids come as "gameId#placementId"
                String[] pendingIdValuetmp = pendingIdValue.split("#");

                preloadGameId = "";
                ditch = "";
                // Unlike loadAndShow, this has no else branch: an id without exactly one '#' does
                // nothing and shows no toast.
                if (pendingIdValuetmp.length == 2) {
                    preloadGameId = pendingIdValuetmp[0];
                    ditch = pendingIdValuetmp[1];
                    // If the placement is already ready, nothing is called; the ad waits for
                    // showAd with fromLoad false.
                    if (!UnityAds.isReady(ditch)) {
                        UnityAds.initialize(currentActivity, preloadGameId, new IUnityAdsListener() {
                            // Unlike loadAndShow, readiness is not acted on; showing happens only
                            // through showAd.
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String placementNamestr = new Date(System.currentTimeMillis()).toString();
                                    String keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + identities;
                                    long intval = prefs.getLong(keyName, 0);
                                    editor.putLong(keyName, intval + 1);
                                    keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
                                    intval = prefs.getLong(keyName, 0);
                                    editor.putLong(keyName, intval + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String placementNamestr = new Date(System.currentTimeMillis()).toString();
                                    String keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + identities;
                                    long intval = prefs.getLong(keyName, 0);
                                    editor.putLong(keyName, intval + 1);
                                    keyName = "earning" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
                                    intval = prefs.getLong(keyName, 0);
                                    editor.putLong(keyName, intval + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                String msg = s;
                                System.out.println(msg);
                                if (prefs.getBoolean("iraq", false)) {
                                    Toast.makeText(toastContext, msg, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("iraq", false));
                    }
                }
            } else {
                // An unmatched network name shows the "seneca" message, read through a fresh
                // preferences lookup on toastContext.
                if (prefs.getBoolean("iraq", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE).getString("seneca", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception ex ){
            // The message is both printed and logged with logSuffix.
            String msg = ex.getMessage();
            System.out.println(msg);
            Log.e("oxley", msg + logSuffix);
            if (prefs.getBoolean("iraq", false)){
                Toast.makeText(toastContext, msg, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * True only when a preloaded ad from preload exists for the same activity class and the
     * network reports it as loaded. Null activities, a class mismatch, no load since start, or an
     * unknown network all give false.
     */
    public static boolean isPreloaded(Activity activityVal) {
        if (currentActivity == null) {
            return false;
        }
        if (activityVal == null) {
            return false;
        }
        prefs = activityVal.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        // Local class names are compared, so a different instance of the same activity class still
        // matches the stored currentActivity.
        if (!currentActivity.getLocalClassName().equals(activityVal.getLocalClassName())) {
            return false;
        }
        try {
            // loadCount only ever grows, so this is false only before the first loadAndShow
            // or preload call.
            if (loadCount == 0) {
                return false;
            }
            // Each network asks its SDK whether the preloaded object finished loading; a load that
            // failed or is still running reports false.
            if (networkName.equals(admobNetwork)) {
                if(maggie == null){
                    return false;
                }else {
                    return maggie.isLoaded();
                }
            } else if (networkName.equals(facebookNetwork)) {
                if(facebookInterstitial == null){
                    return false;
                }else{
                    return facebookInterstitial.isAdLoaded();
                }
            } else if (networkName.equals(unityNetwork)) {
                drupad = "";
                dependence = "";
                // Checks ditch, the preload placement. It clears the loadAndShow ids first.
                return UnityAds.isReady(ditch);
            } else {
                // An unmatched network falls through to the final return false after an optional
                // toast; appContext is set only by showPreloaded.
                if (prefs.getBoolean("iraq", false)) {
                    Toast.makeText(appContext, prefs.getString("seneca", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception ex ){
            // Any exception is logged and reported as not ready.
            Log.e("oxley", ex.getMessage() + logSuffix);
            if (prefs.getBoolean("iraq", false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }

        return false;
    }


    /**
     * Shows the preloaded ad for the current screen. A nonzero competence opens scoreboard first,
     * and the ad follows in onCountdownResult only if it returns RESULT_OK. Zero shows it at
     * once.
     */
    public static void showPreloaded(Activity activityValue, long competence,String placementName){
        prefs = activityValue.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        // Set before the try, so even a call that returns early on the class check leaves showAd
        // pointed at the preload objects.
        fromLoad = false;

        try {
            pendingActivity = activityValue;
            appContext = pendingActivity.getApplicationContext();

            // currentActivity comes from the latest load call; if none ran it is null, this throws
            // and the call ends in the catch block. On a class mismatch the "himadri" message is
            // toasted and nothing is counted or shown.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if (prefs.getBoolean("iraq", false)) {
                    Toast.makeText(appContext, prefs.getString("himadri", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            rewards = placementName;
            SharedPreferences.Editor editor = prefs.edit();
            String placementNamestr = new Date(System.currentTimeMillis()).toString();
            // The show is counted before the ad is shown or scoreboard returns, so a declined
            // countdown still adds to shownToday. Example: two calls today for placement P add 2
            // to the P key and 2 to the key named by "nintendo".
            String keyName = "sketches" + placementNamestr.replace(dateSeparator, emptyString) + placementName;
            long intval = prefs.getLong(keyName, 0);
            editor.putLong(keyName, intval + 1);
            keyName = "sketches" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
            intval = prefs.getLong(keyName, 0);
            editor.putLong(keyName, intval + 1);
            editor.apply();
            prefs = activityValue.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
            if (competence != 0){
                // scoreboard is started for a result with the competence value and the "chords"
                // string as extras.
                Intent gameOver = new Intent(appContext, scoreboard.class);
                gameOver.putExtra("competence", competence);
                gameOver.putExtra("chords", prefs.getString("chords", emptyString));
                // requestCode is parsed in init. onCountdownResult only reacts when the same
                // code comes back.
                pendingActivity.startActivityForResult(gameOver, requestCode);
            }else{
                // With zero competence there is no countdown; the preloaded ad is shown at once.
                showAd();
            }
        } catch(Exception ex ){
            String msg = ex.getMessage();
            Log.e("oxley", msg + logSuffix);
            if (prefs.getBoolean("iraq", false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reached from loadAndShow's AdMob onAdLoaded. It sets fromLoad so showAd shows admobAd,
     * facebookAd or dependence, and counts the show in "sketches" like showPreloaded.
     */
    public static void showLoaded(Activity activityValue, long competence, String placementName){
        prefs = activityValue.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        // Set first, so showAd, whether called below or after scoreboard returns, picks the
        // loadAndShow objects.
        fromLoad = true;

        try {
            rewards = placementName;
            SharedPreferences.Editor editor = prefs.edit();
            String placementNamestr = new Date(System.currentTimeMillis()).toString();
            String keyName = "sketches" + placementNamestr.replace(dateSeparator, emptyString) + placementName;
            long intval = prefs.getLong(keyName, 0);
            editor.putLong(keyName, intval + 1);
            keyName = "sketches" + placementNamestr.replace(dateSeparator, emptyString) + prefs.getString("nintendo", emptyString);
            intval = prefs.getLong(keyName, 0);
            editor.putLong(keyName, intval + 1);
            editor.apply();
            prefs = activityValue.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
            if (competence != 0){
                // "denying" first gets the "bite" value. If showAd later runs, it overwrites it
                // with "northwest".
                prefs.edit().putString("denying", prefs.getString("bite", emptyString)).apply();
                // Unlike showPreloaded, the intent uses toastContext and is started from
                // currentActivity, both set by the latest load call, rather than from
                // activityValue.
                Intent gameOver = new Intent(toastContext, scoreboard.class);
                gameOver.putExtra("competence", competence);
                gameOver.putExtra("chords", prefs.getString("chords", emptyString));
                currentActivity.startActivityForResult(gameOver, requestCode);
            }else{
                showAd();
            }
        } catch(Exception ex ){
            // Errors here are only toasted, not logged.
            if (prefs.getBoolean("iraq", false)){
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * For AdMob, the references are only dropped. For Facebook, both ads are destroyed. For Unity,
     * nothing is done. Before chooseNetwork has run, networkName is null and nothing happens.
     */
    public static void destroyed(Activity activityValue) {

        try {
            if (networkName != null) {
                if (networkName.equals(admobNetwork)) {
                    if (maggie != null) {
                        // Clearing the fields makes isPreloaded return false and showAd skip AdMob
                        // until the next load.
                        maggie = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (networkName.equals(facebookNetwork)) {
                    if(facebookInterstitial != null){
                        facebookInterstitial.destroy();
                    }
                    if(facebookAd != null){
                        facebookAd.destroy();
                    }
                } else if(networkName.equals(unityNetwork)) {

                } else {
                    if (prefs.getBoolean("iraq", false)){
                        Toast.makeText(activityValue, prefs.getString("seneca", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }  catch(Exception ex ){
            String msg = ex.getMessage();
            Log.e("oxley", msg);
            if (prefs.getBoolean("iraq", false)){
                Toast.makeText(activityValue, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Takes an activity result: only a matching request code with RESULT_OK shows the ad; any
     * other result drops it, leaves fromLoad unchanged and ignores data.
     */
    static void onCountdownResult(int requestCodeVal, int resultCode, Intent data){
        if (requestCodeVal == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows the ad fromLoad selects: true after showLoaded, false after showPreloaded. Before each
     * show, it writes the "northwest" value into "denying". A null ad object is silently skipped.
     */
    static void showAd() {
        try {
            // Read once up front from the current prefs handle, the one set by the latest public
            // call.
            String nextGameOver = prefs.getString("northwest", emptyString);
            if (networkName.equals(admobNetwork)) {
                if (fromLoad) {
                    if (admobAd != null) {
                        // "denying" is written only when an ad object exists, right before it is
                        // shown.
                        prefs.edit().putString("denying", nextGameOver).apply();
                        admobAd.show();
                    }

                } else {
                    if (maggie != null) {
                        prefs.edit().putString("denying", nextGameOver).apply();
                        maggie.show();
                    }
                }
            } else if (networkName.equals(facebookNetwork)) {
                if (fromLoad) {
                    if (facebookAd != null) {
                        prefs.edit().putString("denying", nextGameOver).apply();
                        facebookAd.show();
                    }

                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("denying", nextGameOver).apply();
                        facebookInterstitial.show();
                    }
                }
            }  else if (networkName.equals(unityNetwork)) {
                // Unity is shown without a readiness check; dependence may be empty if isPreloaded
                // ran after loadAndShow, since isPreloaded clears it.
                if (fromLoad) {
                    prefs.edit().putString("denying", nextGameOver).apply();
                    UnityAds.show(currentActivity, dependence);
                } else {
                    prefs.edit().putString("denying", nextGameOver).apply();
                    UnityAds.show(currentActivity, ditch);
                }
            } else {
                // An unmatched network only toasts "seneca"; a null networkName throws and is
                // handled below.
                if (prefs.getBoolean("iraq", false)){
                    Toast.makeText(appContext, prefs.getString("seneca", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception ex ){
            Log.e("oxley", ex.getMessage());
            if (prefs.getBoolean("iraq", false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * An activity that loads many texts, ids and counters from the "kaartikeya" preferences, fills its
 * layout with preference-supplied strings, and uses the stored "draw" JSON (read into RemoteConfig
 * and ConfigParser) to decide whether to show a rating bar, hide the second button, and load or
 * preload content through devdutta for avrilId and ruthId. The "denying" preference is shared
 * state: onCreate and onDestroy reset it to defaultState, while scoreboard and RateListener
 * overwrite it, and onResume compares it with stored states to decide whether this screen stays
 * open. The three buttons get listeners that launch a store or web page, show preloaded content,
 * or close the screen.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class mclean extends Activity {
    String defaultState;
    RemoteConfig defaults;
    String ruthId;
    String biteState;
    String northwestState;
    String waltzState;
    String nintendoId;
    String baliValue;
    String academiesValue;
    String emptyValue;
    String ourPackage;
    String hairValue;
    String learnsValue;
    String sniperValue;
    String standValue;
    String dinnersValue;
    String journalismValue;
    String administerValue;
    String tribunalValue;
    String methaneValue;

    String eightValue;
    String marketUrl;
    String fallbackUrl;

    String webUrlPrefix;
    int flags;
    /**
     * Counts onResume calls since onCreate reset it to zero; onResume skips the first call so that
     * only returns to this screen are checked.
     */
    long resumeCount = 0;

    long ideologyCount;
    long anybodyCount;
    long marshalCount;
    long citiesCount;
    long puffCount;
    long uninstallCount;
    long latinCount;

    SharedPreferences prefs;

    SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;
    String avrilId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;
        defaults = new RemoteConfig();
        // Every string below comes from this file; a missing key yields the empty default rather
        // than null.
        prefs = getSharedPreferences("kaartikeya", MODE_PRIVATE);
        defaultState = prefs.getString("partitions", "");
        avrilId = prefs.getString("avril", "");
        ruthId = prefs.getString("ruth", "");
        biteState = prefs.getString("bite", "");
        northwestState = prefs.getString("northwest", "");
        waltzState = prefs.getString("waltz", "");
        nintendoId = prefs.getString("nintendo", "");
        baliValue = prefs.getString("bali", "");
        academiesValue = prefs.getString("academies", "");
        ourPackage = prefs.getString("thor", "");
        emptyValue = "";
        hairValue = prefs.getString("hair", "");
        learnsValue = prefs.getString("learns", "");
        sniperValue = prefs.getString("sniper", "");
        standValue = prefs.getString("stand", "");
        dinnersValue = prefs.getString("dinners", "");
        eightValue = prefs.getString("eight", "");
        journalismValue = prefs.getString("journalism", "");
        marketUrl = prefs.getString("shakes", "");
        fallbackUrl = prefs.getString("enforced", "");
        webUrlPrefix = prefs.getString("shea", "");
        administerValue = prefs.getString("administer", "");
        tribunalValue = prefs.getString("tribunal", "");
        methaneValue = prefs.getString("methane", "");
        // flags is parsed from "bread", falling back to the text in tribunalValue;
        // Integer.parseInt throws NumberFormatException when that text is not a decimal integer,
        // which makes onCreate fail. RateListener later uses flags as intent flags.
        flags = Integer.parseInt(prefs.getString("bread", tribunalValue));

        // Sets "denying" to defaultState, so onResume later compares against a value this instance
        // wrote.
        getSharedPreferences("kaartikeya", MODE_PRIVATE).edit().putString("denying", defaultState).apply();
        // "draw" must hold a RemoteConfig JSON object, because config is dereferenced below without a
        // null check.
        RemoteConfig config = (new Gson()).fromJson(prefs.getString("draw", ""), RemoteConfig.class);

        // These counters are read once; where this class later increments "latin" or "uninstall",
        // it updates both the preference and the field so that checks in this instance see the new
        // value.
        ideologyCount = prefs.getLong("ideology", 0);
        anybodyCount = prefs.getLong("anybody", 0);
        citiesCount = prefs.getLong("cities", 0);
        marshalCount = prefs.getLong("marshal", 0);
        puffCount = prefs.getLong("puff", 0);
        uninstallCount = prefs.getLong("uninstall", 0);
        latinCount = prefs.getLong("latin", 0);

        setContentView(R.layout.worlds);
        final Button button1 = (Button) findViewById(R.id.bilingual);
        button1.setText(prefs.getString("accurate", ""));
        final Button button2 = (Button) findViewById(R.id.affairs);
        button2.setText(prefs.getString("digits", ""));

        // RateListener reads "draw" in its field initializer, so it captures the configuration as
        // it is at this point.
        button1.setOnClickListener(new RateListener(this));
        button2.setOnClickListener(new MoreListener(this));

        final Button button3 = (Button) findViewById(R.id.ching);
        final RatingBar ratingBar = (RatingBar) findViewById(R.id.configure);
        // Hidden by default; only the else branch below makes the rating bar visible.
        ratingBar.setVisibility(View.GONE);

        button3.setOnClickListener(new CloseListener(this));

        String controlRVal = config.entity31;
        if (controlRVal == null) {
            controlRVal = "";
        }

        // devdutta is initialised here, before any other devdutta call in this method.
        devdutta.init(this);
        ConfigParser p = new ConfigParser(controlRVal);
        // This is true when any limit is reached for avrilId, "uninstall" is recorded, "specific"
        // is unset, or isDue refuses.
        boolean hasPassedInstalls = (devdutta.shownToday(this, avrilId) >= p.showLimit) || (devdutta.earnedToday(this, avrilId) >= p.earnLimit) || (prefs.getLong("uninstall", 0) >= 1) || !prefs.getBoolean("specific", false) ||
                !devdutta.isDue(this, avrilId, p.threshold, p.gap, p.chance);
        // After this inversion, the flag is true only when both counts for avrilId are below their
        // limits, "uninstall" is zero, "specific" is true and isDue accepts; e.g. shownToday 2
        // with showLimit 3, earnedToday 0 below earnLimit, and isDue true gives true.
        hasPassedInstalls = !hasPassedInstalls;

        // The rating prompt is shown only while the app has not been rated yet
        if (devdutta.shownToday(this, nintendoId) != 0 || hasPassedInstalls || (uninstallCount >= 1) || (latinCount >= 5)) {
            final TextView text1 = (TextView) findViewById(R.id.passionate);
            text1.setText(prefs.getString("spyware", ""));
        } else {
            // Reached only when nothing was shown today for nintendoId, hasPassedInstalls is
            // false, uninstallCount is zero and latinCount is below 5.
            final TextView text1 = (TextView) findViewById(R.id.passionate);
            text1.setText(prefs.getString("consistent", ""));
            ratingBar.setVisibility(View.VISIBLE);

            // A fresh parse replaces config, so the entity32 handling after this branch works on
            // this object.
            config = (new Gson()).fromJson(prefs.getString("draw", ""), RemoteConfig.class);

            String appearanceVal = config.entity32;
            if (appearanceVal == null) {
                appearanceVal = "";
            }
            new ConfigParser(appearanceVal);
            // Because && binds tighter than ||, this is (first three conditions) || (last pair);
            // e.g. citiesCount 10 plus marshalCount 6 gives 16 > 15, and with ideologyCount plus
            // anybodyCount at 2 the button is hidden whatever katy holds.
            if ((!prefs.getBoolean("specific", false) || devdutta.shownToday(this, nintendoId) == 0) &&
                    (ideologyCount + anybodyCount > config.chimney) && config.katy.equals(methaneValue) || (citiesCount + marshalCount > 15 && ideologyCount + anybodyCount > 1)) {
                button2.setVisibility(View.GONE);
                Button rateButton = (Button) findViewById(R.id.bilingual);
                RelativeLayout.LayoutParams positionRules = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
                // A rule value of 0 removes ALIGN_PARENT_RIGHT, so the rate button centres in its
                // parent instead of staying at the right.
                positionRules.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                positionRules.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rateButton.setLayoutParams(positionRules);
                editor = prefs.edit();
                // Each time the button is hidden, "latin" rises by one; once latinCount reaches 5,
                // the check above stops this else branch from running.
                editor.putLong("latin", prefs.getLong("latin", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("kaartikeya", MODE_PRIVATE);
                latinCount++;
            }
        }
        final TextView text2 = (TextView) findViewById(R.id.reversal);
        text2.setText(prefs.getString("vaachaspati", ""));

        final TextView text3 = (TextView) findViewById(R.id.games);
        text3.setText(prefs.getString("benin", ""));

        // chooseNetwork is called with the category before loadAndShow, and the same order is kept
        // before every preload below.
        if (hasPassedInstalls) {
            devdutta.chooseNetwork(p.category);
            devdutta.loadAndShow(p.target, this, p.countdownMillis, avrilId);
        }

        // A null entity32 is replaced on the config object itself, so ConfigParser never receives
        // null.
        if (config.entity32 == null) {
            config.entity32 = "";
        }
        ConfigParser p2 = new ConfigParser(config.entity32);
        // Same limit check as for avrilId, but for ruthId with entity32 limits and without isDue.
        if (!((devdutta.shownToday(this, ruthId) >= p2.showLimit) || (devdutta.earnedToday(this, ruthId) >= p2.earnLimit) || (prefs.getLong("uninstall", 0) >= 1) || !prefs.getBoolean("specific", false)))
        {
            devdutta.chooseNetwork(p2.category);
            devdutta.preload(p2.target, this, ruthId);
        }
    }

    @Override
    protected void onDestroy() {
        // Resets "denying" when the screen is torn down, so the next instance starts from
        // defaultState.
        getSharedPreferences("kaartikeya", MODE_PRIVATE).edit().putString("denying", defaultState).apply();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate makes this 1, so the checks below run only from the
        // second resume on.
        resumeCount++;
        boolean excelVal = true;
        if (resumeCount > 1) {
            if (resumeCount > 1) {
                String cookingVal = getSharedPreferences("kaartikeya", MODE_PRIVATE).getString("denying", "");
                // excelVal stays true if "denying" equals biteState (which scoreboard writes) or
                // defaultState, or if it equals northwestState while devdutta.rewards equals
                // avrilId; any other value sets it to false.
                if (!cookingVal.equals(biteState)) {
                    if (getSharedPreferences("kaartikeya", MODE_PRIVATE).getString("denying", "").equals(northwestState)) {
                        if (!devdutta.rewards.equals(avrilId)) {
                            excelVal = false;
                        }
                    } else if (!getSharedPreferences("kaartikeya", MODE_PRIVATE).getString("denying", "").equals(defaultState)) {
                        excelVal = false;
                    }
                }
            } else {
                excelVal = false;
            }

            if (excelVal) {
                RemoteConfig config = (new Gson()).fromJson(prefs.getString("draw", ""), RemoteConfig.class);
                String weatherVal = config.entity32;
                if (weatherVal == null) {
                    weatherVal = "";
                }
                ConfigParser p = new ConfigParser(weatherVal);
                if (!((devdutta.shownToday(this, ruthId) >= p.showLimit) || (devdutta.earnedToday(this, ruthId) >= p.earnLimit) || (prefs.getLong("uninstall", 0) >= 1) || !prefs.getBoolean("specific", false))) {
                    // If something is already preloaded, it is kept when devdutta.identities
                    // matches ruthId; otherwise it is destroyed first, then reloaded for ruthId.
                    if (devdutta.isPreloaded(this)) {
                        if (!devdutta.identities.equals(ruthId))
                        {
                            devdutta.destroyed(this);
                            devdutta.chooseNetwork(p.category);
                            devdutta.preload(p.target, this, ruthId);
                        }
                    } else {
                        devdutta.chooseNetwork(p.category);
                        devdutta.preload(p.target, this, ruthId);
                    }
                }
            }
            // In both cases "denying" returns to defaultState; a false excelVal also closes the
            // screen.
            if (!excelVal) {
                getSharedPreferences("kaartikeya", MODE_PRIVATE).edit().putString("denying", defaultState).apply();
                finish();
            } else {
                getSharedPreferences("kaartikeya", MODE_PRIVATE).edit().putString("denying", defaultState).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result, whatever its request code, is forwarded to devdutta, and super is not
        // called.
        devdutta.onCountdownResult(requestCode, resultCode, intent);
    }

    // Open the store page for the package, preferring the configured store app
    public void barun(Context ctx, String pckg) {
        // The link is marketUrl followed by the package name; the first resolving activity whose
        // package equals ourPackage is launched explicitly with new-task, reset and clear-top
        // flags.
        Intent searchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + pckg));
        boolean result = false;
        List<ResolveInfo> infos = ctx.getPackageManager().queryIntentActivities(
                searchIntent, 0);

        for (ResolveInfo info : infos) {
            ActivityInfo ai = info.activityInfo;
            String storePackage = ai.applicationInfo.packageName;
            if (storePackage.equals(ourPackage)) {
                ComponentName packageName = new ComponentName(
                        ai.applicationInfo.packageName, ai.name);
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                searchIntent.setComponent(packageName);
                ctx.startActivity(searchIntent);
                result = true;
                break;
            }
        }

        // If no activity matches ourPackage, including when the query returns an empty list,
        // fallbackUrl plus the package name is opened by implicit resolution. An
        // ActivityNotFoundException from either launch reaches the caller.
        if (!result) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fallbackUrl + pckg)));
        }
    }


    /**
     * The click takes one of three paths: open this app's store page, start smtp, or open a web
     * page built from "shea" and "waves".
     */
    class RateListener implements View.OnClickListener {
        RemoteConfig config = (new Gson()).fromJson(prefs.getString("draw", ""), RemoteConfig.class);
        mclean activity;

        RateListener(mclean act) {
            activity = act;
        }

        public void onClick(final View v) {
            // After one successful store launch, uninstallCount becomes 1, so later clicks take
            // the other paths and onCreate's checks on "uninstall" stop further loads.
            if (devdutta.shownToday(activity, nintendoId) == 0 && uninstallCount < 1 && latinCount < 5) {
                try {
                    barun(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("uninstall", 1 + activity.prefs.getLong("uninstall", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("kaartikeya", MODE_PRIVATE);
                    activity.uninstallCount++;
                } catch (ActivityNotFoundException anf) {
                    activity.finish();
                }

            } else if (((activity.ideologyCount + activity.anybodyCount) % 2 != 0 || !(config.eats.toLowerCase().equals(baliValue))) && !(config.eats.toLowerCase().equals(academiesValue))) {
                activity.startActivity(new Intent(activity, smtp.class));
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrlPrefix + activity.prefs.getString("waves", "")));
                i.addFlags(flags);
                try {
                    // "denying" is set to waltzState before the launch, so on return onResume
                    // closes this screen unless waltzState matches biteState, defaultState or
                    // northwestState.
                    getSharedPreferences("kaartikeya", MODE_PRIVATE).edit().putString("denying", waltzState).apply();
                    activity.startActivity(i);
                } catch (ActivityNotFoundException anf) {
                    activity.finish();
                }
            }
        }
    }

    class MoreListener implements View.OnClickListener {
        mclean activity;

        MoreListener(mclean act) {
            activity = act;
        }

        public void onClick(final View v) {
            // Unlike RateListener, this listener parses "draw" on every click, so it sees the
            // current configuration.
            RemoteConfig config = (new Gson()).fromJson(prefs.getString("draw", ""), RemoteConfig.class);

            String contemptVal = config.entity32;

            if (contemptVal == null) {
                contemptVal = "";
            }
            ConfigParser p = new ConfigParser(contemptVal);
            // Same limit check as in onCreate, for ruthId. Any hit, or isPreloaded returning false,
            // closes the screen.
            if ((devdutta.shownToday(activity, ruthId) >= p.showLimit) || (devdutta.earnedToday(activity, ruthId) >= p.earnLimit) || (prefs.getLong("uninstall", 0) >= 1) || !prefs.getBoolean("specific", false) || !devdutta.isDue(activity, ruthId, p.threshold, p.gap, p.chance)) {
                activity.finish();
            } else {
                // Only content preloaded earlier, in onCreate or onResume, is shown; if none is
                // ready, the screen closes instead.
                if (devdutta.isPreloaded(activity)) {
                    devdutta.showPreloaded(activity, p.countdownMillis, ruthId);
                } else {
                    activity.finish();
                }
            }

        }
    }

    class CloseListener implements View.OnClickListener {
        mclean activity;

        CloseListener(mclean act) {
            activity = act;
        }

        public void onClick(final View v) {
            activity.finish();
        }
    }
}

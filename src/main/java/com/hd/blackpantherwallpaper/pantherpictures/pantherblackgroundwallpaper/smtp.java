/*
 * Shows a black screen of eight entries. Each entry has a heading and button text read from
 * private preferences, and an image that opens a store link for a package name stored under its
 * own key. The onCreate step loads the shared fields urlPrefix, marketUrl, targetPackage and
 * mimeType, which openApp and the share menu read later, so they hold values only after onCreate
 * has run. After the views are bound, onCreate parses the cached JSON config and its entity41
 * string, then calls devdutta through a chain of gates. Any activity result is forwarded to
 * devdutta.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class smtp extends Activity

{

    /**
     * The View parameter gives this the signature Android requires for a method named in a
     * layout's onClick attribute.
     */
    public void exits(View v)
    {
        finish();
    }
    /**
     * Read from the "realities" key, and passed to each devdutta call as the id its counters and
     * due check are keyed by.
     */
    String appId;
    /**
     * Loaded once in onCreate from "administer", "shea", "shakes", "enforced" and "thor";
     * urlPrefix, marketUrl and targetPackage drive openApp, and marketUrl also builds the shared
     * text.
     */
    String administerValue, sheaValue, urlPrefix, marketUrl, targetPackage;
    /**
     * mimeType comes from "harley" and sets the share intent type; workflow comes from "workflow"
     * and is copied into "denying".
     */
    String mimeType, workflow, fishesValue;
    String empty;
    SharedPreferences.Editor editor;
     SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or every findViewById below returns null and the setText
        // calls throw.
        setContentView(R.layout.routers);

        Button Back = ((Button) smtp.this.findViewById(R.id.piazza));
        Back.setOnClickListener(new View.OnClickListener()
        {
            @Override

            public void onClick(View v)
            {
                finish();

            }
        });



        // Every key below defaults to the empty string, so a missing key
        // shows blank text or builds a URL from the prefix alone.
        prefs = getSharedPreferences("kaartikeya", MODE_PRIVATE);
        empty = "";
        workflow = prefs.getString("workflow", empty);

        appId = prefs.getString("realities", empty);
        urlPrefix = prefs.getString("shakes", empty);
        marketUrl = prefs.getString("enforced", empty);

        sheaValue = prefs.getString("shea", empty);
        administerValue = prefs.getString("administer", empty);
        targetPackage = prefs.getString("thor", empty);
        mimeType = prefs.getString("harley", empty);
        fishesValue = prefs.getString("fishes", empty);

        // Runs on every create, so "denying" always mirrors the "workflow" value read just above;
        // apply writes it in the background.
        getSharedPreferences("kaartikeya", MODE_PRIVATE).edit().putString("denying", workflow).apply();

        TextView headingTxt = (TextView) findViewById(R.id.configured);
        headingTxt.setText(prefs.getString("polski", empty));

        TextView projectTxt = (TextView) findViewById(R.id.inspiring);
        projectTxt.setText(prefs.getString("podcasting", empty));


        ImageView image1 = (ImageView) findViewById(R.id.dushyanta);

        TextView btnTxt = (TextView) findViewById(R.id.isolates);
        // All eight button labels read the same "panduranga" key, so every button shows the same
        // text.
        btnTxt.setText(prefs.getString("panduranga", empty));

        image1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The package key is read when the image is tapped, not in onCreate, so a value
                // stored after this screen opened is still used.
                openApp(smtp.this, prefs.getString("woke", empty));
            }
        });


        TextView headingTxt2 = (TextView) findViewById(R.id.neelambar);
        headingTxt2.setText(prefs.getString("crow", empty));



        ImageView image2 = (ImageView) findViewById(R.id.radiohead);

        TextView btnTxt2 = (TextView) findViewById(R.id.plans);
        btnTxt2.setText(prefs.getString("panduranga", empty));

        image2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openApp(smtp.this, prefs.getString("draft", empty));
            }
        });



        TextView headingTxt3 = (TextView) findViewById(R.id.jacqueline);
        headingTxt3.setText(prefs.getString("ibhanan", empty));

        ImageView image3 = (ImageView) findViewById(R.id.voices);

        TextView btnTxt3 = (TextView) findViewById(R.id.decreased);
        btnTxt3.setText(prefs.getString("panduranga", empty));

        image3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openApp(smtp.this, prefs.getString("sits", empty));
            }
        });


        TextView headingTxt4 = (TextView) findViewById(R.id.applegate);
        headingTxt4.setText(prefs.getString("garage", empty));



        ImageView image4 = (ImageView) findViewById(R.id.riviera);

        TextView btnTxt4 = (TextView) findViewById(R.id.auditorium);
        btnTxt4.setText(prefs.getString("panduranga", empty));

        image4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openApp(smtp.this, prefs.getString("gaze", empty));
            }
        });


        TextView headingTxt5 = (TextView) findViewById(R.id.tragedy);
        headingTxt5.setText(prefs.getString("mohit", empty));

        ImageView image5 = (ImageView) findViewById(R.id.abuses);

        TextView btnTxt5 = (TextView) findViewById(R.id.pearls);
        btnTxt5.setText(prefs.getString("panduranga", empty));

        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(smtp.this, prefs.getString("tort", empty));
            }
        });

        TextView headingTxt6 = (TextView) findViewById(R.id.locally);
        headingTxt6.setText(prefs.getString("saquib", empty));


        ImageView image6 = (ImageView) findViewById(R.id.dixon);

        TextView btnTxt6 = (TextView) findViewById(R.id.ventures);
        btnTxt6.setText(prefs.getString("panduranga", empty));

        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(smtp.this, prefs.getString("concrete", empty));
            }
        });


        TextView headingTxt7 = (TextView) findViewById(R.id.boating);
        headingTxt7.setText(prefs.getString("ramratan", empty));



        ImageView image7 = (ImageView) findViewById(R.id.lulu);

        TextView btnTxt7 = (TextView) findViewById(R.id.madhu);
        btnTxt7.setText(prefs.getString("panduranga", empty));

        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(smtp.this, prefs.getString("resonance", empty));
            }
        });


        TextView headingTxt8 = (TextView) findViewById(R.id.departures);
        headingTxt8.setText(prefs.getString("travel", empty));


        ImageView image8 = (ImageView) findViewById(R.id.ancient);

        TextView btnTxt8 = (TextView) findViewById(R.id.garth);
        btnTxt8.setText(prefs.getString("panduranga", empty));

        image8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openApp(smtp.this, prefs.getString("elevator", empty));
            }
        });


        RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLL);
        // Color.rgb(0, 0, 0) is opaque black, which overrides any background set in the layout.
        int bgColor = Color.rgb(0, 0, 0);

        layout.setBackgroundColor(bgColor);

        // The "draw" key holds the JSON text that Gson maps onto RemoteConfig's public fields by
        // name.
        String remoteData = prefs.getString("draw", empty);

        Gson gson = new Gson();
        RemoteConfig configModel = gson.fromJson(remoteData, RemoteConfig.class);
        // No cached "draw" yet gives null from Gson, read as an empty config. A null entity41
        // becomes an empty string so ConfigParser always gets something to split. That input
        // gives all-zero limits.
        if (configModel == null)
            configModel = new RemoteConfig();
        if (configModel.entity41 == null)
            configModel.entity41 = empty;

        // Init runs before any other devdutta call in this method, including the counters read by
        // the gates below.
        devdutta.init(this);

        // For example, entity41 "3,7,2,10,0,60,Foo,bar" gives showLimit 3, earnLimit 2, threshold
        // 10, gap 1, chance 60, category "foo" and target "bar".
        ConfigParser parsa = new ConfigParser(configModel.entity41);


        // isDue runs only if all four gates pass: shownToday below showLimit, earnedToday below
        // earnLimit, "uninstall" below 1 (an unset value reads as 0) and "specific" true. With a
        // limit of 0, the first gate passes only if shownToday returns a negative number.
        if (!(devdutta.shownToday(this, appId) < parsa.showLimit)) {
        } else if (!(devdutta.earnedToday(this, appId) < parsa.earnLimit)) {
        } else if (!(prefs.getLong("uninstall", 0) < 1)) {
        } else if (!(prefs.getBoolean("specific", false))) {
        } else {
            // Only threshold, gap and chance from the parsed config feed this check, together with
            // appId.
            boolean packageInstalled = devdutta.isDue(this, appId, parsa.threshold, parsa.gap, parsa.chance);
            // chooseNetwork and loadAndShow run only when isDue returns true.
            if (packageInstalled) {
                // The category is lowercased by ConfigParser before it reaches this call.
                devdutta.chooseNetwork(parsa.category);
                // The countdown in milliseconds goes in with this activity, and results come back
                // through onActivityResult.
                devdutta.loadAndShow(parsa.target, this, parsa.countdownMillis, appId);
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.nicht, menu);
        // Returning the superclass result keeps the default decision on whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {
            // The shared text is marketUrl followed by this app's own package name, so with
            // marketUrl "m/" and package "p.q" it is "m/p.q".
            case R.id.action_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, marketUrl+getPackageName());
                // The type comes from "harley", and startActivity sends the intent straight out,
                // with no chooser built here.
                intent.setType(mimeType);
                startActivity(intent);
                return true;

        }
        // Items other than share fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {

        // Adds nothing to the default pause and resume steps.
        super.onPause();
    }

    @Override
    protected void onResume()
    {

        super.onResume();
    }

    // Opens the link in the target store app if it handles it, otherwise via the fallback URL.
    public void openApp(Context context, String packageName)
    {
        // True only once an activity from targetPackage has been started; it then suppresses the
        // fallback below.
        boolean app_installed = false;

        // The link is the stored prefix followed by the package name, so prefix "s/" and package
        // "a.b" give "s/a.b".
        String urlApp = urlPrefix + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlApp));
        final PackageManager packageManager = context.getPackageManager();
        // Flags 0 lists every activity that can resolve this view intent, whatever app it belongs
        // to.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resInfo : list) {
            String temppackage = resInfo.activityInfo.applicationInfo.packageName;
            // The match is on the package that owns the handling activity, so a handler from any
            // other app is passed over.
            if (temppackage.equals(targetPackage))
            {
                app_installed = true;
                ActivityInfo activity = resInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // A new task flag lets this start from any Context, and clear-top reuses an open
                // instance of the activity instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component sends the intent to exactly this activity, so the system
                // shows no app picker.
                intent.setComponent(name);

                context.startActivity(intent);
                // Stops after the first matching handler, so the link is opened at most once.
                break;



            }
        }

        // The fallback uses marketUrl, not urlPrefix, and no component is set, so the system picks
        // the handler. When no app handles it, the screen stays as it is.
        if(app_installed == false)
        {
            // The fallback is built with marketUrl, not urlPrefix, so the same package name can
            // yield a different link from the first attempt.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(marketUrl+packageName));
            try {
                // Nothing is started when no app handles the link, because the exception is
                // swallowed.
                context.startActivity(marketIntent);
            } catch (ActivityNotFoundException anf) {
            }
        }



    }
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent)
    {
        // Every result, whatever its request code, goes to devdutta.onCountdownResult.
        devdutta.onCountdownResult(requestCode, responseCode, intent);
    }


}

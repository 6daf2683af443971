/*
 * Shows a gallery of wallpapers bundled as resources, with a large preview and three buttons to
 * set the selected image as wallpaper, save it to Downloads, or share it. At start, loadSettings
 * decodes a raw resource into the "kaartikeya" preferences, and onCreate reads its strings and
 * numbers from there, so that call must come first. A RemoteConfig is cached as JSON under "draw"
 * with its version under "mood", compared against a version read from Firebase and refreshed when
 * they differ. applyConfig then uses it to decide whether devdutta shows or preloads content for
 * the keys mimi and mcafee. Gallery scrolling counts getView calls, and onResume refreshes the
 * preload, so they trigger more of the same gated calls.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as both the gallery's selection listener and the click listener for the three action
 * buttons, and keeps all state in instance fields shared by its callbacks and inner classes.
 */
public class bean extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String recruits;
    String suryabhan;


    /**
     * Thumbnail resource ids; its size is the gallery's item count.
     */
    private ArrayList<Integer> installer;
    /**
     * Full-size resource ids, indexed by gallery position by the set, share, save and decode
     * paths.
     */
    private ArrayList<Integer> attend;
    /**
     * Bitmap now in the preview; DecodeTask recycles it before replacing it.
     */
    private Bitmap ananmaya;
    private Gallery dhwani;
    private ImageView flowering;
    boolean educator;
    /**
     * Decode task in flight, or null once it has delivered its bitmap.
     */
    private DecodeTask packs;
    boolean arokya;
    /**
     * Request code for the permission request; nothing shown assigns it, so it stays at the int
     * default 0.
     */
    int canceled;

    SharedPreferences cemetery;
    /**
     * getView calls since the last scroll-triggered showPreloadedAd; reset to 0 when one fires.
     */
    int bust = 0;
    SharedPreferences.Editor florence;

    /**
     * Action waiting on the storage permission: 1 means save and 2 means share, replayed in
     * onRequestPermissionsResult.
     */
    int actor;
    /**
     * Set true once the Firebase version read answers, either with data or with an error.
     */
    boolean fleece;


    RemoteConfig country, bridges;
    /**
     * Version of the cached config; 0 means nothing is cached yet.
     */
    Long monitoring;


    String diamond, jehangir, nayath, refused, exercise, mimi, mcafee, legitimate, larvae, devamadana, compassion,
            halloween, stroll, skype, saab, dharmadas, epstein, netgear, bent, irya, pundalik, kalidas, chef, ligand,
            require, lions, cares, seven, spur, fool, defending, searchable, features, titanium;
    String coins;
    RemoteConfig mLocalConfig;

    /**
     * Random draw from 1 to suspension, made once per onCreate and compared with counseling in
     * applyConfig.
     */
    long croydon;
    /**
     * Parsed from the same "dramatic" string as tummy, so both hold the same number. It bounds the
     * random draws and is passed as the compress quality in shareWallpaper.
     */
    int suspension;
    long wheel;
    /**
     * Version given to the default config and the minimum a cached config must reach to be used
     * without a fresh fetch.
     */
    long tummy;
    VersionedConfig sewer, monica, osama;
    DatabaseReference restless;
    FirebaseDatabase vidur;
    /**
     * Version value read from the Firebase node, or tummy when the node has none.
     */
    Long shopper;

    /**
     * Number of onResume calls since this instance was created.
     */
    long sont;
    /**
     * Count of scroll-triggered ad attempts: the first is gated by pneumatic and later ones by
     * cobb.
     */
    long acids;


    /**
     * The answer comes back in onRequestPermissionsResult, which looks only at the first entry,
     * WRITE_EXTERNAL_STORAGE.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,

                },
                canceled);

    }

    @Override
    public void onCreate(Bundle disgust) {
        super.onCreate(disgust);
        sont = 0L;
        acids = 0L;
        // Every read and write in this class goes through this one private preferences file.
        cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        florence = cemetery.edit();
        // Must run before the reads below, because the keys they use are written by loadSettings.
        // apply updates the in-memory map at once, so the values are visible right away.
        loadSettings();
        suryabhan = "";
        // Empty stands as the fallback for every read below, so a missing key yields an empty
        // string.
        diamond = cemetery.getString("chittesh", suryabhan);
        jehangir = cemetery.getString("tribunal", suryabhan);
        recruits = cemetery.getString("lara", suryabhan);
        nayath = cemetery.getString("addressed", suryabhan);
        refused = cemetery.getString("invalid", suryabhan);
        exercise = cemetery.getString("hypnosis", suryabhan);
        mimi = cemetery.getString("visor", suryabhan);
        mcafee = cemetery.getString("nucleus", suryabhan);
        legitimate = cemetery.getString("partitions", suryabhan);
        larvae = cemetery.getString("avril", suryabhan);
        devamadana = cemetery.getString("ruth", suryabhan);
        compassion = cemetery.getString("workflow", suryabhan);
        halloween = cemetery.getString("realities", suryabhan);
        stroll = cemetery.getString("cory", suryabhan);
        skype = cemetery.getString("unified", suryabhan);
        saab = cemetery.getString("northwest", suryabhan);
        dharmadas = cemetery.getString("bite", suryabhan);
        epstein = cemetery.getString("adalarasu", suryabhan);
        netgear = cemetery.getString("litter", suryabhan);
        coins = cemetery.getString("hair", suryabhan);
        bent = cemetery.getString("learns", suryabhan);
        irya = cemetery.getString("admitted", suryabhan);
        pundalik = cemetery.getString("sniper", suryabhan);
        kalidas = cemetery.getString("fishes", suryabhan);
        chef = cemetery.getString("stand", suryabhan);
        ligand = cemetery.getString("dinners", suryabhan);
        require = cemetery.getString("eight", suryabhan);
        lions = cemetery.getString("journalism", suryabhan);
        cares = cemetery.getString("deependu", suryabhan);
        seven = cemetery.getString("botanical", suryabhan);
        spur = cemetery.getString("jyotirdhar", suryabhan);
        jehangir = cemetery.getString("tribunal", suryabhan);
        fool = cemetery.getString("methane", suryabhan);
        defending = cemetery.getString("honored", suryabhan);
        searchable = cemetery.getString("stimuli", suryabhan);

        // The fallback is diamond. parseLong throws NumberFormatException when the stored text is
        // not a plain integer, so "dramatic" must hold one.
        tummy = Long.parseLong(cemetery.getString("dramatic", diamond));
        wheel = Long.parseLong(cemetery.getString("retaining", diamond));
        // Random.nextInt requires a positive bound, so this value must be at least 1 or the draws
        // below throw.
        suspension = Integer.parseInt(cemetery.getString("dramatic", diamond));
        suspension = Integer.parseInt(cemetery.getString("dramatic", diamond));

        PackageInfo pInfo = null;
        int oceans = 0;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            oceans = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        bust = 0;
        // devdutta is handed this activity before applyConfig makes any of its calls.
        devdutta.init(this);


        Random rand = new Random();
        // Example: with suspension 100, nextInt gives 0 to 99 and adding 1 gives 1 to 100.
        croydon = rand.nextInt(suspension) + 1;

        florence = cemetery.edit();
        florence.putString("denying", exercise);
        // Launch counter, raised by one on every onCreate.
        florence.putLong("puff", (1 + cemetery.getLong("puff", 0)));
        // Per-launch counters start again at zero; onWallpaperSet raises "ideology" and
        // onWallpaperSaved raises "anybody".
        florence.putLong("ideology", 0);
        florence.putLong("anybody", 0);
        florence.putLong("latin", 0);
        Random nivedan = new Random();
        Long friction = (long) (nivedan.nextInt(suspension) + 1);
        // Each key gets its own draw from 1 to suspension, stored under "intense" followed by that
        // key.
        florence.putLong("intense" + nayath, friction);
        nivedan = new Random();
        friction = (long) (nivedan.nextInt(suspension) + 1);
        florence.putLong("intense" + refused, friction);
        nivedan = new Random();
        friction = (long) (nivedan.nextInt(suspension) + 1);
        florence.putLong("intense" + mimi, friction);
        nivedan = new Random();
        friction = (long) (nivedan.nextInt(suspension) + 1);
        florence.putLong("intense" + mcafee, friction);
        nivedan = new Random();
        friction = (long) (nivedan.nextInt(suspension) + 1);
        florence.putLong("intense" + larvae, friction);
        nivedan = new Random();
        friction = (long) (nivedan.nextInt(suspension) + 1);
        florence.putLong("intense" + devamadana, friction);
        nivedan = new Random();
        friction = (long) (nivedan.nextInt(suspension) + 1);
        florence.putLong("intense" + halloween, friction);
        nivedan = new Random();
        friction = (long) (nivedan.nextInt(suspension) + 1);
        florence.putLong("intense" + stroll, friction);

        // Reset to true every launch. applyConfig clears it when croydon exceeds counseling. With
        // suspension 100 and counseling 30, it stays true with a chance of 30 in 100.
        florence.putBoolean("specific", true);

        // Reset to false on every launch. Only applyConfig sets it true, and the error toasts below
        // are shown only after that.
        florence.putBoolean("iraq", false);
        florence.putString("chords", cemetery.getString("artifacts", suryabhan));


        // One apply writes all the edits above together.
        florence.apply();

        cemetery = this.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);

        // Builds the gallery and preview before the config logic, so the adapter can fill in while
        // Firebase is queried.
        setUpViews();

        Gson gson1 = new Gson();
        String json = cemetery.getString("draw", suryabhan);

        // osama holds only the cached version and config; the branches below compare against
        // monitoring.
        osama = new VersionedConfig();
        monitoring = 0L;
        // An empty "draw" means no config has been cached, and monitoring stays 0.
        if (!json.equals(suryabhan)) {

            monitoring = cemetery.getLong("mood", 0);
            osama.cucumber = monitoring;
            osama.vanajit = gson1.fromJson(json, RemoteConfig.class);
        }

        // cacheDefaultConfig stores "mood" as tummy, so monitoring equals what was just cached.
        if (monitoring == 0) {
            cacheDefaultConfig();
            monitoring = tummy;
        }

        // Offline, the cached config is used only when its version is at least tummy; otherwise
        // nothing is applied this launch.
        if (!isOnline()) {
            if (monitoring >= tummy) {
                applyConfig();
            }
        } else {
            try {
                if (isPlayServicesAvailable(this)) {
                    shopper = null;
                    vidur = FirebaseDatabase.getInstance();
                    // restless points at the version field "cucumber" under the node named by
                    // skype plus the stored "simply" suffix.
                    restless = (vidur.getReference(skype + cemetery.getString("simply", suryabhan)).child(
                            "cucumber"));
                    fleece = false;


                    // The listener fires once and asynchronously, so applyConfig or fetchConfig
                    // runs later on the main thread, after onCreate has returned.
                    vidur.getReference(skype + cemetery.getString("simply", suryabhan)).child(
                            "cucumber").addListenerForSingleValueEvent(
                            new ValueEventListener() {


                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    fleece = true;
                                    shopper = dataSnapshot.getValue(Long.class);

                                    // No node yet: publishDefaultConfig publishes a default and
                                    // tummy is taken as the remote version.
                                    if (shopper == null) {

                                        publishDefaultConfig();

                                        shopper = new Long(tummy);
                                    }
                                    // Compares Long values. Example: cached 5 and remote 5 means
                                    // the cache is current and is applied at once.
                                    if (shopper.equals(monitoring)) {

                                        applyConfig();
                                    } else if (shopper == 999 && monitoring >= tummy) {

                                        // Reached when the remote version is 999 and the cache is
                                        // not older than tummy, so the cache is used without a
                                        // refetch.
                                        applyConfig();
                                    } else {
                                        // Otherwise the whole remote node is fetched and the cache
                                        // is rewritten before applyConfig runs.
                                        fetchConfig();
                                    }

                                }

                                // On a read error the cache is still used if its version is at
                                // least tummy.
                                public void onCancelled(DatabaseError firebaseError) {
                                    fleece = true;

                                    SharedPreferences cemetery;
                                    cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                                    if (cemetery.getBoolean("iraq", false)) {

                                        Toast.makeText(bean.this, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    if (monitoring >= tummy) {

                                        applyConfig();
                                    }
                                }
                            });


                } else {
                    // Play services are missing, so Firebase is skipped and the same
                    // cached-version rule applies.
                    cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);

                    if (cemetery.getBoolean("iraq", false)) {

                        Toast.makeText(this, "decreasing", Toast.LENGTH_LONG).show();
                    }

                    if (monitoring >= tummy) {

                        applyConfig();
                    }
                }

            } catch (Exception ex) {

                // Any exception while setting up the Firebase read falls back to the cached config
                // under the same version rule.
                SharedPreferences cemetery;
                cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
                if (cemetery.getBoolean("iraq", false)) {

                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (monitoring >= tummy) {

                    applyConfig();
                }

            }
        }

    }

    /**
     * Builds the default of cacheDefaultConfig, but publishes it to Firebase with version tummy
     * instead of caching it. parseLong throws if "meru", "bobby", "walters" or "plot" is missing,
     * since the fallback is an empty string.
     */
    private void publishDefaultConfig() {

        country = new RemoteConfig();
        country.counseling = Long.parseLong(cemetery.getString("meru", suryabhan));
        country.forrest = 0L;
        country.pneumatic = Long.parseLong(cemetery.getString("bobby", suryabhan));
        country.cobb = Long.parseLong(cemetery.getString("walters", suryabhan));
        country.chimney = Long.parseLong(cemetery.getString("plot", suryabhan));
        country.katy = cemetery.getString("expose", suryabhan);
        country.eats = cemetery.getString("gamespy", suryabhan);
        country.findlaw = cemetery.getString("waves", suryabhan);
        // classical is what applyConfig compares with epstein to choose between its two branches.
        country.classical = netgear;
        country.entity11 = suryabhan;
        country.entity12 = suryabhan;
        country.entity21 = suryabhan;
        country.entity22 = suryabhan;
        country.entity31 = suryabhan;
        country.entity32 = suryabhan;
        country.entity41 = suryabhan;
        country.entity42 = suryabhan;
        VersionedConfig sandy = new VersionedConfig();
        sandy.cucumber = tummy;
        sandy.vanajit = country;
        // setValue replaces the whole node, version and config together. Its entity fields are
        // empty strings, which ConfigParser receives as "".
        vidur.getReference(skype + cemetery.getString("simply", suryabhan)).setValue(sandy);
    }

    /**
     * Caches the default config as "draw", with version "mood" = tummy. The same parseLong rule as
     * publishDefaultConfig applies.
     */
    private void cacheDefaultConfig() {
        country = new RemoteConfig();
        country.counseling = Long.parseLong(cemetery.getString("meru", suryabhan));
        country.forrest = 0L;
        country.pneumatic = Long.parseLong(cemetery.getString("bobby", suryabhan));
        country.cobb = Long.parseLong(cemetery.getString("walters", suryabhan));
        country.chimney = Long.parseLong(cemetery.getString("plot", suryabhan));
        country.katy = cemetery.getString("expose", suryabhan);
        country.eats = cemetery.getString("gamespy", suryabhan);
        country.findlaw = cemetery.getString("waves", suryabhan);
        country.classical = netgear;
        country.entity11 = suryabhan;
        country.entity12 = suryabhan;
        country.entity21 = suryabhan;
        country.entity22 = suryabhan;
        country.entity31 = suryabhan;
        country.entity32 = suryabhan;
        country.entity41 = suryabhan;
        country.entity42 = suryabhan;

        String json;


        Gson gson1 = new Gson();
        json = gson1.toJson(country);
        // Version and JSON go into one apply, so the cache and its version are written together.
        florence.putLong("mood", tummy);
        florence.putString("draw", json).apply();
        // Fetches the same named preferences object again.
        cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);

    }

    /**
     * A null snapshot leaves the cache untouched and applyConfig is not called. A non-null one
     * replaces "draw" and "mood" before applyConfig runs.
     */
    private void fetchConfig() {

        vidur.getReference(skype + cemetery.getString("simply", suryabhan)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                sewer = null;
                // getValue maps the node's children onto the cucumber and vanajit fields; it gives
                // null when the node is empty.
                sewer = snapshot.getValue(VersionedConfig.class);

                if (sewer != null) {

                    bean.this.florence = cemetery.edit();

                    Gson gson2 = new Gson();
                    // Only the config part is cached as JSON; its version goes to "mood" so the
                    // next launch can compare it.
                    String json2 = gson2.toJson(sewer.vanajit);
                    bean.this.florence.putString("draw", json2);
                    bean.this.florence.putLong("mood", sewer.cucumber).apply();
                    cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);

                    applyConfig();
                }
            }

            // The error toast shows whatever the value of "iraq" is, and applyConfig is not run on
            // this path.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Toast.makeText(bean.this, "complying", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Parses whatever config is cached under "draw" into bridges, which onResume and getView also
     * read later.
     */
    private void applyConfig() {
        String bjson = cemetery.getString("draw", suryabhan);
        Gson bgson = new Gson();
        bridges = bgson.fromJson(bjson, RemoteConfig.class);

        // Example: with croydon 45 and counseling 30, 45 > 30 clears "specific", and every
        // devdutta gate below that checks it then fails.
        if (croydon > bridges.counseling) {
            florence.putBoolean("specific", false);
            florence.apply();
            cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        }



        // When classical equals epstein, "iraq" turns on the error toasts and neither devdutta
        // branch runs.
        if(bridges.classical.equals(epstein)) {
            florence.putBoolean("iraq", true);
            florence.apply();
            cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        } else {
            // A null entry is treated as empty before being parsed by ConfigParser.
            if (bridges.entity21 == null) bridges.entity21 = "";
            ConfigParser utabs = new ConfigParser(bridges.entity21);

            // All five nested checks must pass: today's shown count below showLimit, today's
            // earned count below earnLimit, "uninstall" below 1, "specific" true, and isDue with
            // the parsed threshold, gap and chance.
            if (devdutta.shownToday(this, mimi) < utabs.showLimit) {
                if (devdutta.earnedToday(this, mimi) < utabs.earnLimit) {
                    if (cemetery.getLong("uninstall", 0) < 1) {
                        if (cemetery.getBoolean("specific", false)) {
                            if (devdutta.isDue(this, mimi, utabs.threshold, utabs.gap, utabs.chance)) {
                                // The network is chosen from the parsed category before the
                                // load-and-show call for the mimi key.
                                devdutta.chooseNetwork(utabs.category);
                                devdutta.loadAndShow(utabs.target, this, utabs.countdownMillis, mimi);


                            }
                        }
                    }
                }
            }





            if (bridges.entity22 == null) bridges.entity22 = "";
            ConfigParser itabs = new ConfigParser(bridges.entity22);

            // The mcafee branch has no isDue check and only preloads; showPreloadedAd or onResume
            // later decides on showing it.
            if (devdutta.shownToday(this, mcafee) < itabs.showLimit) {
                if (devdutta.earnedToday(this, mcafee) < itabs.earnLimit) {
                    if (cemetery.getLong("uninstall", 0) < 1) {
                        if (cemetery.getBoolean("specific", false)) {
                            devdutta.chooseNetwork(itabs.category);
                            devdutta.preload(itabs.target, this, mcafee);

                        }
                    }
                }
            }
        }


    }

    /**
     * Only write access is checked; on API 23 and up, save and share both wait for it.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters through which DecodeTask updates the activity's preview and task fields.
     */
    static void setPreview(bean item, Bitmap bitmap) {
        item.ananmaya = bitmap;
    }

    static void setDecodeTask(bean item, DecodeTask task) {
        item.packs = task;
    }

    /**
     * Indexes attend by gallery position. onWallpaperSet runs only when setWallpaper succeeds.
     */
    private void setAsWallpaper(int selectedItemPosition) {
        // try-with-resources closes the raw stream whether or not setWallpaper throws.
        try (InputStream wallpaper = this.getResources().openRawResource(attend.get(selectedItemPosition).intValue())) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            onWallpaperSet();
        }
        catch (IOException e) {
            Log.e("table", e.getMessage());
        }
    }

    /**
     * Re-reads the cached config and repeats the mcafee gates with isDue. It then shows only what
     * was already preloaded and never loads anything itself.
     */
    private void showPreloadedAd() {
        String json = cemetery.getString("draw", suryabhan);
        Gson gson = new Gson();

        bridges = gson.fromJson(json, RemoteConfig.class);
        if (bridges.entity22 == null) bridges.entity22 = "";
        ConfigParser itabs = new ConfigParser(bridges.entity22);

        if (devdutta.shownToday(this, mcafee) < itabs.showLimit) {
            if (devdutta.earnedToday(this, mcafee) < itabs.earnLimit) {
                if (cemetery.getLong("uninstall", 0) < 1) {
                    if (cemetery.getBoolean("specific", false)) {
                        if (devdutta.isDue(this, mcafee, itabs.threshold, itabs.gap, itabs.chance)) {
                            if (devdutta.isPreloaded(this)) {

                                devdutta.showPreloaded(this, itabs.countdownMillis, mcafee);


                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Names with no matching resource (id 0) are skipped. attend and installer can then be shorter
     * than the name arrays, and positions no longer match the names. saveWallpaper needs them to.
     */
    private void addResourceIds(Resources resources, String packageName, int wallpapersId, int thumbnailsId) {
        // Each name is looked up with defending as the resource type; getIdentifier returns 0 when
        // there is no match.
        String[] packagesWallpapers = resources.getStringArray(wallpapersId);
        for (String file : packagesWallpapers) {
            int id = resources.getIdentifier(file, defending, packageName);
            if (id != 0) {
                attend.add(id);
            }
        }

        String[] packagesThumbnails = resources.getStringArray(thumbnailsId);
        for (String file : packagesThumbnails) {
            int id = resources.getIdentifier(file, defending, packageName);
            if (id != 0) {
                installer.add(id);
            }
        }
    }

    private void loadResourceIds() {
        // 24 is only the initial capacity; the lists grow as names resolve.
        installer = new ArrayList<Integer>(24);
        attend = new ArrayList<Integer>(24);
        // The "properly" array gives the full-size names and "mountains" gives the thumbnail
        // names.
        addResourceIds(this.getResources(), this.getApplication().getPackageName(), R.array.properly, R.array.mountains);
    }

    /**
     * Copies "tunnel" into "benin" and counts the set in "ideology" and "cities" before starting
     * mclean.
     */
    public void onWallpaperSet() {
        florence = cemetery.edit();
        florence.putString("benin", cemetery.getString("tunnel", suryabhan));
        florence.putLong("ideology", (1 + cemetery.getLong("ideology", 0)));
        florence.putLong("cities", 1 + cemetery.getLong("cities", 0)).apply();
        cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        Intent j = new Intent(bean.this, mclean.class);
        startActivity(j);

    }

    /**
     * Builds "benin" from saveWallpaper's path parts, so saveWallpaper must have set features
     * first.
     */
    public void onWallpaperSaved() {
        florence = cemetery.edit();
        // Joined in the same order as saveWallpaper's path, except that "anarchy" replaces the
        // Downloads root and ligand.
        florence.putString("benin", this.cemetery.getString("anarchy", suryabhan) + this.cemetery.getString("regent", suryabhan) + kalidas + this.features + this.pundalik + this.lions);
        florence.putLong("anybody", 1 + this.cemetery.getLong("anybody", 0));
        florence.putLong("marshal", 1 + this.cemetery.getLong("marshal", 0)).apply();

        cemetery = this.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        Intent j = new Intent(this, mclean.class);
        startActivity(j);

    }

    /**
     * On API 23 and up, save and share without permission record the action in actor and ask;
     * setting the wallpaper needs no storage permission.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.antiques:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()) {
                        if (this.saveWallpaper(this.dhwani.getSelectedItemPosition()))
                            this.onWallpaperSaved();
                    } else {
                        this.actor = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (this.saveWallpaper(this.dhwani.getSelectedItemPosition()))
                        this.onWallpaperSaved();
                }
                break;
            case R.id.undp:
                this.setAsWallpaper(this.dhwani.getSelectedItemPosition());
                break;
            case R.id.constantly:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()) {
                        this.shareWallpaper(this.dhwani.getSelectedItemPosition());
                    } else {
                        this.actor = 2;
                        requestStoragePermission();
                    }
                } else {
                    this.shareWallpaper(this.dhwani.getSelectedItemPosition());
                }
                break;

        }
    }

    private void shareWallpaper(int selectedItemPosition) {
        // Decodes the full-size image at the selected position and re-encodes it as PNG for
        // sharing.
        Bitmap bm = BitmapFactory.decodeStream(getResources().openRawResource(attend.get(selectedItemPosition)));
        try {
            final File path = new File(getCacheDir(), irya);
            path.mkdirs();
            // The written name is the directory followed directly by ligand and the file name, but
            // the share path below uses File(path, name). Both name the same file only when ligand
            // is the path separator.
            FileOutputStream out = new FileOutputStream(path + ligand + bent + pundalik + require);
            // PNG is lossless, so Bitmap.compress ignores the quality argument here.
            bm.compress(Bitmap.CompressFormat.PNG, suspension, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is shared when the file could not be written.
            return;
        }
        final File path = new File(getCacheDir(), irya);
        File photo = new File(path, bent + pundalik + require);

        // FileProvider throws IllegalArgumentException unless this authority and the cache
        // subfolder are configured for the app.
        Uri apkURI = FileProvider.getUriForFile(this,
                "com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper", photo);
        if (apkURI != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without any storage permission of its
            // own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String type = getContentResolver().getType(apkURI);
            shareIntent.setDataAndType(apkURI, type);
            shareIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
            // searchable is the chooser title.
            startActivity(Intent.createChooser(shareIntent, searchable));
        }
    }

    /**
     * An unfinished decode is cancelled so it does not post a bitmap into a destroyed activity.
     */
    protected void onDestroy() {
        devdutta.destroyed(this);
        super.onDestroy();
        if ((this.packs != null) && (this.packs.getStatus() != AsyncTask.Status.FINISHED)) {
            this.packs.cancel(true);
            this.packs = null;
        }
    }

    /**
     * A decode still running for the previous selection is cancelled first, so only the latest
     * selection reaches the preview. Nothing shown sets educator, so a new decode always starts.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int selectedItemPosition, long id) {
        if ((this.packs != null) && (this.packs.getStatus() != AsyncTask.Status.FINISHED)) {
            this.packs.cancelDecode();
        }
        if (!educator) {
            this.packs = (DecodeTask) new DecodeTask(this).execute(new Integer[]{Integer.valueOf(selectedItemPosition)});
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The first resume after onCreate does nothing here. From the second on, the mcafee preload is
     * refreshed under the same gates as applyConfig, using the bridges parsed earlier.
     */
    protected void onResume() {
        super.onResume();
        cemetery = getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
        sont += 1;
        boolean arply = false;

        if (sont > 1) {
            if (sont == 2) {
                arply = true;
            }
            if (sont > 2) {
                arply = true;
            }
            if (arply) {
                if (bridges.entity22 == null) bridges.entity22 = "";
                ConfigParser itabs = new ConfigParser(bridges.entity22);

                if (devdutta.shownToday(this, mcafee) < itabs.showLimit) {
                    if (devdutta.earnedToday(this, mcafee) < itabs.earnLimit) {
                        if (cemetery.getLong("uninstall", 0) < 1) {
                            if (cemetery.getBoolean("specific", false)) {
                                if (devdutta.isPreloaded(this)) {
                                    // If the preloaded content belongs to a different key, it is
                                    // discarded and a new one is preloaded for mcafee.
                                    if (!devdutta.identities.equals(mcafee)) {
                                        devdutta.destroyed(this);
                                        devdutta.chooseNetwork(itabs.category);
                                        devdutta.preload(itabs.target, this, mcafee);
                                    }
                                } else {
                                    devdutta.chooseNetwork(itabs.category);
                                    devdutta.preload(itabs.target, this, mcafee);
                                }
                            }
                        }
                    }
                }
            }
            if (!arply) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, which is WRITE_EXTERNAL_STORAGE as the first requested
        // permission, before the remembered action is replayed.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (actor == 1) {
                if (this.saveWallpaper(this.dhwani.getSelectedItemPosition()))
                    this.onWallpaperSaved();
            }
            if (actor == 2) {
                this.shareWallpaper(this.dhwani.getSelectedItemPosition());
            }

        }
    }

    /**
     * Decodes one full-size resource off the UI thread; onPostExecute runs on the UI thread and
     * hands the result to the preview.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        bean chan;
        BitmapFactory.Options gangesh;

        DecodeTask(bean blast) {
            this.chan = blast;
            this.gangesh = new BitmapFactory.Options();
            this.gangesh.inDither = false;
            // Full 32-bit colour without dithering during decode; dithering is turned on later on
            // the drawable.
            this.gangesh.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks a decode in progress to stop early, and cancel(true) also
         * interrupts the worker.
         */
        void cancelDecode() {
            this.gangesh.requestCancelDecode();
            super.cancel(true);
        }

        /**
         * Gives null when the task is cancelled before starting, or when decoding runs out of
         * memory, and onPostExecute then does nothing.
         */
        protected Bitmap doInBackground(Integer[] parms) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(this.chan.getResources(), chan.attend.get(parms[0].intValue()),
                        this.gangesh);
            }
            catch (OutOfMemoryError e) {
            }
            return null;
        }

        protected void onPostExecute(Bitmap drawable) {
            if (drawable == null) {
                return;
            }
            // A bitmap that finished after a cancel request is recycled instead of being shown.
            if ((isCancelled()) || (this.gangesh.mCancel)) {
                drawable.recycle();
                return;
            }
            // The old preview bitmap is recycled before the new one takes its place, so only one
            // full-size image is held.
            if (this.chan.ananmaya != null) {
                this.chan.ananmaya.recycle();
            }
            ImageView wallpaperImageView = this.chan.flowering;
            wallpaperImageView.setImageBitmap(drawable);
            bean.setPreview(this.chan, drawable);

            Drawable wallpaperDrawable = wallpaperImageView.getDrawable();
            wallpaperDrawable.setFilterBitmap(true);
            wallpaperDrawable.setDither(true);
            wallpaperImageView.postInvalidate();

            // Clearing packs keeps onItemSelected and onDestroy from cancelling a task that has
            // already finished.
            bean.setDecodeTask(this.chan, null);
        }
    }

    /**
     * Results of activities started elsewhere are forwarded to devdutta's countdown handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)

    {  devdutta.onCountdownResult(requestCode,resultCode,data);
    }

    /**
     * features comes from the "properly" name array at the same position as attend, so both must
     * line up. False when the copy fails.
     */
    private boolean saveWallpaper(int selectedItemPosition) {
        Bitmap bmpDefIntact = BitmapFactory.decodeStream(getResources().openRawResource(
                attend.get(selectedItemPosition)));
        this.features = this.getResources().getStringArray(R.array.properly)[selectedItemPosition];
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + ligand + cemetery.getString("regent", suryabhan)
                + this.kalidas + this.features + this.pundalik + this.lions;
        File file = new File(path);
        // Copies the raw resource bytes named by features, so the saved file keeps the resource's
        // own encoding. If the name does not resolve, getIdentifier gives 0 and openRawResource
        // throws Resources.NotFoundException, which this catch does not handle.
        InputStream is = getResources()
                .openRawResource(
                        getResources().getIdentifier(this.features, defending,
                                this.getPackageName()));
        try {
            copyToFile(is, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates parent folders and the file, then writes the stream over it in 1024-byte chunks. The
     * loop stops when read returns -1 or 0. Both streams are closed, also when an exception is thrown.
     */
    public void copyToFile(InputStream is, File file) throws IOException

    {
        // createNewFile returns false when the file exists; FileOutputStream then truncates it, so
        // an earlier save is overwritten.
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Java 9 try-with-resources on the existing stream variable closes the input stream too.
        try (is; FileOutputStream fos = new FileOutputStream(file)) {
            byte[] bs = new byte[1024];
            int len;
            while ((len = is.read(bs)) > 0) {
                fos.write(bs, 0, len);
            }
        }

        // Runs only when the copy completed without an exception.
        addToMediaStore(file);
    }

    private void addToMediaStore(File mediaFile) {
        ContentValues image_db = new ContentValues();
        image_db.put(kalidas + this.cares,
                mediaFile.getAbsolutePath());
        image_db.put(this.spur, this.bent + "/*");
        image_db.put(this.seven, System.currentTimeMillis());
        getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image_db);
    }

    /**
     * True when the folder already exists or mkdirs creates it, and false otherwise.
     */
    public static boolean ensureFolder(String path) {
        File file = new File(path);
        if (!file.exists() && !file.mkdirs()) {
            Log.e("immune :: ", "hack");
            return false;
        }
        return true;
    }

    /**
     * Serves thumbnails from installer. Each getView call also counts toward the scroll-triggered
     * showPreloadedAd.
     */
    private class ImageAdapter extends BaseAdapter {
        bean chan;
        private LayoutInflater dwijaraj;

        ImageAdapter(bean blast) {
            this.chan = blast;
            this.dwijaraj = chan.getLayoutInflater();
        }

        public int getCount() {
            return chan.installer.size();
        }

        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView img;
            bust += 1;
            // The cached config is parsed again on every getView call.
            String bjson = cemetery.getString("draw", suryabhan);
            Gson bgson = new Gson();
            bridges = bgson.fromJson(bjson, RemoteConfig.class);
            // fromJson gives null for an empty "draw", and counting then has no effect.
            if (bridges != null) {
                if (acids == 0) {
                    // Example: with pneumatic 10, the first attempt fires when bust reaches 16,
                    // because 16 - 5 > 10. Later ones use cobb: with cobb 20, one fires when bust
                    // reaches 21.
                    if ((chan.bust - 5) > bridges.pneumatic) {
                        bean.this.showPreloadedAd();
                        chan.bust = 0;
                        acids += 1;
                    }
                } else {
                    if (chan.bust > bridges.cobb) {
                        bean.this.showPreloadedAd();
                        chan.bust = 0;
                        acids += 1;
                    }
                }
            }
            // Recycled views are reused, and a new one is inflated only when the gallery has none
            // to give.
            if (convertView == null) {
                img = (ImageView) this.dwijaraj.inflate(R.layout.rutesh, parent, false);
            } else {
                img = (ImageView) convertView;
            }

            int thumbnailRes = this.chan.installer.get(position).intValue();
            img.setImageResource(thumbnailRes);
            Drawable thumbnailDrawable = img.getDrawable();
            if(thumbnailDrawable!=null)
                thumbnailDrawable.setDither(true);
            else
                Log.e( "grow", String.format( "harishchandra", thumbnailRes, position ) );
            return img;
        }
    }

    /**
     * Fills the preferences from the encoded raw resource. The returned string is always empty.
     */
    private String loadSettings() {
        String propertyName = suryabhan;
        BufferedReader propertiesReader = null;
        try {

            InputStream is = getResources().openRawResource(R.raw.variants);

            propertiesReader = new BufferedReader(new InputStreamReader(is));
            // The buffer is sized from available() in bytes, which assumes one char per byte.
            char[] buffer = new char[is.available()];
            propertiesReader.read(buffer);
            propertiesReader.close();

            // Decode the XOR/hex encoded resource and store every quoted key/value line in the preferences
            String apocalypse = bean.encode("com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpapergoogle",
                    "repapllawdnuorgkcalbrehtnap.serutciprehtnap.repapllawrehtnapkcalb.dh.moc");
            propertyName = bean.decode(new String(buffer), apocalypse);

            florence = this.cemetery.edit();
            String[] pairs = propertyName.split("\n");
            for (int i = 0; i < pairs.length; i++) {
                String pair = pairs[i];
                // Splitting on quotes gives key at index 1 and value at index 3. Example: a line
                // "a":"b" splits into "", a, :, b, which is 4 parts, so a is stored with value b.
                // Lines with fewer parts are skipped.
                String[] keyValue = pair.split("\"");
                if (keyValue.length > 3) {
                    String key = keyValue[1];
                    String value = keyValue[3];
                    florence.putString(key, value);
                }
            }

            florence.apply();

            cemetery = this.getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);


        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            try {
                if (propertiesReader != null) {
                    propertiesReader.close();
                }
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        return "";
    }


    /**
     * loadResourceIds fills installer before the adapter is attached, as getCount reads its size.
     */
    private void setUpViews() {
        // installer is filled between the two setContentView calls; the second inflation replaces
        // the first before any view is looked up.
        this.bust = 0;
        setContentView(R.layout.rana);
        loadResourceIds();
        setContentView(R.layout.rana);
        this.dhwani = ((Gallery) findViewById(R.id.disaster));
        this.dhwani.setAdapter(new ImageAdapter(this));
        this.dhwani.setOnItemSelectedListener(this);
        this.dhwani.setCallbackDuringFling(false);
        findViewById(R.id.undp).setOnClickListener(this);
        findViewById(R.id.antiques).setOnClickListener(this);
        findViewById(R.id.constantly).setOnClickListener(this);
        this.flowering = ((ImageView) findViewById(R.id.idaspati));
    }

    /**
     * XORs each char with the key char at the same index and emits it as hex. The key is doubled
     * until it is at least as long as the input. Values under 16 are zero-padded to two digits, so
     * decode can read fixed pairs back. Example: 'a' (0x61) ^ 'b' (0x62) = 0x03 gives "03". A
     * result above 0xff produces more than two digits and breaks that pairing.
     */
    private static String encode(String string, String key) {
        String xor_res = "";
        // Example: key "ab" for a 5-char input doubles to "abab" and then to "abababab".
        while (key.length() < string.length())
            key += key;
        for (int i = 0; i < string.length(); i++) {
            int k = Integer.valueOf(string.charAt(i));
            int s = Integer.valueOf(key.charAt(i));
            String res = Integer.toHexString(k ^ s);
            if (res.length() < 2) {
                res = "0" + res;
            }
            if (i == 0)
                xor_res = res;
            else
                xor_res += res;
        }
        return xor_res;
    }

    /**
     * Reverses encode: reads the input as two-digit hex pairs and XORs each byte with the key
     * char at half the index. The key is repeated until it is at least half the input's length. An
     * odd-length input throws at substring on the last pair, and a non-hex pair throws
     * NumberFormatException. Example: pair "4b" is 75, key char 'a' is 97, and 75 ^ 97 = 42 gives
     * '*'.
     */
    private static String decode(String string, String key) {
        StringBuilder sb = new StringBuilder();
        while (key.length() < string.length() / 2) {
            key += key;
        }
        for (int i = 0; i < string.length(); i += 2) {
            String hex = string.substring(i, i + 2);
            char or = (char) (Integer.parseInt(hex, 16) ^ key.charAt(i / 2));
            String ro = Character.toString(or);
            sb.append(ro);
        }
        return sb.toString();
    }

    private boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // False when there is no active network, otherwise whether that network is connected.
        return activeNetworkInfo == null ? false : activeNetworkInfo.isConnected();
    }

    public boolean isPlayServicesAvailable(Context omkar) {
        // True only for ConnectionResult.SUCCESS; states such as needing an update count as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(omkar) == ConnectionResult.SUCCESS;
    }
}

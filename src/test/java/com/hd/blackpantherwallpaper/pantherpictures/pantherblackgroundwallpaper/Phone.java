package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What the tests do as the phone, its user and the remote-config publisher. */
final class Phone {
    private Phone() {
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("kaartikeya", Context.MODE_PRIVATE);
    }

    static String setting(String key) {
        return settings().getString(key, "");
    }

    /** Opens the main screen on an online phone with Play services and lets the main looper run. */
    static bean launch() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        bean main = Robolectric.buildActivity(bean.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and background work run until done holds, for two seconds at most. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /** The remote config node at the path that the settings give. */
    static DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference(setting("unified") + setting("simply"));
    }

    static void clearDatabase() {
        FirebaseDatabase.getInstance().getReference("/").setValue(null);
    }

    /** Launches once, then publishes the cached config, changed, as the next version. */
    static void publishChanged(Consumer<RemoteConfig> change) {
        launch();
        RemoteConfig config = cached();
        change.accept(config);
        VersionedConfig node = new VersionedConfig();
        node.cucumber = published().cucumber + 1;
        node.vanajit = config;
        node().setValue(node);
    }

    static VersionedConfig published() {
        final VersionedConfig[] read = new VersionedConfig[1];
        node().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(VersionedConfig.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }

    /** The config that the app has cached. */
    static RemoteConfig cached() {
        return new Gson().fromJson(setting("draw"), RemoteConfig.class);
    }
}

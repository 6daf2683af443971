/*
 * Tests the set, save and share actions on the wallpaper selected in the bean screen's gallery.
 * Each test selects a position through select, clicks a button and checks the outcome against that
 * wallpaper's own resource; set and save also open mclean and record the chosen wallpaper under
 * benin.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActionsTest {
    /**
     * The storage permissions that tests grant and hand back in the permission result.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        Phone.clearDatabase();
    }

    private static bean select(int position) {
        bean main = Phone.launch();
        ((Gallery) main.findViewById(R.id.disaster)).setSelection(position);
        // The idle runs what the selection change queued on the main looper before any button is
        // clicked.
        Phone.idle();
        return main;
    }

    private static void assertOpensRatingScreen(bean main) {
        assertEquals(mclean.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setMakesTheSelectedWallpaperThePhonesWallpaper() {
        bean main = select(2);
        main.findViewById(R.id.undp).performClick();
        // Robolectric's wallpaper shadow keeps the bitmap set for the system screen, whose
        // top-left pixel must match the selected resource's.
        int wallpaper = shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
        assertEquals(MainScreenTest.wallpaperColour(main, 2), wallpaper);
        assertOpensRatingScreen(main);
        // After a set, benin holds the same value as tunnel.
        assertEquals(Phone.setting("tunnel"), Phone.setting("benin"));
    }

    @Test
    public void saveAsksForStorageThenCopiesTheSelectedWallpaperIntoDownloads() throws Exception {
        bean main = select(1);
        main.findViewById(R.id.antiques).performClick();
        // The request asks for write, read and write again, in that order, and nothing is inserted
        // into the media store before permission.
        assertArrayEquals(new String[]{STORAGE[0], STORAGE[1], STORAGE[0]}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue(shadowOf(main.getContentResolver()).getInsertStatements().isEmpty());
        // Cleared so the started activity checked later is the one that follows the save.
        shadowOf(main).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Called by hand in place of the user's answer; with both permissions granted the copy
        // runs.
        main.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ContentValues row = shadowOf(main.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The inserted row's column, named by joining fishes and deependu, holds the saved file's
        // path.
        File saved = new File(row.getAsString(Phone.setting("fishes") + Phone.setting("deependu")));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        byte[] wallpaper;
        try (InputStream in = main.getResources().openRawResource(MainScreenTest.wallpaperId(main, 1))) {
            wallpaper = in.readAllBytes();
        }
        // The saved file is a byte-for-byte copy of the raw resource, not a re-encoded bitmap.
        assertArrayEquals(wallpaper, Files.readAllBytes(saved.toPath()));
        assertOpensRatingScreen(main);
        assertTrue(Phone.setting("benin").endsWith(saved.getName()));

        // Saving the same wallpaper again leaves the file's bytes unchanged.
        main.findViewById(R.id.antiques).performClick();
        assertArrayEquals(wallpaper, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareOffersTheSelectedWallpaperAsAContentUri() throws Exception {
        // Granted up front so share runs with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        bean main = select(3);
        main.findViewById(R.id.constantly).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, and reading it through the resolver decodes to the selected
        // wallpaper's pixel.
        assertEquals("content", stream.getScheme());
        assertTrue(share.getType().startsWith("image/"));
        try (InputStream shared = main.getContentResolver().openInputStream(stream)) {
            assertEquals(MainScreenTest.wallpaperColour(main, 3), BitmapFactory.decodeStream(shared).getPixel(0, 0));
        }
    }
}

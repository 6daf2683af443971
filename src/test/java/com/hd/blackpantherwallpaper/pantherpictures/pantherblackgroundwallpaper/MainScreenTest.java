/*
 * Checks that the bean screen's gallery holds one thumbnail per name in the properly array and
 * that the selected item fills the preview with that wallpaper. Images are compared by their
 * top-left pixel under native graphics, and the preview is polled with Phone.until because it
 * arrives after background work.
 */
package com.hd.blackpantherwallpaper.pantherpictures.pantherblackgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    @Before
    public void setUp() {
        Phone.clearDatabase();
    }

    /** The resource of a wallpaper that the app's arrays name. */
    static int wallpaperId(bean main, int position) {
        Resources res = main.getResources();
        // Each name in properly is looked up as a resource of the type given by the honored
        // setting, in the app's own package.
        return res.getIdentifier(res.getStringArray(R.array.properly)[position], Phone.setting("honored"), main.getPackageName());
    }

    static int wallpaperColour(bean main, int position) {
        return BitmapFactory.decodeResource(main.getResources(), wallpaperId(main, position)).getPixel(0, 0);
    }

    static int previewColour(ImageView preview) {
        // An empty preview gives 0, so the until loops keep waiting unless the wallpaper's own
        // pixel is 0.
        return preview.getDrawable() == null ? 0 : ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void galleryHoldsEveryWallpaperAndSelectionFillsThePreview() throws Exception {
        bean main = Phone.launch();
        Gallery gallery = main.findViewById(R.id.disaster);
        ImageView preview = main.findViewById(R.id.idaspati);
        assertEquals(main.getResources().getStringArray(R.array.properly).length, gallery.getCount());
        // Only children already laid out are checked, which can be fewer than getCount.
        for (int i = 0; i < gallery.getChildCount(); i++) {
            assertNotNull(((ImageView) gallery.getChildAt(i)).getDrawable());
        }
        Phone.until(() -> previewColour(preview) == wallpaperColour(main, 0));
        assertEquals(wallpaperColour(main, 0), previewColour(preview));

        gallery.setSelection(2);
        Phone.until(() -> previewColour(preview) == wallpaperColour(main, 2));
        assertEquals(wallpaperColour(main, 2), previewColour(preview));
    }
}

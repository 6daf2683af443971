package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this class of SDK 36 in its methods, and SDK 35's
 * android-all lacks it: without it, the wallpaper manager cannot be reached in the tests.
 */
public final class WallpaperDescription {
}

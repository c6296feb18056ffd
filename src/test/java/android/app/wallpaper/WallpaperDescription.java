package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which
 * the SDK 35 android-all jar lacks. Without it WallpaperManager.getInstance throws NoClassDefFoundError.
 */
public class WallpaperDescription {
}

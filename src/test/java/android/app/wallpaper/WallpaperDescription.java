package android.app.wallpaper;

/** Lets Robolectric's WallpaperManager shadow load on SDK 35, whose android-all lacks this class. */
public final class WallpaperDescription {
}

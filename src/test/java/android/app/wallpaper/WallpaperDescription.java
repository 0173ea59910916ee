package android.app.wallpaper;

/** Host-only: Robolectric 4.18's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks. */
public final class WallpaperDescription {
}

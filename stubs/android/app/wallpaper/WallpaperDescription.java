/*
 * Stand-in, on the test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this
 * class, which SDK 35 lacks, so WallpaperManager fails to load without it. It is empty on purpose.
 */
package android.app.wallpaper;

/**
 * Empty in this stub, unlike the platform class, which has a builder and accessors.
 */
public class WallpaperDescription {
}

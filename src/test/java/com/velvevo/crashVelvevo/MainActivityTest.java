/*
 * Checks MainActivity by clicking its views and then inspecting the shown bitmap, the recorded
 * started intents and the wallpaper manager. JUnit makes a new instance for each test, so the
 * field initialisers build a fresh activity and find its ImageView through Launch.image every
 * time. Button ids 1 to 4 are set, arc, back and next, as in Launch.
 */
package com.velvevo.crashVelvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

/** One test a job of MainActivity, each starting it through Robolectric as the app runs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	/**
	 * setupActivity takes the activity through create, start and resume, so its layout and its
	 * start-up intent exist before any test body runs.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	private final ImageView image = Launch.image(activity);

	private Bitmap shown() {
		// Throws ClassCastException if the view holds anything but a BitmapDrawable.
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	private Bitmap wallpaper(int id) {
		return BitmapFactory.decodeResource(activity.getResources(), id);
	}

	/** Asserts that the wallpaper on screen is the drawable id, by the colour of its placeholder. */
	private void assertShown(int id) {
		// Only the top-left pixel is compared, so two drawables that share that colour cannot be
		// told apart.
		assertEquals(wallpaper(id).getPixel(0, 0), shown().getPixel(0, 0));
	}

	private void tap(int buttonId) {
		activity.findViewById(buttonId).performClick();
	}

	@Test
	public void startShowsFirstWallpaperAtHalfScreenTextAndStorePage() {
		assertShown(R.drawable.t0);
		assertEquals(160, shown().getWidth());
		assertEquals(235, shown().getHeight());
		assertTrue(ShadowView.innerText(activity.getWindow().getDecorView()).contains("Click to change the image."));
		// Start-up already starts one activity; this reads the first one recorded.
		assertEquals("https://play.google.com/store/apps/details?id=com.orangegame.way",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void nextAndBackStepAndWrap() {
		// Back from the first wallpaper wraps to t70, and next then wraps back to t0.
		tap(3);
		assertShown(R.drawable.t70);
		tap(4);
		assertShown(R.drawable.t0);
		tap(4);
		assertShown(R.drawable.t1);
		// Button steps keep the 160-pixel width; only image taps change the size.
		assertEquals(160, shown().getWidth());
		tap(3);
		assertShown(R.drawable.t0);
	}

	@Test
	public void tappingImageMovesOnAtFullSize() {
		// Starting on t70 makes the first image tap show the wrap to t0.
		tap(3);
		image.performClick();
		assertShown(R.drawable.t0);
		image.performClick();
		assertShown(R.drawable.t1);
		// After an image tap, the bitmap shown is the size of the decoded drawable, not scaled to
		// 160 wide.
		assertEquals(wallpaper(R.drawable.t1).getWidth(), shown().getWidth());
		assertEquals(wallpaper(R.drawable.t1).getHeight(), shown().getHeight());
	}

	@Test
	public void setAsBackgroundSetsWallpaperOnScreen() {
		// Next, then set: the wallpaper set is t1, the one on screen, and not the start image.
		tap(4);
		tap(1);
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
		assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.t1));
		assertFalse(wallpaperManager.hasResourceWallpaper(R.drawable.t0));
	}

	@Test
	public void spaceArcOpensMarketOrElseStorePage() {
		// Removes the store-page intent sent at start-up, so the next read sees only the arc
		// button's intent.
		shadowOf(activity).clearNextStartedActivities();
		tap(2);
		assertEquals("market://details?id=com.space.arc", shadowOf(activity).getNextStartedActivity().getDataString());

		// No app handles market: links; only a browser takes the https one.
		shadowOf(activity.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("com.example.browser", "Browser");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// An implicit startActivity call matches only filters with the DEFAULT category, so all
		// three parts are needed for the https link to resolve.
		filter.addDataScheme("https");
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
		tap(2);
		assertEquals("https://play.google.com/store/apps/details?id=com.space.arc",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}

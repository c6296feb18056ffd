/*
 * Drives MainActivity under Robolectric from the comma-separated "taps" system property, clicking
 * the image or a numbered button for each name in order. After the taps it empties the record of
 * started-activity intents, checks which drawable from t0 to t70 is the set wallpaper, idles the
 * main looper and draws the decor view into a PNG. The image helper is shared with
 * MainActivityTest, so both depend on the same view nesting.
 */
package com.velvevo.crashVelvevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the Android host that runs MainActivity here, as a phone would. Not a
 * test (Surefire's default includes leave it out); run it as
 * mvn -B test -Dtest=Launch -Dtaps=next,back,image,set,arc
 * It taps the named controls in order, prints each activity the app asked to start and the
 * wallpaper that is set, and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	/** The tap names of the buttons with ids 1 to 4. */
	private static final String[] BUTTONS = {"set", "arc", "back", "next"};

	@Test
	public void run() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// An unset property gives "", which splits to one empty string; the isEmpty check skips
		// it, as it does a blank between two commas.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.equals("image")) {
				image(activity).performClick();
			} else if (!tap.isEmpty()) {
				// indexOf gives -1 for an unknown name, so id 0 marks it; for example "back" is
				// index 2, so it clicks id 3.
				int id = Arrays.asList(BUTTONS).indexOf(tap) + 1;
				if (id == 0) throw new IllegalArgumentException("no control " + tap + "; taps are next, back, image, set, arc");
				activity.findViewById(id).performClick();
			}
		}
		// Robolectric hands the started activities back newest first.
		List<Intent> started = new ArrayList<>();
		// Each getNextStartedActivity call removes the intent it returns, so this loop empties the
		// record. Inserting at the front reverses the order Robolectric hands the intents back in.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			started.add(0, intent);
		}
		for (Intent intent : started) {
			System.out.println("started: " + intent.getData());
		}
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
		// getIdentifier returns 0 for a name that has no drawable, so the range must cover only
		// names the app defines to be meaningful.
		for (int i = 0; i <= 70; i++) {
			if (wallpaperManager.hasResourceWallpaper(activity.getResources().getIdentifier("t" + i, "drawable", activity.getPackageName()))) {
				System.out.println("wallpaper: t" + i);
			}
		}
		// Runs the main looper's pending work, such as posted UI updates, before the screen is
		// measured and drawn; createBitmap throws if the width or height is zero.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which is the project root under Maven.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}

	/** The wallpaper's ImageView, the one ImageView in the screen's column. */
	static ImageView image(MainActivity activity) {
		// Assumes the content frame holds one wrapper group whose first child is the column; if
		// the layout changes, these casts throw ClassCastException.
		ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		column = (ViewGroup) column.getChildAt(0);
		for (int i = 0; i < column.getChildCount(); i++) {
			// Returns the first ImageView found, so a second one added to the column would be
			// ignored.
			if (column.getChildAt(i) instanceof ImageView) return (ImageView) column.getChildAt(i);
		}
		throw new AssertionError("no ImageView on screen");
	}
}

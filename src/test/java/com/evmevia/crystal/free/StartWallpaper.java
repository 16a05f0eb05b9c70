/*
 * Drives the wallpaper through the calls an Android host makes. The other tests use its static
 * helpers. It also runs as a test of its own, printing what the wallpaper shows for a size,
 * preview flag, offset and taps given as system properties. Frames run only when the main looper
 * is idled, so time passes just where a caller asks for it. Private fields are reached by
 * reflection.
 */
package com.evmevia.crystal.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.eightbitmage.gdxlw.LibdgxWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Starts the wallpaper as Android would and prints what it shows. It does the host's part: it creates
 * the service's engine, hands it the surface, makes it visible, lets frames run on the main looper,
 * gives it a home-screen offset and taps. Run from the README:
 * mvn -B test -Dtest=StartWallpaper -Dwidth=480 -Dheight=800 -Dpreview=true -Doffset=0 -Dtaps="20,150;450,150"
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class StartWallpaper {

	/** Creates the engine of a new service and shows it on a surface of the given size. */
	static GLWallpaperService.GLWallpaperEngine start(int width, int height, boolean preview) {
		// The flag is static, so it holds for every engine until the next start. It is set before
		// the engine exists, so isPreview gives the same answer from the first call.
		ShadowEngine.preview = preview;
		GLWallpaperService service = Robolectric.setupService(GLWallpaperService.class);
		GLWallpaperService.GLWallpaperEngine engine = (GLWallpaperService.GLWallpaperEngine) service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		// These calls follow a host's order: create, surface created, surface sized, then visible.
		// No frame runs until frames() idles the main looper.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** Runs the next frames. */
	static void frames(int count) {
		// Advances the looper's clock by count frame periods and runs every frame due in that
		// time; for example, frames(3) idles for 3 * FRAME_MILLIS.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(count * LibdgxWallpaperService.FRAME_MILLIS));
	}

	static void tap(GLWallpaperService.GLWallpaperEngine engine, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// A down and an up at one point and one instant make one tap, which the engine turns into
		// onTouchDown, onTouchUp and onClick.
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	static GLWallpaper wallpaper(GLWallpaperService.GLWallpaperEngine engine) {
		// Read after start, by which time the engine's createListener has set this field.
		return ReflectionHelpers.getField(engine, "mWallpaper");
	}

	/**
	 * The result is cast unchecked to whatever the caller assigns it to, so a wrong type fails
	 * there with a ClassCastException.
	 */
	static <T> T field(GLWallpaper wallpaper, String name) {
		return ReflectionHelpers.getField(wallpaper, name);
	}

	static Vector3 camera(GLWallpaper wallpaper) {
		SceneMotionController controller = field(wallpaper, "mSceneMotionController");
		return controller.camera.position;
	}

	private static String shows(GLWallpaper wallpaper) {
		Image logo = field(wallpaper, "mLogoImage");
		return logo.visible ? "logo" : "scene";
	}

	private static String place(Vector3 p) {
		return String.format("(%.2f, %.2f, %.2f)", p.x, p.y, p.z);
	}

	@Test
	public void run() {
		// The defaults give a 480x800 home screen at offset 0. Boolean.getBoolean is true only
		// when the property reads true, in any case.
		int width = Integer.getInteger("width", 480);
		int height = Integer.getInteger("height", 800);
		boolean preview = Boolean.getBoolean("preview");
		float offset = Float.parseFloat(System.getProperty("offset", "0"));

		GLWallpaperService.GLWallpaperEngine engine = start(width, height, preview);
		GLWallpaper wallpaper = wallpaper(engine);
		System.out.println("surface " + width + "x" + height + (preview ? ", preview" : ", home screen"));
		frames(2);
		System.out.println("frames drawn: 2, shows: " + shows(wallpaper));
		frames(1);
		System.out.println("frames drawn: 3, shows: " + shows(wallpaper));
		System.out.println("camera before the offset: " + place(camera(wallpaper)));
		// The offset is passed as xOffset with a step of 0.25, and the following frames let the
		// camera turn toward it.
		engine.onOffsetsChanged(offset, 0, 0.25f, 0, 0, 0);
		frames(90);
		System.out.println("camera 90 frames after offset " + offset + ": " + place(camera(wallpaper)));

		GLMenu menu = field(wallpaper, "mMenu");
		System.out.println(menu.getGroup().visible ? "menu:" : "menu: hidden");
		for (Actor icon : menu.getGroup().getActors()) {
			System.out.println(String.format("  %s at (%.0f, %.0f), %.0fx%.0f", icon.name, icon.x, icon.y, icon.width, icon.height));
		}
		// Taps come as x,y pairs joined by semicolons. With no property, the split yields one
		// empty entry, which is skipped.
		for (String point : System.getProperty("taps", "").split(";")) {
			if (!point.isEmpty()) {
				String[] xy = point.split(",");
				tap(engine, Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
				// Each tap is followed by a look at what it started, so each start is printed
				// beside its own tap.
				Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				System.out.println("tap at " + point + " (touch coordinates): "
						+ (started == null ? "started nothing" : "started " + started + " " + started.getExtras()));
			}
		}
		// The engine is hidden, then destroyed, as a host ends a wallpaper, which releases its
		// textures and models.
		engine.onVisibilityChanged(false);
		engine.onDestroy();
	}
}

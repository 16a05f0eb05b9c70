/*
 * Runs the wallpaper on the home screen, not in preview, through StartWallpaper, and checks what a
 * user would see. First the logo shows for two frames, then the scene appears with no menu. A
 * home-screen offset turns the camera and slides the reflection, a resize rebuilds the stage, and
 * destruction releases textures, models and stars. Private state is read by reflection.
 */
package com.evmevia.crystal.free;

import static com.evmevia.crystal.free.StartWallpaper.camera;
import static com.evmevia.crystal.free.StartWallpaper.field;
import static com.evmevia.crystal.free.StartWallpaper.frames;
import static com.evmevia.crystal.free.StartWallpaper.start;
import static com.evmevia.crystal.free.StartWallpaper.tap;
import static com.evmevia.crystal.free.StartWallpaper.wallpaper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.evmevia.crystal.free.object.GLObjects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class GLWallpaperServiceTest {

	@Test
	public void homeScreenShowsTheLogoForTwoFramesThenTheSceneAndNoMenu() {
		GLWallpaperService.GLWallpaperEngine engine = start(480, 800, false);
		GLWallpaper wallpaper = wallpaper(engine);
		Image logo = field(wallpaper, "mLogoImage");
		GLObjects objects = field(wallpaper, "mObjects");
		GLMenu menu = field(wallpaper, "mMenu");

		// The objects load on the third frame, the same one that hides the logo.
		frames(2);
		assertTrue(logo.visible);
		assertFalse(objects.isLoaded());
		frames(1);
		assertFalse(logo.visible);
		assertTrue(objects.isLoaded());
		assertFalse(menu.getGroup().visible);
		assertEquals(0, menu.getGroup().getActors().size());

		// Touch y 500 is actor y 800 - 500 = 300, inside the column where the preview puts
		// menuStaff (272 to 368). With the menu hidden and empty, the tap starts nothing.
		tap(engine, 40, 500);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void anOffsetTurnsTheCameraAndSlidesTheReflectionOverTheNextFrames() {
		GLWallpaperService.GLWallpaperEngine engine = start(480, 800, false);
		GLWallpaper wallpaper = wallpaper(engine);
		frames(3);
		GLObjects objects = field(wallpaper, "mObjects");
		float[] reflection = ReflectionHelpers.callInstanceMethod(objects.get(GLObjects.OBJ_CRYSTAL_OUTER_REFLECT), "getVertices");
		float start = camera(wallpaper).x;

		// The offset only sets a target, so the camera stays put until the next frame updates it.
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		assertEquals(start, camera(wallpaper).x, 0);
		frames(1);
		float first = camera(wallpaper).x;
		assertTrue(first < start);
		// After 120 more frames the camera has gone further left. One frame later x no longer
		// changes, so the camera has come to rest.
		frames(120);
		float last = camera(wallpaper).x;
		assertTrue(last < first);
		frames(1);
		assertEquals(last, camera(wallpaper).x, 0);

		float[] slid = ReflectionHelpers.callInstanceMethod(objects.get(GLObjects.OBJ_CRYSTAL_OUTER_REFLECT), "getVertices");
		// Offset 0 turns the camera 20 degrees to the left: u (the 7th float) slides by -20/360.
		assertEquals(reflection[6] - 20f / 360, slid[6], 1e-3);
		// The third float of the vertex is untouched; only the texture coordinate moves.
		assertEquals(reflection[2], slid[2], 0);
	}

	@Test
	public void aResizeRebuildsTheStageWithTheLogoCentred() {
		GLWallpaperService.GLWallpaperEngine engine = start(480, 800, false);
		GLWallpaper wallpaper = wallpaper(engine);
		Stage old = field(wallpaper, "mStage");

		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		Image logo = field(wallpaper, "mLogoImage");
		Stage stage = field(wallpaper, "mStage");
		assertNotSame(old, stage);
		// Centred on 400, 240 of the 800x480 stage, a logo at 272, 112 is 2 * (400 - 272) = 256
		// wide and 2 * (240 - 112) = 256 high. The hit check confirms it covers that centre.
		assertEquals(272, logo.x, 0);
		assertEquals(112, logo.y, 0);
		assertSame(logo, stage.hit(400, 240));
		SceneMotionController controller = field(wallpaper, "mSceneMotionController");
		// The camera's viewport follows the new width as well.
		assertEquals(800, controller.camera.viewportWidth, 0);
		// Three frames after the resize, the logo is hidden.
		frames(3);
		assertFalse(logo.visible);
	}

	@Test
	public void destroyingTheEngineDisposesTexturesModelsAndStars() {
		GLWallpaperService.GLWallpaperEngine engine = start(480, 800, false);
		GLWallpaper wallpaper = wallpaper(engine);
		frames(3);
		GLObjects objects = field(wallpaper, "mObjects");

		engine.onDestroy();
		// Every texture slot listed here is null after destruction.
		for (int texture : new int[] { 0, 1, 2, 4, 5, 6, 7, 8, 9, 10 }) {
			assertNull(objects.getTexture(texture));
		}
		// Each of the GLObjects.NUMBER objects stops drawing, and the stars drop their quad
		// buffer.
		for (int object = 0; object < GLObjects.NUMBER; object++) {
			assertFalse(ReflectionHelpers.<Boolean>getField(objects.get(object), "isDraw"));
		}
		Object stars = field(wallpaper, "mStarsAnimation");
		assertNull(ReflectionHelpers.getField(stars, "mQuad"));
	}
}

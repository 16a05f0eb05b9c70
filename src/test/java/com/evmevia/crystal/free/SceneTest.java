/*
 * Covers three parts of the scene apart from taps. The first is the queue of texture and model
 * swaps in GLObjects, which takes effect only on update. The second is the easing of
 * SceneMotionController, driven alone with fixed frame times. The third is the split of stars into
 * those drawn before the crystal and those drawn after it, counted through a GL stub that records
 * each translation.
 */
package com.evmevia.crystal.free;

import static com.evmevia.crystal.free.StartWallpaper.field;
import static com.evmevia.crystal.free.StartWallpaper.frames;
import static com.evmevia.crystal.free.StartWallpaper.start;
import static com.evmevia.crystal.free.StartWallpaper.wallpaper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.evmevia.crystal.free.animation.GLStarsAnimation;
import com.evmevia.crystal.free.object.GLObjects;
import com.evmevia.crystal.free.object.GLTextures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class SceneTest {

	@Test
	public void queuedSwapsApplyToTheLoadedObjectsOnUpdate() {
		GLWallpaper wallpaper = wallpaper(start(480, 800, false));
		frames(3);
		GLObjects objects = field(wallpaper, "mObjects");
		Texture back = objects.getTexture(GLTextures.TXT_SCENE_BACK);

		assertTrue(objects.setTextureUpdated(GLTextures.TXT_SCENE_BACK, "data/scene_front.png"));
		// The same path is accepted for the back slot but refused for the front slot.
		assertFalse(objects.setTextureUpdated(GLTextures.TXT_SCENE_FRONT, "data/scene_front.png"));
		assertTrue(objects.setObjectUpdated(GLObjects.OBJ_STAFF, "data/scene_front.g3d"));
		assertTrue(objects.setTextureDisposed(GLTextures.TXT_SHINE_SCALING));
		assertFalse(objects.isUpdateTimeConsuming());
		// Nothing has changed yet: the back object still matches its old file.
		assertTrue(objects.get(GLObjects.OBJ_SCENE_BACK).compare("data/scene_back.g3d"));

		// Applies the queue: the back texture becomes a new instance and the staff model comes
		// from the new file. The scaling shine's texture is gone, and its model no longer matches
		// its file.
		objects.update();
		assertNotSame(back, objects.getTexture(GLTextures.TXT_SCENE_BACK));
		assertTrue(objects.get(GLObjects.OBJ_STAFF).compare("data/scene_front.g3d"));
		assertNull(objects.getTexture(GLTextures.TXT_SHINE_SCALING));
		assertFalse(objects.get(GLObjects.OBJ_SHINE_SCALING).compare("data/shine_scaling.g3d"));
		// A frame after the swaps still draws without failing.
		frames(1);
	}

	@Test
	public void theCameraEasesToItsTargetAtABoundedSpeedAndStopsThere() {
		// The controller is moving, direct and zoomed, so it stands 11 units out. Offset 1 then
		// sets a target of (1 - 0.5) * 40 = 20 degrees.
		SceneMotionController controller = new SceneMotionController(true, true, true);
		controller.setAutoRotate(false);
		controller.setTarget(1);
		float turned = 0;
		for (int frame = 0; frame < 150; frame++) {
			// At 1/30 s a frame, the speed bound is 60 / 30 = 2 degrees. The first eased step, 20
			// * 4 / 30 = 2.67, is cut to 2, and steps shrink once 4/30 of what is left falls below
			// 2.
			controller.update(1 / 30f);
			assertTrue(controller.pointPosStep >= 0 && controller.pointPosStep <= 2.0001f);
			turned += controller.pointPosStep;
			assertTrue(turned <= 20);
		}
		// Within 0.01 degrees, the last step takes the whole remainder, so the camera lands on 20
		// and later steps are 0.
		assertEquals(0, controller.pointPosStep, 0);
		assertEquals(20, turned, 1e-3);
		// Offset 1 turns the camera to the right, 11 units from the crystal.
		assertEquals(11 * Math.sin(Math.toRadians(20)), controller.camera.position.x, 1e-3);
		// A zero cross product of the horizontal parts means the camera looks straight along its
		// position line, at the origin.
		assertEquals(0, controller.camera.direction.x * controller.camera.position.z
				- controller.camera.direction.z * controller.camera.position.x, 1e-4);
	}

	@Test
	public void starsSplitIntoThoseBehindTheCrystalAndThoseInFront() {
		GLWallpaper wallpaper = wallpaper(start(480, 800, false));
		frames(3);
		GLStarsAnimation stars = field(wallpaper, "mStarsAnimation");
		SceneMotionController controller = field(wallpaper, "mSceneMotionController");
		final List<Float> depths = new ArrayList<Float>();
		GL10 gl = new GL10() {
			@Override
			public void glTranslatef(float x, float y, float z) {
				// Each quad is translated once, so each recorded z belongs to one glow or one
				// star.
				depths.add(z);
			}
		};
		float centerZ = ((GLObjects) field(wallpaper, "mObjects")).get(GLObjects.OBJ_CRYSTAL_INNER).getCenterZ();

		// drawBack draws the stars that lie further along the view than the crystal's centre; from
		// this camera, every one of them has z below that centre.
		stars.drawBack(gl, controller.camera, 0.1f);
		// Three of the six stars, each a glow and a star.
		assertEquals(6, depths.size());
		for (float z : depths) {
			assertTrue(z < centerZ);
		}
		depths.clear();
		stars.drawFront(gl, controller.camera);
		assertEquals(6, depths.size());
		for (float z : depths) {
			assertTrue(z > centerZ);
		}
		// Disposing an instance that was never loaded must not fail.
		new GLStarsAnimation(6).dispose();
	}
}

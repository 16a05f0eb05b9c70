/*
 * Checks the menu drawn in the preview. It covers where each of its seven icons stands on a tall
 * and a short surface, and what a tap on each starts. It also checks that a second resize replaces
 * the icons rather than adding to them. The wallpaper is started through StartWallpaper, and its
 * menu is read from a private field.
 */
package com.evmevia.crystal.free;

import static com.evmevia.crystal.free.StartWallpaper.field;
import static com.evmevia.crystal.free.StartWallpaper.frames;
import static com.evmevia.crystal.free.StartWallpaper.start;
import static com.evmevia.crystal.free.StartWallpaper.tap;
import static com.evmevia.crystal.free.StartWallpaper.wallpaper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.evmevia.crystal.free.dialog.UpgradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class GLMenuTest {
	private GLWallpaperService.GLWallpaperEngine mEngine;

	private Group preview(int width, int height) {
		mEngine = start(width, height, true);
		// Three frames take the wallpaper past the logo, which shows for the first two, so the
		// menu is laid out by the time it is read.
		frames(3);
		GLMenu menu = field(wallpaper(mEngine), "mMenu");
		assertTrue(menu.getGroup().visible);
		return menu.getGroup();
	}

	private static void assertIcon(Group group, String name, float x, float y, float width, float height) {
		Actor icon = group.findActor(name);
		assertEquals(name, x, icon.x, 0);
		assertEquals(name, y, icon.y, 0);
		assertEquals(name, width, icon.width, 0);
		assertEquals(name, height, icon.height, 0);
	}

	/** Taps the middle of the icon in touch coordinates; y counts from the top there. */
	private Intent tapIcon(Group group, String name) {
		Actor icon = group.findActor(name);
		// Actors count y up from the bottom and touches count it down from the top, and 800 is the
		// height of the surfaces tapped here. For example, menuShare at y 560 and 96 high is
		// tapped at y 800 - 560 - 48 = 192 and x 384 + 48 = 432.
		tap(mEngine, (int) (icon.x + icon.width / 2), (int) (800 - icon.y - icon.height / 2));
		return startedActivity();
	}

	private static Intent startedActivity() {
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		// Returns and removes the next recorded start, or gives null when nothing was started
		// since the last call.
		return application.getNextStartedActivity();
	}

	@Test
	public void at480x800TheIconsOfThe800PackStandWhereLayoutPutsThem() {
		Group group = preview(480, 800);
		assertEquals(7, group.getActors().size());
		assertIcon(group, "menuPresets", 0, 656, 96, 96);
		assertIcon(group, "menuScene", 0, 560, 96, 96);
		assertIcon(group, "menuCrystalType", 0, 464, 96, 96);
		assertIcon(group, "menuCrystalColor", 0, 368, 96, 96);
		assertIcon(group, "menuStaff", 0, 272, 96, 96);
		assertIcon(group, "menuLabel", 288, 656, 192, 96);
		assertIcon(group, "menuShare", 384, 560, 96, 96);
	}

	@Test
	public void below800TheIconsComeFromThe400Pack() {
		Group group = preview(320, 480);
		// At 320x480 the icons are 48 wide, half the size of the 800 pack's. The top row ends 480
		// - 456 = 24 below the top, where the 800 pack leaves 800 - 752 = 48. The label's right
		// edge meets the surface in both packs: 224 + 96 = 320, as 288 + 192 = 480.
		assertIcon(group, "menuPresets", 0, 408, 48, 48);
		assertIcon(group, "menuLabel", 224, 408, 96, 48);
	}

	@Test
	public void tapsOpenTheShareSheetOrTheUpgradeDialogAndTheLabelAndEmptySpaceNothing() {
		Group group = preview(480, 800);
		Intent share = tapIcon(group, "menuShare");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Crystal Free", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wallpaper_link), share.getStringExtra(Intent.EXTRA_TEXT));

		for (String name : new String[] { "menuStaff", "menuPresets", "menuCrystalType", "menuCrystalColor", "menuScene" }) {
			assertEquals(name, UpgradeDialog.class.getName(), tapIcon(group, name).getComponent().getClassName());
		}
		assertNull(tapIcon(group, "menuLabel"));
		// The middle of the surface holds no icon.
		tap(mEngine, 240, 400);
		assertNull(startedActivity());
	}

	@Test
	public void aSecondResizeLeavesOnlyTheSevenNewIcons() {
		Group group = preview(480, 800);
		// Turned to 800x480, the height is below 800, so the 48 pack is used. A count of seven
		// actors, not fourteen, shows the old icons were removed from the same group.
		mEngine.onSurfaceChanged(mEngine.getSurfaceHolder(), PixelFormat.RGBA_8888, 800, 480);
		assertEquals(7, group.getActors().size());
		assertIcon(group, "menuStaff", 0, 216, 48, 48);
	}
}

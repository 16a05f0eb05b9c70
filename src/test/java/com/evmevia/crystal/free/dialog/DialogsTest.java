/*
 * Robolectric tests that start each dialog activity, press one of its buttons and check that the
 * activity finishes and which intent, if any, it started. The shared helper click does the press
 * and the finishing check, so each test asserts only on the returned intent and its side effects,
 * such as a toast.
 */
package com.evmevia.crystal.free.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;

import com.evmevia.crystal.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	/**
	 * Performs the click on the view with the given id, asserts the activity is finishing, then
	 * returns the next started intent that Robolectric recorded, or null if none was started.
	 */
	private static Intent click(Activity activity, int button) {
		activity.findViewById(button).performClick();
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void upgradeDialogsNegativeButtonClosesItAndStartsNothing() {
		UpgradeDialog dialog = Robolectric.setupActivity(UpgradeDialog.class);
		// A null intent shows that dismissing the dialog launched no activity.
		assertNull(click(dialog, R.id.upgrade_dialog_negative_button));
	}

	@Test
	public void upgradeDialogsPositiveButtonOpensTheStoreLinkAndClosesIt() {
		UpgradeDialog dialog = Robolectric.setupActivity(UpgradeDialog.class);
		Intent store = click(dialog, R.id.upgrade_dialog_positive_button);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The expected link is read from the same string resource, so changing the URL there keeps
		// this test passing.
		assertEquals(dialog.getString(R.string.wallpaper_link_from_app), store.getDataString());
	}

	@Test
	public void selectDialogsButtonOpensTheChooserAndNamesTheWallpaper() {
		SelectDialog dialog = Robolectric.setupActivity(SelectDialog.class);
		Intent chooser = click(dialog, R.id.select_dialog_button);
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.getAction());
		// The toast is matched against a literal, so any change to its wording must be made here
		// too.
		assertEquals("Choose Crystal Free in the list", ShadowToast.getTextOfLatestToast());
	}
}

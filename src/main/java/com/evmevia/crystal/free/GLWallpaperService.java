/*
 * Hosts GLWallpaper as an Android live wallpaper. When the library asks for its listener, the
 * engine builds one with the default shared preferences. The engine then turns on touch events and
 * passes taps on: a press goes to onTouchDown, and a release goes to onTouchUp followed by
 * onClick.
 */
package com.evmevia.crystal.free;

import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;
import com.eightbitmage.gdxlw.LibdgxWallpaperService;

/**
 * The live wallpaper service, the program's start: its engine hosts GLWallpaper and hands it taps.
 */
public class GLWallpaperService extends LibdgxWallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new GLWallpaperEngine();
	}

	public class GLWallpaperEngine extends LibdgxWallpaperEngine {
		private GLWallpaper mWallpaper;

		@Override
		protected ApplicationListener createListener() {
			// The engine keeps this reference so that taps reach the same listener the library
			// runs.
			mWallpaper = new GLWallpaper(GLWallpaperService.this,
					PreferenceManager.getDefaultSharedPreferences(GLWallpaperService.this));
			return mWallpaper;
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this call the system delivers no onTouchEvent calls to the engine.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// Coordinates are truncated to whole pixels, and moves and all other actions are
			// dropped.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mWallpaper.onTouchDown(x, y);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mWallpaper.onTouchUp(x, y);
				mWallpaper.onClick(x, y);
			}
		}
	}
}

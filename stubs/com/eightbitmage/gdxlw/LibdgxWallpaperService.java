// Replacement for gdxlw (see README): a WallpaperService whose engine hosts a libgdx listener. The
// engine sets libgdx's globals, hands the listener the surface, the preview flag and the home-screen
// offsets, and renders a frame on the main looper every FRAME_MILLIS while visible, the first
// FRAME_MILLIS after it becomes visible.
package com.eightbitmage.gdxlw;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL10;

public abstract class LibdgxWallpaperService extends WallpaperService {
	public static final long FRAME_MILLIS = 33;

	public abstract class LibdgxWallpaperEngine extends Engine implements Runnable {
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private final Graphics mGraphics = new Graphics();
		private final GL10 mGL = new GL10();
		private final Files mFiles = new Files(getAssets());
		private ApplicationListener mListener;
		private long mLastFrameTime;

		/** Creates the listener this engine hosts. */
		protected abstract ApplicationListener createListener();

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setGlobals();
			mListener = createListener();
		}

		private void setGlobals() {
			Gdx.files = mFiles;
			Gdx.graphics = mGraphics;
			Gdx.gl10 = mGL;
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			if (mListener instanceof LibdgxWallpaperListener) {
				((LibdgxWallpaperListener) mListener).setIsPreview(isPreview());
			}
			mListener.create();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			setGlobals();
			mGraphics.setSize(width, height);
			mListener.resize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mHandler.removeCallbacks(this);
			if (visible) {
				mListener.resume();
				mLastFrameTime = 0;
				mHandler.postDelayed(this, FRAME_MILLIS);
			} else {
				mListener.pause();
			}
		}

		/** Renders one frame and schedules the next. */
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			mGraphics.setDeltaTime(mLastFrameTime == 0 ? 0 : (now - mLastFrameTime) / 1000f);
			mLastFrameTime = now;
			setGlobals();
			mListener.render();
			mHandler.postDelayed(this, FRAME_MILLIS);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			if (mListener instanceof LibdgxWallpaperListener) {
				((LibdgxWallpaperListener) mListener).offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep,
						xPixelOffset, yPixelOffset);
			}
		}

		@Override
		public void onDestroy() {
			mHandler.removeCallbacks(this);
			mListener.dispose();
			super.onDestroy();
		}
	}
}

/*
 * Holds one texture loaded from a path with linear filtering and repeat wrapping, plus its load
 * time in milliseconds. A null path means nothing is loaded: getTexture returns null, dispose does
 * nothing, and update with any non-null path reloads the texture.
 */
package com.evmevia.crystal.free.object;

import com.badlogic.gdx.graphics.Texture;

public class GLSingleTexture {
	private Texture mTexture;
	private String mPath;
	private long mDownloadTime;
	
	public GLSingleTexture(String path) {
		mPath = path;
		if (mPath != null) {
			initTexture(path);
		}
	}
	
	private void initTexture(String path) {
		if (mTexture != null) {
			mTexture.dispose();
		}
		
		long time = System.currentTimeMillis();
		mTexture = new Texture(path);
		mTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		// The time measured here is returned by getDownloadTime and added up by GLObjects to judge
		// the cost of pending work.
		mDownloadTime = System.currentTimeMillis() - time;
	}
	
	public boolean update(String path) {
		boolean isUpdated = false;
		if (!compare(path)) {
			mPath = path;
			initTexture(path);
			
			isUpdated = true;
		}
		
		return isUpdated;
	}
	
	public Texture getTexture() {
		if (mPath != null) {
			return mTexture;
		} else {
			return null;
		}
	}
	
	public void dispose() {
		if (mPath != null) {
			mTexture.dispose();
			mPath = null;
		}
	}
	
	public long getDownloadTime() {
		return mDownloadTime;
	}
	
	public boolean compare(String path) {
		// After dispose() mPath is null, so any non-null path gives false here.
		return path.equals(mPath);
	}
}

// Stand-in for libgdx's old API (see README): the size of the surface and the time of the last frame,
// as the host measured them.
package com.badlogic.gdx;

public class Graphics {
	private int mWidth;
	private int mHeight;
	private float mDeltaTime;

	public void setSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public void setDeltaTime(float deltaTime) {
		mDeltaTime = deltaTime;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public float getDeltaTime() {
		return mDeltaTime;
	}
}

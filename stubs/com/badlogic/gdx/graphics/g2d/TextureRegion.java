// Stand-in for libgdx's old API (see README): a rectangle of a texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	private final Texture mTexture;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(Texture texture, int width, int height) {
		mTexture = texture;
		mWidth = width;
		mHeight = height;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public int getRegionWidth() {
		return mWidth;
	}

	public int getRegionHeight() {
		return mHeight;
	}
}

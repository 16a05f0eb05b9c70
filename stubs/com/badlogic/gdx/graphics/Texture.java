// Stand-in for libgdx's old API (see README): a texture from the app's assets. There is no GL here, so
// it keeps only the image's size, read from the PNG header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
	public enum TextureFilter {
		Linear
	}

	public enum TextureWrap {
		Repeat
	}

	private final int mWidth;
	private final int mHeight;

	public Texture(String internalPath) {
		this(Gdx.files.internal(internalPath));
	}

	public Texture(FileHandle file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			// Signature (8 bytes), IHDR length and type (8 bytes), then width and height.
			in.skipBytes(16);
			mWidth = in.readInt();
			mHeight = in.readInt();
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load file: " + file.path(), e);
		}
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void bind() {
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public void setWrap(TextureWrap u, TextureWrap v) {
	}

	public void dispose() {
	}
}

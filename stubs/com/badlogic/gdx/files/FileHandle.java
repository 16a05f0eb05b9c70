// Stand-in for libgdx's old API (see README): a file among the app's assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final AssetManager mAssets;
	private final String mPath;

	public FileHandle(AssetManager assets, String path) {
		mAssets = assets;
		mPath = path;
	}

	public String path() {
		return mPath;
	}

	/** The file beside this one with the given name. */
	public FileHandle sibling(String name) {
		return new FileHandle(mAssets, mPath.substring(0, mPath.lastIndexOf('/') + 1) + name);
	}

	public InputStream read() {
		try {
			return mAssets.open(mPath);
		} catch (IOException e) {
			throw new GdxRuntimeException("File not found: " + mPath + " (Internal)", e);
		}
	}
}

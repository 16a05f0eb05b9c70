// Stand-in for libgdx's old API (see README): internal files are the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class Files {
	private final AssetManager mAssets;

	public Files(AssetManager assets) {
		mAssets = assets;
	}

	public FileHandle internal(String path) {
		return new FileHandle(mAssets, path);
	}
}

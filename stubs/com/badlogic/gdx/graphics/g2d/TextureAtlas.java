// Stand-in for libgdx's old API (see README): an atlas read from a pack file among the app's assets.
// Each page line names an image beside the pack file; each region gives its name and, indented, its
// size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
	public static class AtlasRegion extends TextureRegion {
		public String name;

		public AtlasRegion(Texture texture, String name, int width, int height) {
			super(texture, width, height);
			this.name = name;
		}
	}

	private final List<Texture> mPages = new ArrayList<Texture>();
	private final List<AtlasRegion> mRegions = new ArrayList<AtlasRegion>();

	public TextureAtlas(String internalPackFile) {
		FileHandle packFile = Gdx.files.internal(internalPackFile);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"))) {
			Texture page = null;
			String name = null;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().isEmpty()) {
					page = null;
				} else if (page == null) {
					page = new Texture(packFile.sibling(line.trim()));
					mPages.add(page);
				} else if (!line.startsWith(" ") && !line.contains(":")) {
					name = line.trim();
				} else if (name != null && line.trim().startsWith("size:")) {
					String[] size = line.substring(line.indexOf(':') + 1).split(",");
					mRegions.add(new AtlasRegion(page, name, Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())));
				}
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading pack file: " + internalPackFile, e);
		}
	}

	/** The first region with the name, or null. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : mRegions) {
			if (region.name.equals(name)) {
				return region;
			}
		}
		return null;
	}

	public void dispose() {
		for (Texture page : mPages) {
			page.dispose();
		}
	}
}

package com.evmevia.crystal.free;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's preview flag: an engine that no wallpaper manager attached can't tell it itself. */
@Implements(WallpaperService.Engine.class)
public class ShadowEngine {
	public static boolean preview;

	@Implementation
	protected boolean isPreview() {
		return preview;
	}
}

// Replacement for gdxlw (see README): what a wallpaper's libgdx listener hears beyond a libgdx
// application's.
package com.eightbitmage.gdxlw;

public interface LibdgxWallpaperListener {
	void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset);

	void setIsPreview(boolean isPreview);
}

package com.evmevia.crystal.free;

import android.graphics.Color;

public class Utils {

	/**
	 * Turns a colour string of the arrays scene_color and crystal_cr_color, such as "#40E0F0", into
	 * red, green, blue and alpha from 0 to 1, as glColor4f takes them.
	 */
	public static float[] getColor(String color) {
		int c = Color.parseColor(color);
		return new float[] { Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f, Color.alpha(c) / 255f };
	}
}

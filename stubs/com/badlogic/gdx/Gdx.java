// Stand-in for libgdx's old API (see README): the globals the host sets before it drives a listener.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public class Gdx {
	public static Files files;
	public static Graphics graphics;
	public static GL10 gl10;
}

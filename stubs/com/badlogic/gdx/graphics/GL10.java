// Stand-in for libgdx's old API (see README): OpenGL ES 1.0 with the calls the project makes. There is
// no GL here, so every call draws nothing; the constants keep OpenGL's values.
package com.badlogic.gdx.graphics;

import java.nio.Buffer;

/**
 * In libgdx GL10 is an interface implemented by the backend; this stub is a concrete class, so the
 * host can create one with new.
 */
public class GL10 {
	public static final int GL_ONE = 1;
	public static final int GL_TRIANGLE_FAN = 0x0006;
	public static final int GL_DEPTH_BUFFER_BIT = 0x0100;
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	public static final int GL_DEPTH_TEST = 0x0B71;
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_TEXTURE_2D = 0x0DE1;
	public static final int GL_FLOAT = 0x1406;
	public static final int GL_ALPHA = 0x1906;
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;
	public static final int GL_VERTEX_ARRAY = 0x8074;
	public static final int GL_TEXTURE_COORD_ARRAY = 0x8078;

	public void glClear(int mask) {
	}

	public void glEnable(int cap) {
	}

	public void glDisable(int cap) {
	}

	public void glBlendFunc(int sfactor, int dfactor) {
	}

	public void glViewport(int x, int y, int width, int height) {
	}

	public void glColor4f(float red, float green, float blue, float alpha) {
	}

	public void glPushMatrix() {
	}

	public void glPopMatrix() {
	}

	public void glTranslatef(float x, float y, float z) {
	}

	public void glRotatef(float angle, float x, float y, float z) {
	}

	public void glScalef(float x, float y, float z) {
	}

	public void glEnableClientState(int array) {
	}

	public void glDisableClientState(int array) {
	}

	public void glVertexPointer(int size, int type, int stride, Buffer pointer) {
	}

	public void glTexCoordPointer(int size, int type, int stride, Buffer pointer) {
	}

	public void glDrawArrays(int mode, int first, int count) {
	}
}

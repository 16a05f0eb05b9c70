package com.evmevia.crystal.free;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.evmevia.crystal.free.object.GLSingleObject;

/**
 * Draws the crystal: the inner crystal in the crystal's colour, glowing slowly, then the outer crystal
 * and its reflection blended over it, tinted by the scene's colour.
 */
public class GLCrystal {
	// Width to height of the narrowest view that shows the crystal at full size; narrower views shrink it.
	private static final float FULL_SIZE_ASPECT = 0.5f;
	// Seconds of one glow of the inner crystal, and how much its colour dims at the lowest.
	private static final float GLOW_PERIOD = 3;
	private static final float GLOW_DEPTH = 0.2f;

	/** 0, 1 or 2 (crystal type); type 2 has the rotating shine drawn after it. */
	public final int crystalType;
	private final float[] mSceneColor;
	private final float[] mCrystalColor;
	private float mScale = 1;
	private float mGlowTime;

	public GLCrystal(float[] sceneColor, float[] crystalColor, int crystalType) {
		mSceneColor = sceneColor;
		mCrystalColor = crystalColor;
		this.crystalType = crystalType;
	}

	public void resize(int width, int height) {
		mScale = Math.min(1, (float) width / height / FULL_SIZE_ASPECT);
	}

	public void draw(GL10 gl, GLSingleObject inner, GLSingleObject outer, GLSingleObject reflect,
			PerspectiveCamera camera, float pointPosStep, float delta) {
		mGlowTime = (mGlowTime + delta) % GLOW_PERIOD;
		float glow = 1 - GLOW_DEPTH * (1 - (float) Math.cos(2 * Math.PI * mGlowTime / GLOW_PERIOD)) / 2;

		gl.glPushMatrix();
		gl.glScalef(mScale, mScale, mScale);
		gl.glColor4f(mCrystalColor[0] * glow, mCrystalColor[1] * glow, mCrystalColor[2] * glow, mCrystalColor[3]);
		inner.draw();

		gl.glEnable(GL10.GL_BLEND);
		gl.glColor4f(mSceneColor[0], mSceneColor[1], mSceneColor[2], mSceneColor[3]);
		outer.draw();
		reflect.draw(pointPosStep);
		gl.glDisable(GL10.GL_BLEND);

		gl.glColor4f(1, 1, 1, 1);
		gl.glPopMatrix();
	}
}

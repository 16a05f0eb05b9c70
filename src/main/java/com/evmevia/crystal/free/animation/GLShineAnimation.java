package com.evmevia.crystal.free.animation;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Vector3;
import com.evmevia.crystal.free.object.GLSingleObject;

/**
 * The crystal's two shines, blended additively: one grows and shrinks, the other spins about the view
 * axis. Both face the camera's central place, or, when they follow the camera, its place at each frame.
 */
public class GLShineAnimation {
	// Scale of each shine size (shine size).
	private static final float[] SIZES = { 1, 1.5f, 2 };
	// Seconds of one grow and shrink, and the share the shine grows by.
	private static final float SCALE_PERIOD = 4;
	private static final float SCALE_RANGE = 0.3f;
	// Degrees a second.
	private static final float ROTATION_SPEED = 20;

	private final boolean mIsAuto;
	private PerspectiveCamera mCamera;
	private boolean mIsEnabled = true;
	private float mSize = 1;
	private float mYaw;
	private float mPitch;
	private float mScaleTime;
	private float mRotation;

	/** isAuto: the shines turn with the camera at each frame (shine auto). */
	public GLShineAnimation(boolean isAuto) {
		mIsAuto = isAuto;
	}

	/** isEnabled: the shines are drawn (shine enable); size: index of SIZES (shine size). */
	public void resize(PerspectiveCamera camera, Vector3 centralPosition, boolean isEnabled, int size) {
		mCamera = camera;
		mIsEnabled = isEnabled;
		mSize = SIZES[size];
		face(centralPosition);
	}

	private void face(Vector3 position) {
		mYaw = (float) Math.toDegrees(Math.atan2(position.x, position.z));
		mPitch = (float) -Math.toDegrees(Math.atan2(position.y, Math.hypot(position.x, position.z)));
	}

	public void drawScalingShine(GL10 gl, GLSingleObject object, float delta) {
		mScaleTime = (mScaleTime + delta) % SCALE_PERIOD;
		draw(gl, object, 0, mSize * (1 + SCALE_RANGE * (float) Math.sin(2 * Math.PI * mScaleTime / SCALE_PERIOD)));
	}

	public void drawRotatingShine(GL10 gl, GLSingleObject object, float delta) {
		mRotation = (mRotation + ROTATION_SPEED * delta) % 360;
		draw(gl, object, mRotation, mSize);
	}

	private void draw(GL10 gl, GLSingleObject object, float rotation, float scale) {
		if (mIsEnabled) {
			if (mIsAuto) {
				face(mCamera.position);
			}
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			gl.glPushMatrix();
			gl.glRotatef(mYaw, 0, 1, 0);
			gl.glRotatef(mPitch, 1, 0, 0);
			gl.glRotatef(rotation, 0, 0, 1);
			gl.glScalef(scale, scale, 1);
			object.draw();
			gl.glPopMatrix();
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glDisable(GL10.GL_BLEND);
		}
	}
}

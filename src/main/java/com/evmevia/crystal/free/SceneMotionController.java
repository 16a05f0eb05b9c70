package com.evmevia.crystal.free;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.Vector3;

/**
 * Turns the camera about the crystal, which stands at the origin. Home-screen offsets from 0 to 1
 * turn it across SWEEP degrees; it eases toward its target at a bounded speed and stops there.
 */
public class SceneMotionController {
	private static final float FIELD_OF_VIEW = 45;
	// The preview shows a wider view, so that the menu's icons on both sides leave the crystal free.
	private static final float PREVIEW_FIELD_OF_VIEW = 55;
	private static final float DISTANCE = 14;
	private static final float ZOOM_DISTANCE = 11;
	private static final float HEIGHT = 1.5f;
	private static final float SWEEP = 40;
	// Degrees a second: the highest turning speed, and the speed of turning by itself.
	private static final float MAX_SPEED = 60;
	private static final float AUTO_ROTATE_SPEED = 5;
	// Share of the way left that is taken in a second, before the speed bound.
	private static final float EASING = 4;
	// Within this many degrees the camera stops on its target.
	private static final float STOP_ANGLE = 0.01f;
	// The preview animation sweeps to one side, to the other, and back to the middle.
	private static final float[] PREVIEW_ANGLES = { SWEEP / 2, -SWEEP / 2, 0 };

	public final PerspectiveCamera camera;
	/** Degrees the camera turned in the last update; the crystal's reflection slides by it. */
	public float pointPosStep;

	private final boolean mIsMoving;
	private final boolean mIsDirect;
	private final float mDistance;
	private boolean mIsAutoRotate = true;
	private float mAngle;
	private float mTargetAngle;
	private int mPreviewStep = PREVIEW_ANGLES.length;

	/**
	 * isMoving: the camera follows the home-screen offset (camera mode). isDirect: offset 0 turns it to
	 * the left, else to the right (camera direction). isZoom: it stands nearer (camera zoom).
	 */
	public SceneMotionController(boolean isMoving, boolean isDirect, boolean isZoom) {
		mIsMoving = isMoving;
		mIsDirect = isDirect;
		mDistance = isZoom ? ZOOM_DISTANCE : DISTANCE;
		camera = new PerspectiveCamera(FIELD_OF_VIEW, 1, 1);
		place();
	}

	public void setAutoRotate(boolean isAutoRotate) {
		mIsAutoRotate = isAutoRotate;
	}

	/** xOffset from 0 to 1, as the home screen gives it. */
	public void setTarget(float xOffset) {
		if (mIsMoving) {
			mTargetAngle = (mIsDirect ? xOffset - 0.5f : 0.5f - xOffset) * SWEEP;
		}
	}

	public void startPreviewAnimation() {
		mPreviewStep = 0;
	}

	public void update(float delta) {
		if (mPreviewStep < PREVIEW_ANGLES.length) {
			if (mAngle == PREVIEW_ANGLES[mPreviewStep]) {
				mPreviewStep++;
			}
			if (mPreviewStep < PREVIEW_ANGLES.length) {
				mTargetAngle = PREVIEW_ANGLES[mPreviewStep];
			}
		} else if (mIsAutoRotate) {
			mTargetAngle += AUTO_ROTATE_SPEED * delta;
		}

		float left = mTargetAngle - mAngle;
		float step = left * Math.min(1, EASING * delta);
		if (Math.abs(step) > MAX_SPEED * delta) {
			step = Math.copySign(MAX_SPEED * delta, left);
		}
		if (Math.abs(left - step) < STOP_ANGLE) {
			step = left;
		}
		mAngle += step;
		pointPosStep = step;
		place();
	}

	private void place() {
		double angle = Math.toRadians(mAngle);
		camera.position.set((float) Math.sin(angle) * mDistance, HEIGHT, (float) Math.cos(angle) * mDistance);
		camera.lookAt(0, 0, 0);
	}

	public void resize(int width, int height, boolean isPreview) {
		camera.viewportWidth = width;
		camera.viewportHeight = height;
		camera.fieldOfView = isPreview ? PREVIEW_FIELD_OF_VIEW : FIELD_OF_VIEW;
	}

	/** The camera's place at the middle offset. */
	public Vector3 getCentalCameraPosition() {
		return new Vector3(0, HEIGHT, mDistance);
	}
}

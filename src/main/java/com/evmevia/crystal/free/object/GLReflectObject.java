/*
 * Renders a mesh whose draw(float) adds the step divided by 360 to an offset, wraps the offset
 * into the range 0 to 1, and writes the default value plus the offset into the seventh float of
 * each eight-float vertex. For example, steps of 90 add 0.25 each time, and the fourth call wraps
 * the offset from 1 back to 0.
 */
package com.evmevia.crystal.free.object;

public class GLReflectObject extends GLSingleObject {
	private float[] mVertices;
	private float[] mDefaultVertices;
	private float mAngle;

	public GLReflectObject(String path) {
		super(path);
	}

	@Override
	protected void initModel(String path) {
		super.initModel(path);
		mVertices = getVertices();
		// getVertices returns a new array on each call, so the defaults stay unchanged while
		// mVertices is edited.
		mDefaultVertices = getVertices();
	}
	
	@Override
	public void draw(float reflStepAngle) {
		if(isDraw) {
			mAngle += reflStepAngle / 360;
			if (mAngle >= 1) {
				mAngle -= 1;
			}

			if (reflStepAngle != 0) {
				int k = 0;
				for (int i = 0; i < mVertices.length; i++) {
					k++;
					if (k == 7) {
						mVertices[i] = mDefaultVertices[i] + mAngle;
					}
					if (k == 8) {
						k = 0;
					}
				}
				setVertices(mVertices);
			}

			super.draw();
		}
	}
}

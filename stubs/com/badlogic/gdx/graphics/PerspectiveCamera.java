// Stand-in for libgdx's old API (see README): a perspective camera's place, direction and viewport.
// There is no GL here, so apply() loads no matrices.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class PerspectiveCamera {
	public final Vector3 position = new Vector3();
	public final Vector3 direction = new Vector3(0, 0, -1);
	public final Vector3 up = new Vector3(0, 1, 0);
	public float fieldOfView;
	public float viewportWidth;
	public float viewportHeight;
	public float near = 1;
	public float far = 100;

	public PerspectiveCamera(float fieldOfView, float viewportWidth, float viewportHeight) {
		this.fieldOfView = fieldOfView;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	public void lookAt(float x, float y, float z) {
		direction.set(x - position.x, y - position.y, z - position.z).nor();
	}

	public void apply(GL10 gl) {
	}
}

// Stand-in for libgdx's old API (see README).
package com.badlogic.gdx.math;

public class Vector3 {
	public float x;
	public float y;
	public float z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public float len() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	public Vector3 nor() {
		float len = len();
		return len == 0 ? this : set(x / len, y / len, z / len);
	}
}

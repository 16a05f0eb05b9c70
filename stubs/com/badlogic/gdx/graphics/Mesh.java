// Stand-in for libgdx's old API (see README): a mesh's vertices, kept in memory.
package com.badlogic.gdx.graphics;

public class Mesh {
	private final float[] mVertices;
	private final int mVertexSize;

	/** vertexSize is in bytes, as libgdx gives it. */
	public Mesh(float[] vertices, int vertexSize) {
		mVertices = vertices.clone();
		mVertexSize = vertexSize;
	}

	public int getNumVertices() {
		return mVertices.length * 4 / mVertexSize;
	}

	public int getVertexSize() {
		return mVertexSize;
	}

	public void getVertices(float[] vertices) {
		System.arraycopy(mVertices, 0, vertices, 0, vertices.length);
	}

	public void setVertices(float[] vertices) {
		System.arraycopy(vertices, 0, mVertices, 0, vertices.length);
	}
}

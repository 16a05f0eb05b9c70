// Stand-in for libgdx's old API (see README): a model here is a plain text list of vertices, 8 floats
// each (position, normal, u v), read into one sub-mesh.
package com.badlogic.gdx.graphics.g3d.loaders.g3d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g3d.model.still.StillModel;
import com.badlogic.gdx.graphics.g3d.model.still.StillSubMesh;

import java.util.Scanner;

public class G3dLoader {
	private static final int FLOATS_PER_VERTEX = 8;

	public static StillModel loadStillModel(FileHandle handle) {
		float[] vertices = new float[0];
		int count = 0;
		try (Scanner scanner = new Scanner(handle.read(), "UTF-8")) {
			while (scanner.hasNext()) {
				if (count == vertices.length) {
					vertices = java.util.Arrays.copyOf(vertices, count + 64);
				}
				vertices[count++] = Float.parseFloat(scanner.next());
			}
		}
		vertices = java.util.Arrays.copyOf(vertices, count - count % FLOATS_PER_VERTEX);
		return new StillModel(new StillSubMesh(new Mesh(vertices, FLOATS_PER_VERTEX * 4)));
	}
}

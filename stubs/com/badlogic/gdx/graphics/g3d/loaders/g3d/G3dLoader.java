// Stand-in for libgdx's old API (see README): a model here is a plain text list of vertices, 8 floats
// each (position, normal, u v), read into one sub-mesh.
package com.badlogic.gdx.graphics.g3d.loaders.g3d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g3d.model.still.StillModel;
import com.badlogic.gdx.graphics.g3d.model.still.StillSubMesh;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class G3dLoader {
	private static final int FLOATS_PER_VERTEX = 8;

	public static StillModel loadStillModel(FileHandle handle) {
		String[] values;
		try (InputStream in = handle.read()) {
			values = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().split("\\s+");
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load file: " + handle.path(), e);
		}
		float[] vertices = new float[values.length - values.length % FLOATS_PER_VERTEX];
		for (int i = 0; i < vertices.length; i++) {
			vertices[i] = Float.parseFloat(values[i]);
		}
		return new StillModel(new StillSubMesh(new Mesh(vertices, FLOATS_PER_VERTEX * 4)));
	}
}

// Stand-in for libgdx's old API (see README).
package com.badlogic.gdx.graphics.g3d.model.still;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g3d.materials.Material;

public class StillSubMesh {
	public Mesh mesh;
	public Material material;

	public StillSubMesh(Mesh mesh) {
		this.mesh = mesh;
	}
}

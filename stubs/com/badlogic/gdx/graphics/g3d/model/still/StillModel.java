// Stand-in for libgdx's old API (see README): a model of sub-meshes. There is no GL here, so render()
// draws nothing.
package com.badlogic.gdx.graphics.g3d.model.still;

import com.badlogic.gdx.graphics.g3d.materials.Material;

public class StillModel {
	public final StillSubMesh[] subMeshes;

	public StillModel(StillSubMesh... subMeshes) {
		this.subMeshes = subMeshes;
	}

	public void setMaterial(Material material) {
		for (StillSubMesh subMesh : subMeshes) {
			subMesh.material = material;
		}
	}

	public void render() {
	}

	public void dispose() {
	}
}

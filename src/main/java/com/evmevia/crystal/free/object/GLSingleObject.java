/*
 * Wraps one G3D still model loaded from an internal file path, together with the material built
 * from its textures, its load time in milliseconds and a draw flag. A null mPath means there is no
 * model. dispose() sets it to null, and update() loads a model again. setMaterial disposes the
 * object when none of the given textures is non-null. draw(float) does nothing here and is
 * overridden by the reflective subclass.
 */
package com.evmevia.crystal.free.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.loaders.g3d.G3dLoader;
import com.badlogic.gdx.graphics.g3d.materials.Material;
import com.badlogic.gdx.graphics.g3d.materials.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.model.still.StillModel;

import java.util.ArrayList;

public class GLSingleObject {
	private StillModel mModel;
	/**
	 * True only while a model is loaded and not disposed. Both draw and setMaterial check it.
	 */
	protected boolean isDraw = false;
	protected final ArrayList<Material> mMaterials;
	protected String mPath;
	protected long mDownloadTime;
	
	public GLSingleObject(String path) {
		mPath = path;
		mMaterials = new ArrayList<Material>();
		if (mPath != null) {
			initModel(path);
		}
	}
	
	public void dispose() {
		// Guarded by mPath, so a second call does not dispose the model again.
		if (mPath != null) {
			mModel.dispose();
			isDraw = false;
			mPath = null;
		}
	}
	
	protected void initModel(String path) {
		if (mModel != null) {
			mModel.dispose();
		}
		
		long time = System.currentTimeMillis();
		mModel = G3dLoader.loadStillModel(Gdx.files.internal(path));
		// The measured time is read by GLObjects.isUpdateTimeConsuming.
		mDownloadTime = System.currentTimeMillis() - time;

		isDraw = true;
	}
	
	public boolean update(String path, Texture... textures) {
		boolean isUpdated = false;
		if (!compare(path)) {
			mPath = path;
			initModel(path);
			setMaterial(textures);
			isUpdated = true;
		}
		
		return isUpdated;
	}
	
	public long getDownloadTime() {
		return mDownloadTime;
	}
	
	/**
	 * A disposed object has a null mPath, so any non-null path counts as different and causes a
	 * reload.
	 */
	public boolean compare(String path) {
		return path.equals(mPath);
	}

	public void draw() {
		if(isDraw) {
			mModel.render();
		}
	}

	public void draw(float reflStepAngle) {
	}

	protected float[] getVertices() {
		Mesh mesh = mModel.subMeshes[0].mesh;
		// getVertexSize is in bytes, so dividing by 4 gives the number of floats. For example, 100
		// vertices of 32 bytes give 800 floats. Only the first submesh is read.
		final int verticesCount = (mesh.getNumVertices() * mesh.getVertexSize()) / 4;
		
		float[] vertices = new float[verticesCount];
		mesh.getVertices(vertices);
		
		return vertices;
	}

	protected void setVertices(float[] vertices) {
		mModel.subMeshes[0].mesh.setVertices(vertices);
	}
	
	protected String getSubName() {
		String name = null;
		if (mPath != null) {
			// Takes the file name between the last slash and the last dot, so a path such as
			// data/staff.g3dt gives staff.
			name = mPath.substring(mPath.lastIndexOf("/") + 1, mPath.lastIndexOf("."));
		}
		
		return name;
	}
	
	public void setMaterial(Texture...textures) {
		if(isDraw) {
			mMaterials.clear();

			final String name = getSubName();
			for (Texture t : textures) {
				if (t != null) {
					final Material m = new Material(name, new TextureAttribute(
							t, 0, name, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
							Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat));
					mMaterials.add(m);
				}
			}

			// The model gets the material of the first non-null texture. If no texture is usable,
			// the object disposes itself.
			if (mMaterials.size() > 0) {
				mModel.setMaterial(mMaterials.get(0));
			} else {
				dispose();
			}
		}
	}
	
	/**
	 * Reads z as the third float of each eight-float vertex and returns the midpoint of its range,
	 * computed as (max-min)/2+min. For example, z values from -2 to 6 give 2.
	 */
	public float getCenterZ() {
		float[] vertices = getVertices();
		
		int k = 0;
		float min = 3000;
		float max = -3000;
		float centerZ = 0;
		for (int i = 0; i < vertices.length; i++) {
			k++;
			if (k == 3) {
				if (vertices[i] > max) {
					max = vertices[i];
				}
				if (vertices[i] < min) {
					min = vertices[i];
				}
			}
			if(k == 8) {
				k = 0;
			}
		}
		
		centerZ = (max - min) / 2 + min;
		return centerZ;
	}
}

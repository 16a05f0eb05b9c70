/*
 * Owns the eight scene meshes and their textures, which it reaches through GLTextures. Changes are
 * applied in a deferred way: the setTextureUpdated, setTextureDisposed, setObjectUpdated and
 * setObjectDisposed methods only queue requests under locks, and update() applies the queues
 * later. Each queue has its own lock, so requests can be queued and applied on different threads.
 * load() must run first because it builds the objects that the queued work, the lookups and draw()
 * use, and update() does nothing until it has run. Object types and texture types map one to one
 * through the two switch methods, and isUpdateTimeConsuming estimates what the pending work will
 * cost.
 */
package com.evmevia.crystal.free.object;

import android.content.Context;
import android.content.res.Resources;

import com.badlogic.gdx.graphics.Texture;
import com.evmevia.crystal.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class GLObjects {
	/**
	 * Number of object type ids. Valid ids are 0 to NUMBER-1, which match the OBJ_ constants and
	 * the bounds checks in the setters.
	 */
	public final static int NUMBER = 8;
	public final static int OBJ_SCENE_BACK = 0;
	public final static int OBJ_SCENE_FRONT = 1;
	public final static int OBJ_STAFF = 2;
	public final static int OBJ_CRYSTAL_INNER = 3;
	public final static int OBJ_CRYSTAL_OUTER = 4;
	public final static int OBJ_CRYSTAL_OUTER_REFLECT = 5;
	public final static int OBJ_SHINE_SCALING = 6;
	public final static int OBJ_SHINE_ROTATING = 7;
	
	private final GLTextures glTextures;
	/**
	 * Objects keyed by type id. This map is empty until load() puts in all eight entries.
	 */
	private final HashMap<Integer, GLSingleObject> mObjects;

	/**
	 * Set only at the end of load(). While it is false, update() skips all queued work.
	 */
	private boolean mIsLoaded;
	private final Context mContext;
	
	/**
	 * Limit in milliseconds for isUpdateTimeConsuming. A total pending load time above this value
	 * makes it return true.
	 */
	private static final long UPDATE_TIME_LIMIT = 500;
	/**
	 * Pending reload paths keyed by type. A newer request for the same type replaces the older
	 * one, so each type has at most one pending path.
	 */
	private final HashMap<Integer, String> mUpdatedObjectsPath;
	private final HashMap<Integer, String> mUpdatedTexturePath;
	/**
	 * Types queued for disposal, each held once. They are applied in update() before the pending
	 * reloads of the same kind.
	 */
	private final ArrayList<Integer> mDisposedObject;
	private final ArrayList<Integer> mDisposedTexture;
	
	public GLObjects(Context context) {
		mObjects = new HashMap<Integer, GLSingleObject>();
		mUpdatedObjectsPath = new HashMap<Integer, String>();
		mUpdatedTexturePath = new HashMap<Integer, String>();
		mDisposedObject = new ArrayList<Integer>();
		mDisposedTexture = new ArrayList<Integer>();
		mContext = context;
		
		glTextures = new GLTextures(context);
		
		mIsLoaded = false;
	}
	
	/**
	 * Adds up the last recorded load time of every texture and object that has a pending reload.
	 * For example, texture times of 300 and 150 plus an object time of 100 give 550, which is over
	 * 500, so the result is true. Pending disposals are not counted.
	 */
	public boolean isUpdateTimeConsuming() {
		long updateTime = 0;
		
		synchronized (mUpdatedTexturePath) {
			if (!mUpdatedTexturePath.isEmpty()) {
				Iterator<Integer> e = mUpdatedTexturePath.keySet().iterator();
				while (e.hasNext()) {
					Integer type = e.next();
					updateTime += glTextures.getDownloadTime(type);
				}
			}
		}
		
		synchronized (mUpdatedObjectsPath) {
			if (!mUpdatedObjectsPath.isEmpty()) {
				Iterator<Integer> e = mUpdatedObjectsPath.keySet().iterator();
				while (e.hasNext()) {
					Integer type = e.next();
					// This relies on load() having filled mObjects for the type.
					updateTime += mObjects.get(type).getDownloadTime();
				}
			}
		
			if (updateTime > UPDATE_TIME_LIMIT) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Applies the queued work in a fixed order: texture disposals, texture reloads, object
	 * disposals, then object reloads. Because textures are handled before objects,
	 * getTextureByObject gives a reloaded object the textures in their new state. Each queue is
	 * cleared while its own lock is still held, so nothing queued during the drain can be lost
	 * between the loop and the clear.
	 */
	public void update() {
		if (mIsLoaded) {
			synchronized (mDisposedTexture) {
				if (!mDisposedTexture.isEmpty()) {
					Integer type;
					for (Iterator<Integer> i = mDisposedTexture.iterator(); i.hasNext();) {
						type = i.next();
						disposeTexture(type);
					}
					mDisposedTexture.clear();
				}
			}
			
			synchronized (mUpdatedTexturePath) {
				if (!mUpdatedTexturePath.isEmpty()) {
					Iterator<Integer> e = mUpdatedTexturePath.keySet().iterator();
					while (e.hasNext()) {
						Integer type = e.next();
						String path = mUpdatedTexturePath.get(type);
						updateTexture(type, path);
					}
					mUpdatedTexturePath.clear();
				}
			}
			
			synchronized (mDisposedObject) {
				if (!mDisposedObject.isEmpty()) {
					Integer type;
					for (Iterator<Integer> i = mDisposedObject.iterator(); i.hasNext();) {
						type = i.next();
						disposeObject(type);
					}
					mDisposedObject.clear();
				}
			}
			
			synchronized (mUpdatedObjectsPath) {
				if (!mUpdatedObjectsPath.isEmpty()) {
					Iterator<Integer> e = mUpdatedObjectsPath.keySet().iterator();
					while (e.hasNext()) {
						Integer type = e.next();
						String path = mUpdatedObjectsPath.get(type);
						updateObject(type, path);
					}
					mUpdatedObjectsPath.clear();
				}
			}
		}
	}
	
	/**
	 * Reloads the texture slot, then applies the slot's texture again as the material of each
	 * object mapped to it.
	 */
	private void updateTexture(int textureType, String path) {
		if ((textureType < GLTextures.NUMBER) && (textureType >= 0)) {
			glTextures.update(textureType, path);

			ArrayList<Integer> objectTypes = getObjectType(textureType);
			for (Iterator<Integer> i = objectTypes.iterator(); i.hasNext();) {
				Integer objectType = i.next();
				GLSingleObject obj = mObjects.get(objectType);
				obj.setMaterial(getTextureByObject(objectType));
			}
		}
	}
	
	/**
	 * Frees the texture slot and reapplies materials to the objects that use it.
	 * GLSingleObject.setMaterial disposes any object that receives only null textures.
	 */
	private void disposeTexture(int textureType) {
		if ((textureType < GLTextures.NUMBER) && (textureType >= 0)) {
			glTextures.dispose(textureType);

			ArrayList<Integer> objectTypes = getObjectType(textureType);
			for (Iterator<Integer> i = objectTypes.iterator(); i.hasNext();) {
				Integer objectType = i.next();
				GLSingleObject obj = mObjects.get(objectType);
				obj.setMaterial(getTextureByObject(objectType));
			}
		}
	}
	
	/**
	 * Reloads the mesh with the textures that are currently mapped to it. GLSingleObject.update
	 * returns false when the path has not changed, and the put stores the same instance again.
	 */
	private void updateObject(int objectType, String path) {
		if ((objectType < GLObjects.NUMBER) && (objectType >= 0)) {
			GLSingleObject obj = mObjects.get(objectType);
			Texture[] textures = getTextureByObject(objectType);
			
			if (obj.update(path, textures)) {
				mObjects.put(objectType, obj);
			}
		}
	}
	
	private void disposeObject(int objectType) {
		if ((objectType < GLObjects.NUMBER) && (objectType >= 0)) {
			dispose(objectType);
		}
	}
	
	/**
	 * Maps a texture type to the object types that use it. The mapping is one to one, so the list
	 * holds one id, or none for an unknown type.
	 */
	private ArrayList<Integer> getObjectType(int textureType) {
		ArrayList<Integer> objectTypeArray = new ArrayList<Integer>();

		switch (textureType)
		{
			case GLTextures.TXT_SCENE_BACK:
				objectTypeArray.add(OBJ_SCENE_BACK);
				break;
			case GLTextures.TXT_SCENE_FRONT:
				objectTypeArray.add(OBJ_SCENE_FRONT);
				break;
			case GLTextures.TXT_STAFF:
				objectTypeArray.add(OBJ_STAFF);
				break;
			case GLTextures.TXT_CRYSTAL_INNER:
				objectTypeArray.add(OBJ_CRYSTAL_INNER);
				break;
			case GLTextures.TXT_CRYSTAL_OUTER_DIFFUSE:
				objectTypeArray.add(OBJ_CRYSTAL_OUTER);
				break;
			case GLTextures.TXT_CRYSTAL_OUTER_REFLECT:
				objectTypeArray.add(OBJ_CRYSTAL_OUTER_REFLECT);
				break;
			case GLTextures.TXT_SHINE_SCALING:
				objectTypeArray.add(OBJ_SHINE_SCALING);
				break;
			case GLTextures.TXT_SHINE_ROTATING:
				objectTypeArray.add(OBJ_SHINE_ROTATING);
				break;
			default:
		}

		return objectTypeArray;
	}
	
	/**
	 * Works the other way from getObjectType. It builds a texture array of length one for a known
	 * object id, or length zero otherwise, and setMaterial treats an empty array as having no
	 * texture.
	 */
	private Texture[] getTextureByObject(int objectType) {
		ArrayList<Integer> textureTypeArray = new ArrayList<Integer>();

		switch (objectType)
		{
			case GLObjects.OBJ_SCENE_BACK:
				textureTypeArray.add(GLTextures.TXT_SCENE_BACK);
				break;
			case GLObjects.OBJ_SCENE_FRONT:
				textureTypeArray.add(GLTextures.TXT_SCENE_FRONT);
				break;
			case GLObjects.OBJ_STAFF:
				textureTypeArray.add(GLTextures.TXT_STAFF);
				break;
			case GLObjects.OBJ_CRYSTAL_INNER:
				textureTypeArray.add(GLTextures.TXT_CRYSTAL_INNER);
				break;
			case GLObjects.OBJ_CRYSTAL_OUTER:
				textureTypeArray.add(GLTextures.TXT_CRYSTAL_OUTER_DIFFUSE);
				break;
			case GLObjects.OBJ_CRYSTAL_OUTER_REFLECT:
				textureTypeArray.add(GLTextures.TXT_CRYSTAL_OUTER_REFLECT);
				break;
			case GLObjects.OBJ_SHINE_SCALING:
				textureTypeArray.add(GLTextures.TXT_SHINE_SCALING);
				break;
			case GLObjects.OBJ_SHINE_ROTATING:
				textureTypeArray.add(GLTextures.TXT_SHINE_ROTATING);
				break;
			default:
		}
		
		Texture[] textures = new Texture[textureTypeArray.size()];
		for (int i = 0; i < textureTypeArray.size(); i++) {
			textures[i] = glTextures.get(textureTypeArray.get(i));
		}
		
		return textures;
	}
	
	/**
	 * Queues a texture reload only when the path differs from the one already loaded. Any earlier
	 * pending path for the type is dropped first, so passing the current path cancels a queued
	 * change. Returns true only if a reload was queued, and returns false for types out of range.
	 */
	public boolean setTextureUpdated(int textureType, String path) {
		boolean isNeedToUpdated = false;
		
		synchronized (mUpdatedTexturePath) {
			if ((textureType < GLTextures.NUMBER) && (textureType >= 0)) {
				if (mUpdatedTexturePath.containsKey(textureType)) {
					mUpdatedTexturePath.remove(Integer.valueOf(textureType));
				}
				if (!glTextures.compare(textureType, path)) {
					mUpdatedTexturePath.put(textureType, path);
					isNeedToUpdated = true;
				}
			}
		}
		
		return isNeedToUpdated;
	}
	
	/**
	 * Moves the type to the end of the disposal queue without making a duplicate, and cancels any
	 * pending reload of it, so the next update() only disposes it. The locks are taken in the
	 * order mDisposedTexture then mUpdatedTexturePath. Returns true for every valid type.
	 */
	public boolean setTextureDisposed(int textureType) {
		boolean isNeedToUpdated = false;
		
		synchronized (mDisposedTexture) {
			if ((textureType < GLTextures.NUMBER) && (textureType >= 0)) {
				if (mDisposedTexture.contains(textureType)) {
					int pos = mDisposedTexture.indexOf(textureType);
					mDisposedTexture.remove(pos);
				}
				
				mDisposedTexture.add(textureType);

				synchronized (mUpdatedTexturePath) {
					if (mUpdatedTexturePath.containsKey(textureType)) {
						mUpdatedTexturePath.remove(Integer.valueOf(textureType));
					}

					isNeedToUpdated = true;
				}
			}
		}
		
		return isNeedToUpdated;
	}
	
	/**
	 * Follows the same pattern as setTextureUpdated, but compare() reads mObjects, so load() must
	 * have run first.
	 */
	public boolean setObjectUpdated(int objectType, String path) {
		boolean isNeedToUpdated = false;

		synchronized (mUpdatedObjectsPath) {
			if ((objectType < GLObjects.NUMBER) && (objectType >= 0)) {
				if (mUpdatedObjectsPath.containsKey(objectType)) {
					mUpdatedObjectsPath.remove(Integer.valueOf(objectType));
				}
				if (!mObjects.get(objectType).compare(path)) {
					mUpdatedObjectsPath.put(objectType, path);
					isNeedToUpdated = true;
				}
			}
		}

		return isNeedToUpdated;
	}
	
	/**
	 * Works like setTextureDisposed, but for objects, and takes its locks in the same order.
	 */
	public boolean setObjectDisposed(int objectType) {
		boolean isNeedToUpdated = false;

		synchronized (mDisposedObject) {
			if ((objectType < GLObjects.NUMBER) && (objectType >= 0)) {
				if (mDisposedObject.contains(objectType)) {
					int pos = mDisposedObject.indexOf(objectType);
					mDisposedObject.remove(pos);
				}
				
				mDisposedObject.add(objectType);

				synchronized (mUpdatedObjectsPath) {
					if (mUpdatedObjectsPath.containsKey(objectType)) {
						mUpdatedObjectsPath.remove(Integer.valueOf(objectType));
					}

					isNeedToUpdated = true;
				}
			}
		}

		return isNeedToUpdated;
	}
	
	/**
	 * Queues each entry and returns true if any of them was queued. The call comes before the OR,
	 * so every entry is still processed after an earlier entry returns true.
	 */
	public boolean setTextureUpdated(HashMap<Integer, String> textures) {
		boolean isNeedToUpdated = false;
		
		Iterator<Integer> e = textures.keySet().iterator();
		while (e.hasNext()) {
			Integer type = e.next();
			String path = textures.get(type);
			if (setTextureUpdated(type.intValue(), path) || isNeedToUpdated) {
				isNeedToUpdated = true;
			}
		}
		
		return isNeedToUpdated;
	}
	
	/**
	 * Does the same as the texture map version, entry by entry, for object paths.
	 */
	public boolean setObjectUpdated(HashMap<Integer, String> objects) {
		boolean isNeedToUpdated = false;
		
		Iterator<Integer> e = objects.keySet().iterator();
		while (e.hasNext()) {
			Integer type = e.next();
			String path = objects.get(type);
			if (setObjectUpdated(type.intValue(), path) || isNeedToUpdated) {
				isNeedToUpdated = true;
			}
		}

		return isNeedToUpdated;
	}

	/**
	 * Requires load() to have run. Ids outside 0 to 7 have no entry.
	 */
	public void draw(int objectType) {
		mObjects.get(objectType).draw();
	}
	
	public GLSingleObject get(int objectType) {
		return mObjects.get(objectType);
	}
	
	public Texture getTexture(int textureType) {
		return glTextures.get(textureType);
	}
	
	/**
	 * Returns true if any of the given texture types has a pending reload, because the result
	 * stays true once it is set. With no arguments the result is false, and pending disposals are
	 * not considered.
	 */
	public boolean isNeedToTextureUpdated(Integer... textureTypes) {
		boolean result = false;
		
		synchronized (mUpdatedTexturePath) {
			for(int textureType : textureTypes) {
				if (result || mUpdatedTexturePath.containsKey(textureType)) {
					result = true;
				} else {
					result = false;
				}
			}
		}
		
		return result;
	}

	/**
	 * Frees all textures and every object. GLSingleObject.dispose checks its own path, so objects
	 * that are already disposed are skipped.
	 */
	public void dispose() {
		glTextures.dispose();
		Iterator<Integer> e = mObjects.keySet().iterator();
		while (e.hasNext()) {
			Integer type = e.next();
			mObjects.get(type).dispose();
		}
	}
	
	private void dispose(int objectType) {
		mObjects.get(objectType).dispose();
	}
	
	public boolean isLoaded() {
		return mIsLoaded;
	}
	
	public void loadStaticTextures() {
		glTextures.loadStatic();
	}

	/**
	 * Textures are loaded first so that each new object can take its material straight away. All
	 * eight objects are then rebuilt from the paths in the string resources.
	 */
	public void load() {
		glTextures.load();
		mObjects.clear();
		
		Resources r = mContext.getResources();
		GLSingleObject sceneBack = new GLSingleObject(r.getString(R.string.scene_back_obj_path));
		sceneBack.setMaterial(glTextures.get(GLTextures.TXT_SCENE_BACK));
		mObjects.put(OBJ_SCENE_BACK, sceneBack);
		
		GLSingleObject sceneFront = new GLSingleObject(r.getString(R.string.scene_front_obj_path));
		sceneFront.setMaterial(glTextures.get(GLTextures.TXT_SCENE_FRONT));
		mObjects.put(OBJ_SCENE_FRONT, sceneFront);

		GLSingleObject staff = new GLSingleObject(r.getString(R.string.staff_obj_path));
		staff.setMaterial(glTextures.get(GLTextures.TXT_STAFF));
		mObjects.put(OBJ_STAFF, staff);

		GLSingleObject innerCrystal = new GLSingleObject(r.getString(R.string.crystal_inner_obj_path));
		innerCrystal.setMaterial(glTextures.get(GLTextures.TXT_CRYSTAL_INNER));
		mObjects.put(OBJ_CRYSTAL_INNER, innerCrystal);

		GLSingleObject outerCrystal = new GLSingleObject(r.getString(R.string.crystal_outer_obj_path));
		outerCrystal.setMaterial(glTextures.get(GLTextures.TXT_CRYSTAL_OUTER_DIFFUSE));
		mObjects.put(OBJ_CRYSTAL_OUTER, outerCrystal);

		// The reflective crystal is a GLReflectObject, so its draw(float) changes the vertex data
		// before it renders.
		GLSingleObject reflectCrystal = new GLReflectObject(r.getString(R.string.crystal_outer_reflect_obj_path));
		reflectCrystal.setMaterial(glTextures.get(GLTextures.TXT_CRYSTAL_OUTER_REFLECT));
		mObjects.put(OBJ_CRYSTAL_OUTER_REFLECT, reflectCrystal);

		GLSingleObject shineScaling = new GLSingleObject(r.getString(R.string.shine_scaling_obj_path));
		shineScaling.setMaterial(glTextures.get(GLTextures.TXT_SHINE_SCALING));
		mObjects.put(OBJ_SHINE_SCALING, shineScaling);

		GLSingleObject shineTurning = new GLSingleObject(r.getString(R.string.shine_turning_obj_path));
		shineTurning.setMaterial(glTextures.get(GLTextures.TXT_SHINE_ROTATING));
		mObjects.put(OBJ_SHINE_ROTATING, shineTurning);
		
		// Set last, so that update() applies queued work only once every object exists.
		mIsLoaded = true;
	}
}

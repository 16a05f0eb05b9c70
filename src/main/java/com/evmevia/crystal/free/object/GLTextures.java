/*
 * Keeps one GLSingleTexture per texture slot, keyed by the int constants below and built from
 * paths held in string resources. load() clears the map and fills ten slots, all but TXT_LOGO.
 * loadStatic() adds TXT_LOGO without clearing, so it must run after load() or the logo entry is
 * lost. The other methods look up a slot's entry and delegate to it.
 */
package com.evmevia.crystal.free.object;

import android.content.Context;
import android.content.res.Resources;

import com.badlogic.gdx.graphics.Texture;
import com.evmevia.crystal.free.R;

import java.util.HashMap;

public class GLTextures {

	public static final int TXT_SCENE_BACK = 0;
	public static final int TXT_SCENE_FRONT = 1;
	public static final int TXT_STAFF = 2;

	public static final int TXT_LOGO = 3;
	public static final int TXT_CRYSTAL_INNER = 4;
	public static final int TXT_CRYSTAL_OUTER_DIFFUSE = 5;
	public static final int TXT_CRYSTAL_OUTER_REFLECT = 6;


	public static final int TXT_SHINE_SCALING = 7;
	public static final int TXT_SHINE_ROTATING = 8;
	public static final int TXT_STAR = 9;
	
	
	
	public static final int TXT_GLOW = 10;

	
	/**
	 * One past the highest slot index. update() accepts only types 0 to NUMBER-1, so 11 or -1 is
	 * ignored.
	 */
	public static final int NUMBER = 11;
	
	private final Context mContext;
	private final HashMap<Integer, GLSingleTexture> mTextures = new HashMap<Integer, GLSingleTexture>();

	public GLTextures(final Context context){
		mContext = context;
	}

	/**
	 * A type in range but not yet loaded, such as TXT_LOGO before loadStatic(), makes
	 * mTextures.get return null, and the call throws NullPointerException.
	 */
	public void update(int textureType, String path){
		if(textureType < NUMBER && textureType >= 0){
			GLSingleTexture txt = mTextures.get(textureType);
			if(txt.update(path)){
				mTextures.put(textureType, txt);
			}
		}
	}

	/**
	 * None of compare, get, getDownloadTime or dispose(int) checks the range. An unloaded type
	 * throws NullPointerException on the null entry.
	 */
	public boolean compare(int textureType, String path){
		return mTextures.get(textureType).compare(path);
	}

	public Texture get(int textureType){
		return mTextures.get(textureType).getTexture();
	}

	public long getDownloadTime(int textureType){
		return mTextures.get(textureType).getDownloadTime();
	}

	/**
	 * Disposes each stored entry but leaves it in the map until load() clears it.
	 */
	public void dispose(){
		for(Integer type: mTextures.keySet()) {
			mTextures.get(type).dispose();
		}
	}

	public void dispose(int textureType){
		mTextures.get(textureType).dispose();
	}
	
	public void loadStatic() {
		Resources resources = mContext.getResources(); 
		
		mTextures.put(TXT_LOGO, new GLSingleTexture(resources.getString(R.string.logo_txt_path)));
	}
	
	public void load() {
		// Clearing first also drops any TXT_LOGO entry put by an earlier loadStatic().
		mTextures.clear();
		
		Resources resources = mContext.getResources(); 
		
		mTextures.put(TXT_SCENE_BACK, new GLSingleTexture(resources.getString(R.string.scene_back_txt_path)));
		mTextures.put(TXT_SCENE_FRONT, new GLSingleTexture(resources.getString(R.string.scene_front_txt_path)));
		mTextures.put(TXT_STAFF, new GLSingleTexture(resources.getString(R.string.staff_txt_path)));

		mTextures.put(TXT_CRYSTAL_INNER, new GLSingleTexture(resources.getString(R.string.crystal_inner_txt_path)));
		mTextures.put(TXT_CRYSTAL_OUTER_DIFFUSE, new GLSingleTexture(resources.getString(R.string.crystal_outer_txt_path)));
		// The outer reflection slot takes the scene spheremap path.
		mTextures.put(TXT_CRYSTAL_OUTER_REFLECT, new GLSingleTexture(resources.getString(R.string.scene_spheremap_txt_path)));
		
		mTextures.put(TXT_SHINE_SCALING, new GLSingleTexture(resources.getString(R.string.shine_scaling_txt_path)));
		mTextures.put(TXT_SHINE_ROTATING, new GLSingleTexture(resources.getString(R.string.shine_turning_txt_path)));
		mTextures.put(TXT_STAR, new GLSingleTexture(resources.getString(R.string.star_txt_path)));
		mTextures.put(TXT_GLOW, new GLSingleTexture(resources.getString(R.string.glow_txt_path)));
	}
}

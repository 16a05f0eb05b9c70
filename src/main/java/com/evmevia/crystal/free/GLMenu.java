/*
 * Builds and runs the on-screen menu shown over the wallpaper preview: seven icon images cut from
 * a texture atlas, kept in one scene2d Group. The atlas is picked by screen height, and the icons
 * are stacked in a left column and a right column from near the top of the screen. Calls must come
 * in order: create() makes the hidden group, load(boolean) fills it, and resize() rebuilds it once
 * it has been loaded. onClick() finds the icon under a stage point by its name and starts either a
 * share intent or the upgrade activity.
 */
package com.evmevia.crystal.free;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.evmevia.crystal.free.dialog.UpgradeDialog;

public class GLMenu {

	/**
	 * Each constant is the name of an atlas region and also the name of the Image made from it, so
	 * layout() and onClick() find icons by these strings.
	 */
	public static String MENU = "menu";
	private static String STAFF = "menuStaff";
	private static String PRESETS = "menuPresets";
	private static String CRYSTAL_TYPE = "menuCrystalType";
	private static String SHARE = "menuShare";
	private static String CRYSTAL_COLOR = "menuCrystalColor";
	private static String LABEL = "menuLabel";
	private static String SCENE = "menuScene";
	
	private final Context mContext;
	private Group mGroup;
	private TextureAtlas mItemsAtlas;
	private int mScreenWidth;
	private int mScreenHeight;
	private final String mPackPath400;
	private final String mPackPath800;
	/**
	 * Set only after load(true) has built the icons; reload() checks it so resizes rebuild only a
	 * menu that was really shown.
	 */
	private boolean mIsLoaded;
	
	public GLMenu(Context context) {
		mContext = context;
		mPackPath400 = context.getResources().getString(R.string.menu_pack_path_400);
		mPackPath800 = context.getResources().getString(R.string.menu_pack_path_800);
	}
	
	/**
	 * Must run before load, resize or getGroup, since they all use mGroup.
	 */
	public void create() {
		mGroup = new Group(MENU);
		mGroup.visible = false;
		mIsLoaded = false;
	}
	
	/**
	 * With false, nothing is loaded and mIsLoaded keeps its value, so an unloaded menu stays empty
	 * and hidden through later resizes.
	 */
	public void load(boolean visible) {
		if (visible) {
			load();
			mIsLoaded = true;
		}
		mGroup.visible = visible;
	}
	
	private void load() {
		// Frees the previous atlas and its icons before replacing them, because a resize after
		// loading runs this again.
		if (mItemsAtlas != null) {
			mItemsAtlas.dispose();
		}
		mGroup.clear();
		// For example, a height of 480 uses the 400 pack and a height of 800 uses the 800 pack.
		String packPath = mScreenHeight < 800 ? mPackPath400 : mPackPath800;
		mItemsAtlas = new TextureAtlas(packPath);
		
		//Add icons staff
		TextureAtlas.AtlasRegion region = mItemsAtlas.findRegion(STAFF);
		// findRegion matches by name, so region.name is STAFF; a region missing from the pack
		// makes findRegion return null and this line throw.
		mGroup.addActor(new Image(region.name, region));
		
		//Add icons presets
		region = mItemsAtlas.findRegion(PRESETS);
		mGroup.addActor(new Image(region.name, region));
		
		//Add icons crystal type
		region = mItemsAtlas.findRegion(CRYSTAL_TYPE);
		mGroup.addActor(new Image(region.name, region));

		//Add icons share
		region = mItemsAtlas.findRegion(SHARE);
		mGroup.addActor(new Image(region.name, region));

		//Add icons crystal color
		region= mItemsAtlas.findRegion(CRYSTAL_COLOR);
		mGroup.addActor(new Image(region.name, region));

		//Add icons label
		region = mItemsAtlas.findRegion(LABEL);
		mGroup.addActor(new Image(region.name, region));

		//Add icons scene
		region = mItemsAtlas.findRegion(SCENE);
		mGroup.addActor(new Image(region.name, region));

		// Runs last because positions come from the sizes of the icons just added.
		layout();
	}
	
	private void reload() {
		if (mIsLoaded) {
			load();
		}
	}
	
	private void layout() {
		// An empty group, as before any load, is left as it is.
		if (mGroup.getActors().size() != 0) {
			float startY;
			float nextY;

			//Relative layout for left menu items
			startY = mScreenHeight - (int) mGroup.findActor(PRESETS).height/2;
			Actor actor = mGroup.findActor(PRESETS);
			nextY = startY - (int) actor.height;
			actor.x = 0;
			actor.y = nextY;
			
			actor = mGroup.findActor(SCENE);
			nextY = nextY - (int) actor.height;
			actor.x = 0;
			actor.y = nextY;

			actor = mGroup.findActor(CRYSTAL_TYPE);
			nextY = nextY - (int) actor.height;
			actor.x = 0;
			actor.y = nextY;

			actor = mGroup.findActor(CRYSTAL_COLOR);
			nextY = nextY - (int) actor.height;
			actor.x = 0;
			actor.y = nextY;
			
			actor = mGroup.findActor(STAFF);
			nextY = nextY - (int) actor.height;
			actor.x = 0;
			actor.y = nextY;
			
			//Relative layout for right menu items
			startY = mScreenHeight - (int) mGroup.findActor(PRESETS).height/2;
			nextY = startY;
			
			actor = mGroup.findActor(LABEL);
			nextY = nextY - (int) actor.height;
			actor.x = mScreenWidth - actor.width;
			actor.y = nextY;
			
			actor = mGroup.findActor(SHARE);
			nextY = nextY - (int) actor.height;
			actor.x = mScreenWidth - actor.width;
			actor.y = nextY;
		}
	}
	
	/**
	 * The size is stored first because load() reads it for both the atlas choice and the layout.
	 */
	public void resize(int width, int height) {
		mScreenWidth = width;
		mScreenHeight = height;
		reload();
	}

	
	public Group getGroup() {
		return mGroup;
	}
	
	public void dispose() {
		if (mItemsAtlas != null) {
			mItemsAtlas.dispose();
		}
	}
	
	/**
	 * x,y should already be transformed to stage coordinates
	 */
	public void onClick(Stage stage, int x, int y) {
		// With no stage, actor stays null and the click does nothing.
		Actor actor = null;
		if (stage != null) {
			actor = stage.hit(x, y);
		}
		
		if (actor != null) {
			// A hit on the label icon, or on an actor with none of these names, matches no branch
			// and does nothing.
			if (actor.name.equals(STAFF)) {
				openUpgradeDialog();
			} else if (actor.name.equals(PRESETS)) {
				openUpgradeDialog();
			} else if (actor.name.equals(CRYSTAL_TYPE)) {
				openUpgradeDialog();
			} else if (actor.name.equals(SHARE)) {
				openShare();
			} else if (actor.name.equals(CRYSTAL_COLOR)) {
				openUpgradeDialog();
			} else if (actor.name.equals(SCENE)) {
				openUpgradeDialog();
			}
		}
	}
	
	private void openShare() {
		try {
		    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		    sharingIntent.setType("text/plain");
		    // Needed to start an activity from a Context that is not an Activity.
		    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String shareSubject = mContext.getResources().getString(R.string.wallpaper_name);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
			String shareMessage = mContext.getResources().getString(R.string.wallpaper_link);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
		    // If no app can take the intent, the exception is caught and the tap has no visible
		    // effect.
		    mContext.startActivity(sharingIntent);
		} catch (ActivityNotFoundException ex) {
		}
	}

	private void openUpgradeDialog() {
		try {
		    // Explicit intent to the UpgradeDialog activity in this package.
		    Intent upgradeDialogIntent = new Intent(mContext, UpgradeDialog.class);
		    upgradeDialogIntent.setType("text/plain");
		    upgradeDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    mContext.startActivity(upgradeDialogIntent);
		} catch (ActivityNotFoundException ex) {
		}
	}
}

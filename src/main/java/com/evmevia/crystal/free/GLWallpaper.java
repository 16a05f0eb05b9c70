/*
 * Drives the live wallpaper's libgdx frame loop: it owns the 3D objects, crystal, shine and star
 * animations, the camera controller and a 2D Stage for the logo and menu. create() loads static
 * textures and the logo, and resize() sets up the camera, the animations and a new Stage. render()
 * shows only the logo for the first frames and then loads the full scene once and draws it layer
 * by layer, with the Stage on top. In preview mode the menu is loaded, and clicks are turned into
 * stage coordinates and passed to it.
 */
package com.evmevia.crystal.free;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.eightbitmage.gdxlw.LibdgxWallpaperListener;
import com.evmevia.crystal.free.animation.GLShineAnimation;
import com.evmevia.crystal.free.animation.GLStarsAnimation;
import com.evmevia.crystal.free.object.GLObjects;
import com.evmevia.crystal.free.object.GLTextures;

public class GLWallpaper implements ApplicationListener, LibdgxWallpaperListener {

	public static boolean UPDATE_BLOCKED = false;
	/**
	 * render() counts this down from 3 to 0, so frames one and two draw only the stage, and frame
	 * three loads the scene and draws it.
	 */
	private static final int RENDER_DELAY = 3;
	
	private final GLMenu mMenu;
	private final GLObjects mObjects;
	private final GLCrystal mCrystal;
	private final GLStarsAnimation mStarsAnimation;
	private final GLShineAnimation mShineAnimation;
	private final SceneMotionController mSceneMotionController;
	private boolean mIsPreview;
	private Stage mStage;
	private int mRenderDelay;
	private Image mLogoImage;
	private static String LOGO = "logo";
	/**
	 * Makes the scene load happen only once, on the first frame where the delay reaches zero.
	 */
	private boolean mIsLoaded;
	
	public GLWallpaper(Context context, SharedPreferences preferences) {
		mObjects = new GLObjects(context);
		mMenu = new GLMenu(context);
		mSceneMotionController = new SceneMotionController(true, true, true);
		mSceneMotionController.setAutoRotate(false);
		mStarsAnimation = new GLStarsAnimation(6);
		// Starts with the first scene colour entry and the sixth crystal colour entry.
		mCrystal = new GLCrystal(Utils.getColor(context.getResources().getStringArray(R.array.scene_color)[0]),
				Utils.getColor(context.getResources().getStringArray(R.array.crystal_cr_color)[5]), 0);
		mShineAnimation = new GLShineAnimation(false);
		mRenderDelay = RENDER_DELAY;
	}

	@Override
	public void create() {
		mMenu.create();
		mObjects.loadStaticTextures();
		mIsLoaded = false;
		mLogoImage = new Image(LOGO, mObjects.getTexture(GLTextures.TXT_LOGO));
		mLogoImage.visible = true;
	}
	
	private void load() {
		mObjects.load();
		mStarsAnimation.load(mSceneMotionController.camera, mObjects.getTexture(GLTextures.TXT_STAR), mObjects.getTexture(GLTextures.TXT_GLOW), mObjects.get(GLObjects.OBJ_CRYSTAL_INNER).getCenterZ());
		// The menu is built and shown only in preview mode, so home-screen instances never load
		// its atlas.
		mMenu.load(mIsPreview);
		mLogoImage.visible = false;
	}
	
	@Override
	public void dispose() {
		mObjects.dispose();
		if (mStage != null) mStage.dispose();
		mStarsAnimation.dispose();
		mMenu.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void render() {
		GL10 gl = Gdx.gl10;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_ALPHA);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		if (mRenderDelay > 0) {
			mRenderDelay--;
		}
		
		if (mRenderDelay == 0) {
			if (!mIsLoaded) {
				load();
				mIsLoaded = true;
			}
			
			float deltaTime = Gdx.graphics.getDeltaTime();
			// A gap above 0.7 seconds, as after the wallpaper was hidden, counts as zero so that
			// animations do not jump.
			if (deltaTime > 0.7f) {
				deltaTime = 0f;
			}
	
			mSceneMotionController.update(deltaTime);
			mSceneMotionController.camera.apply(gl);
	
			//WARNING: necessary to RENDER entities that do not have transparency in the texture !!!
			gl.glEnable(GL10.GL_DEPTH_TEST);
			mObjects.draw(GLObjects.OBJ_SCENE_BACK);
			gl.glDisable(GL10.GL_DEPTH_TEST);
	
			//RENDER entities that have transparency in the texture !!!
			gl.glEnable(GL10.GL_BLEND);
			mObjects.draw(GLObjects.OBJ_SCENE_FRONT);
			gl.glDisable(GL10.GL_BLEND);
	
			mStarsAnimation.drawBack(gl, mSceneMotionController.camera, deltaTime);
	
			mSceneMotionController.camera.apply(gl);
			//WARNING: necessary to RENDER entities that do not have transparency in the texture !!!
			gl.glEnable(GL10.GL_DEPTH_TEST);
			// Depth test stays on from here for the staff, the shines, the crystal and the front
			// stars.
			mObjects.draw(GLObjects.OBJ_STAFF);
			
			mShineAnimation.drawScalingShine(gl, mObjects.get(GLObjects.OBJ_SHINE_SCALING), deltaTime);
			// The rotating shine is drawn before the crystal, except for crystal type 2, where it
			// is drawn after the crystal.
			if (mCrystal.crystalType != 2) {
				mShineAnimation.drawRotatingShine(gl, mObjects.get(GLObjects.OBJ_SHINE_ROTATING), deltaTime);
			}
			
			mCrystal.draw(gl, mObjects.get(GLObjects.OBJ_CRYSTAL_INNER), mObjects.get(GLObjects.OBJ_CRYSTAL_OUTER), mObjects.get(GLObjects.OBJ_CRYSTAL_OUTER_REFLECT), mSceneMotionController.camera, mSceneMotionController.pointPosStep, deltaTime);
			
			if (mCrystal.crystalType == 2) {
				mShineAnimation.drawRotatingShine(gl, mObjects.get(GLObjects.OBJ_SHINE_ROTATING), deltaTime);
			}
			mSceneMotionController.camera.apply(gl);
			mStarsAnimation.drawFront(gl, mSceneMotionController.camera);
		}
		
		// The stage is drawn every frame, including delay frames, so the centred logo shows while
		// the scene is still loading.
		if (mStage != null) {
			mStage.draw();
		}
	}
	
	@Override
	public void resize(int width, int height) {
		Gdx.gl10.glViewport(0, 0, width, height);
		
		mSceneMotionController.resize(width, height, mIsPreview);
		mStarsAnimation.resize(mSceneMotionController.camera);
		mCrystal.resize(width, height);
		mShineAnimation.resize(mSceneMotionController.camera, mSceneMotionController.getCentalCameraPosition(), true, 0);
		
		// The old stage is freed and a new one sized to the surface is made, so the logo and the
		// menu group are added again on each resize.
		if (mStage != null) mStage.dispose();
		mStage = new Stage(width, height, false);
		
		// For example, a 480-wide surface and a logo 128 wide give an x of 176.
		mLogoImage.x = (width - mLogoImage.width)/2;
		mLogoImage.y = (height - mLogoImage.height)/2;
		mStage.addActor(mLogoImage);
		
		// Resized first so that the menu icons are rebuilt and laid out for the new size before
		// the group joins the stage.
		mMenu.resize(width, height);
		mStage.addActor(mMenu.getGroup());
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		// Only the horizontal home-screen offset moves the camera target; the other values are
		// ignored.
		mSceneMotionController.setTarget(xOffset);
	}
	
	@Override
	public void setIsPreview(boolean isPreview) {
		// Should be set before resize() and the first load, since both read this flag.
		mIsPreview = isPreview;
		if (mIsPreview) {
			mSceneMotionController.startPreviewAnimation();
		}
	}

	public void onClick(int x, int y) {
		// Touch y counts from the top and stage y from the bottom, so on an 800-high screen a
		// touch at y 100 becomes 700.
		y = Gdx.graphics.getHeight() - y;
		if (mIsPreview) {
			mMenu.onClick(mStage, x, y);
		}
	}

	public void onTouchDown(int x, int y) {
	}

	public void onTouchUp(int x, int y) {
	}
}

package com.evmevia.crystal.free.animation;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Random;

/**
 * Stars about the crystal's depth, every other one behind it and the rest in front, each a glow with a
 * star over it that twinkles at its own pace. They are spread over the view at the crystal's depth.
 */
public class GLStarsAnimation {
	// How far behind or in front of the crystal's centre a star stands.
	private static final float MIN_DEPTH = 1.5f;
	private static final float MAX_DEPTH = 4;
	private static final float STAR_SIZE = 0.3f;
	private static final float GLOW_SIZE = 0.9f;
	// A unit quad about its centre, facing +z: x, y, z, u, v a vertex.
	private static final float[] QUAD = { -0.5f, -0.5f, 0, 0, 1, 0.5f, -0.5f, 0, 1, 1, 0.5f, 0.5f, 0, 1, 0,
			-0.5f, 0.5f, 0, 0, 0 };
	private static final int STRIDE = 5 * 4;

	private static class Star {
		// Place across the view from -1 to 1, spread to x and y by resize.
		float u;
		float v;
		float x;
		float y;
		float z;
		float phase;
		float speed;
	}

	private final int mCount;
	private final Random mRandom = new Random();
	private final ArrayList<Star> mStars = new ArrayList<Star>();
	private FloatBuffer mQuad;
	private Texture mStar;
	private Texture mGlow;
	private float mCenterZ;

	public GLStarsAnimation(int count) {
		mCount = count;
	}

	public void load(PerspectiveCamera camera, Texture star, Texture glow, float centerZ) {
		dispose();
		mStar = star;
		mGlow = glow;
		mCenterZ = centerZ;
		mQuad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mQuad.put(QUAD);
		for (int i = 0; i < mCount; i++) {
			Star s = new Star();
			s.u = mRandom.nextFloat() * 2 - 1;
			s.v = mRandom.nextFloat() * 2 - 1;
			float depth = MIN_DEPTH + mRandom.nextFloat() * (MAX_DEPTH - MIN_DEPTH);
			s.z = centerZ + (i % 2 == 0 ? -depth : depth);
			s.phase = mRandom.nextFloat() * (float) (2 * Math.PI);
			s.speed = 1 + mRandom.nextFloat() * 2;
			mStars.add(s);
		}
		resize(camera);
	}

	public void resize(PerspectiveCamera camera) {
		float dx = camera.position.x;
		float dy = camera.position.y;
		float dz = camera.position.z - mCenterZ;
		float halfHeight = (float) (Math.tan(Math.toRadians(camera.fieldOfView / 2)) * Math.sqrt(dx * dx + dy * dy + dz * dz));
		float halfWidth = halfHeight * camera.viewportWidth / camera.viewportHeight;
		for (Star s : mStars) {
			s.x = s.u * halfWidth;
			s.y = s.v * halfHeight;
		}
	}

	public void drawBack(GL10 gl, PerspectiveCamera camera, float delta) {
		for (Star s : mStars) {
			s.phase = (s.phase + s.speed * delta) % (float) (2 * Math.PI);
		}
		draw(gl, camera, true);
	}

	public void drawFront(GL10 gl, PerspectiveCamera camera) {
		draw(gl, camera, false);
	}

	private void draw(GL10 gl, PerspectiveCamera camera, boolean isBehind) {
		if (mQuad == null) {
			return;
		}
		// Turns the quads to face the camera.
		float yaw = (float) Math.toDegrees(Math.atan2(-camera.direction.x, -camera.direction.z));
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, STRIDE, mQuad.position(0));
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, STRIDE, mQuad.position(3));
		for (Star s : mStars) {
			// A star is behind the crystal when it lies further along the view than the crystal's centre.
			float along = s.x * camera.direction.x + s.y * camera.direction.y + (s.z - mCenterZ) * camera.direction.z;
			if ((along > 0) == isBehind) {
				float alpha = 0.6f + 0.4f * (float) Math.sin(s.phase);
				drawQuad(gl, mGlow, s, yaw, GLOW_SIZE, alpha / 2);
				drawQuad(gl, mStar, s, yaw, STAR_SIZE, alpha);
			}
		}
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glDisable(GL10.GL_BLEND);
		gl.glColor4f(1, 1, 1, 1);
	}

	private void drawQuad(GL10 gl, Texture texture, Star s, float yaw, float size, float alpha) {
		texture.bind();
		gl.glColor4f(1, 1, 1, alpha);
		gl.glPushMatrix();
		gl.glTranslatef(s.x, s.y, s.z);
		gl.glRotatef(yaw, 0, 1, 0);
		gl.glScalef(size, size, size);
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
		gl.glPopMatrix();
	}

	/** Frees what load made; textures belong to GLTextures. */
	public void dispose() {
		mStars.clear();
		mQuad = null;
	}
}

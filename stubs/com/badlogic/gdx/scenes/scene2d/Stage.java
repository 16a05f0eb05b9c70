// Stand-in for libgdx's old API (see README): the 2D layer over the scene, y counting from the bottom.
// There is no GL here, so draw() draws nothing.
package com.badlogic.gdx.scenes.scene2d;

public class Stage {
	private final Group mRoot = new Group("root");

	public Stage(float width, float height, boolean stretch) {
	}

	public void addActor(Actor actor) {
		mRoot.addActor(actor);
	}

	/** x, y in stage coordinates; the visible actor on top there, or null. */
	public Actor hit(float x, float y) {
		return mRoot.hit(x, y);
	}

	public void draw() {
	}

	public void dispose() {
	}
}

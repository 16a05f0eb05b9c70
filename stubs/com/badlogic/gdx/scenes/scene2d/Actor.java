// Stand-in for libgdx's old API (see README): an actor with a name, a place and a size, in its
// parent's coordinates. There is no GL here, so nothing is drawn.
package com.badlogic.gdx.scenes.scene2d;

public class Actor {
	public final String name;
	public float x;
	public float y;
	public float width;
	public float height;
	public boolean visible = true;

	public Actor(String name) {
		this.name = name;
	}

	/** x, y in this actor's coordinates; the actor hit there, or null. */
	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}
}

// Stand-in for libgdx's old API (see README): actors in one place; a hit goes to the visible child on
// top.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	private final List<Actor> mChildren = new ArrayList<Actor>();

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		mChildren.add(actor);
	}

	public List<Actor> getActors() {
		return mChildren;
	}

	public Actor findActor(String name) {
		for (Actor actor : mChildren) {
			if (name.equals(actor.name)) {
				return actor;
			}
		}
		return null;
	}

	public void clear() {
		mChildren.clear();
	}

	@Override
	public Actor hit(float x, float y) {
		for (int i = mChildren.size() - 1; i >= 0; i--) {
			Actor child = mChildren.get(i);
			Actor hit = child.visible ? child.hit(x - child.x, y - child.y) : null;
			if (hit != null) {
				return hit;
			}
		}
		return null;
	}
}

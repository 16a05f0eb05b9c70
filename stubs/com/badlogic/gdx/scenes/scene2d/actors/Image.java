// Stand-in for libgdx's old API (see README): an actor that shows a texture region at its size.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
	public TextureRegion region;

	public Image(String name, Texture texture) {
		this(name, new TextureRegion(texture, texture.getWidth(), texture.getHeight()));
	}

	public Image(String name, TextureRegion region) {
		super(name);
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}
}

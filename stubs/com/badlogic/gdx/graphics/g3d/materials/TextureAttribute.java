// Stand-in for libgdx's old API (see README): a texture bound to a unit, with its filters and wraps.
package com.badlogic.gdx.graphics.g3d.materials;

import com.badlogic.gdx.graphics.Texture;

public class TextureAttribute {
	public final Texture texture;

	public TextureAttribute(Texture texture, int unit, String name, Texture.TextureFilter minFilter,
			Texture.TextureFilter magFilter, Texture.TextureWrap uWrap, Texture.TextureWrap vWrap) {
		this.texture = texture;
	}
}

// Stand-in for libgdx's old API (see README).
package com.badlogic.gdx.graphics.g3d.materials;

public class Material {
	public final String name;
	public final TextureAttribute[] attributes;

	public Material(String name, TextureAttribute... attributes) {
		this.name = name;
		this.attributes = attributes;
	}
}

// Stand-in for libgdx's old API (see README).
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {
	public GdxRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}

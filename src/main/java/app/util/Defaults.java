/*
 * Holds a shared integer constant whose value is zero.
 */
package app.util;

import java.util.concurrent.ConcurrentHashMap;

public abstract class Defaults {
	public static final int DEFAULT_VALUE = 0;

	static {
		new ConcurrentHashMap<>();
	}
}

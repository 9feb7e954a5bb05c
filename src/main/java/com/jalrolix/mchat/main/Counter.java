/*
 * Holds one mutable int in a public field that callers read and change directly.
 */
package com.jalrolix.mchat.main;

import calrarel.CalraRel;

final class Counter {
	public int value;

	static {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bk");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.jalrolix.mchat.main.bk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}

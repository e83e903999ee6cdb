// Stand-in for the Godot engine.
package org.godotengine.godot;

import android.app.Activity;

import java.util.function.BiConsumer;

public class Godot {

	private final Activity activity;
	/**
	 * Emitted signals reach this listener, a field the engine lacks.
	 */
	public BiConsumer<String, Object[]> signalListener;

	public Godot(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}
}

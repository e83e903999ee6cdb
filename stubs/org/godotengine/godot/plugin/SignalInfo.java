// Stand-in for the Godot engine's signal declaration.
package org.godotengine.godot.plugin;

public class SignalInfo {

	public final String name;
	public final Class<?>[] paramTypes;

	public SignalInfo(String name, Class<?>... paramTypes) {
		this.name = name;
		this.paramTypes = paramTypes;
	}
}

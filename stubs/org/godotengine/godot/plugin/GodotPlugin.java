// Stand-in for the Godot engine's plug-in base class.
package org.godotengine.godot.plugin;

import java.util.List;
import java.util.Set;

import org.godotengine.godot.Godot;

public abstract class GodotPlugin {

	private final Godot godot;

	public GodotPlugin(Godot godot) {
		this.godot = godot;
	}

	public abstract String getPluginName();

	public abstract List<String> getPluginMethods();

	public abstract Set<SignalInfo> getPluginSignals();

	protected void emitSignal(String signalName, Object... signalArgs) {
		if (getPluginSignals().stream().noneMatch(signal -> signal.name.equals(signalName))) {
			throw new IllegalArgumentException(signalName);
		}
		// Unlike Godot, this stub does not check argument count or types.
		godot.signalListener.accept(signalName, signalArgs);
	}
}

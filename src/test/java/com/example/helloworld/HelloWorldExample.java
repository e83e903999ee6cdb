/*
 * Loads the plugin the way the engine would, by reading its class name from the app's manifest
 * metadata. It then calls each advertised method as a script would and prints each result, each
 * emitted signal and any started activity. Methods with parameters get one argument: the path of
 * an empty game.apk in external files for installApk, otherwise "Hi".
 */
package com.example.helloworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.*;
import java.util.function.BiConsumer;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// Plays the engine's part, then a script's.
@RunWith(RobolectricTestRunner.class)
public class HelloWorldExample {

	static GodotPlugin load(Activity activity, BiConsumer<String, Object[]> signalListener) throws Exception {
		Godot godot = new Godot(activity);
		godot.signalListener = signalListener;
		// The metadata key must exist and name a class with a public constructor taking Godot;
		// otherwise loading throws.
		return (GodotPlugin) Class.forName(activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString("org.godotengine.plugin.v1.HelloWorld")).getConstructor(Godot.class).newInstance(godot);
	}

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GodotPlugin plugin = load(activity, (signal, args) -> System.out.println("signal " + signal + Arrays.toString(args)));
		System.out.println(plugin.getPluginName() + plugin.getPluginMethods() + plugin.getPluginSignals().stream().map(s -> s.name).toList());
		File apk = new File(activity.getExternalFilesDir(null), "game.apk");
		apk.createNewFile();
		for (String name : plugin.getPluginMethods()) {
			// Matches by name only, so an overloaded method resolves to whichever getMethods lists
			// first.
			var method = Arrays.stream(plugin.getClass().getMethods()).filter(m -> m.getName().equals(name)).findFirst().get();
			Object[] args = method.getParameterCount() == 0 ? new Object[0] : new Object[] {name.equals("installApk") ? apk.getPath() : "Hi"};
			System.out.println(name + Arrays.toString(args) + " returned " + method.invoke(plugin, args));
			// Prints the started intent, then any intent wrapped in its EXTRA_INTENT, such as a
			// chooser's target, until none is left.
			for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = i.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)) {
				System.out.println("  started " + i.toUri(0));
			}
		}
	}
}

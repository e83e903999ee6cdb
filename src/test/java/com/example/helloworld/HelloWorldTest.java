/*
 * Tests the plugin through the example's loader. Each emitted signal is recorded as its name plus
 * its bracketed arguments, in a list that starts empty for every test. The assertions compare
 * exact strings: the declared name and signal, the hello signals, intent URIs taken from
 * Robolectric's activity shadow, and the version JSON.
 */
package com.example.helloworld;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HelloWorldTest {

	private final List<String> signals = new ArrayList<>();
	private Activity activity;
	private HelloWorld plugin;

	@Before
	public void load() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The cast fails if the metadata names a class other than HelloWorld.
		plugin = (HelloWorld) HelloWorldExample.load(activity, (name, args) -> signals.add(name + Arrays.toString(args)));
	}

	@Test
	public void loading() {
		// Checks method names only, not parameter types.
		assertTrue(Arrays.stream(HelloWorld.class.getMethods()).map(m -> m.getName()).toList().containsAll(plugin.getPluginMethods()));
		// Reads only one signal from the set, so the assertion holds only while testSignal is the
		// first one iterated.
		var signal = plugin.getPluginSignals().iterator().next();
		assertEquals("HelloWorld testSignal[class java.lang.String]", plugin.getPluginName() + " " + signal.name + Arrays.toString(signal.paramTypes));
	}

	@Test
	public void getHello() {
		assertEquals("Hello World", plugin.getHello());
		assertEquals(List.of("testSignal[This is our test signal]"), signals);
	}

	@Test
	public void getHelloSignal() {
		plugin.getHelloSignal("hi");
		assertEquals(List.of("testSignal[hi]"), signals);
	}

	@Test
	public void shareText() {
		plugin.shareText("shared");
		// The started activity is a chooser; the SEND intent sits inside its EXTRA_INTENT.
		assertEquals("#Intent;action=android.intent.action.SEND;type=text/plain;S.android.intent.extra.TEXT=shared;end",
				shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).toUri(0));
	}

	@Test
	public void installApkUsesTheNameInExternalFiles() {
		plugin.installApk("/elsewhere/game.apk");
		// The path's directory is ignored: the URI uses only the file name under the provider's
		// files path. 0x10000001 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
		// FLAG_GRANT_READ_URI_PERMISSION (0x1).
		assertEquals("content://com.example.helloworld.fileprovider/files/game.apk#Intent;action=android.intent.action.INSTALL_PACKAGE;"
				+ "launchFlags=0x10000001;B.android.intent.extra.RETURN_RESULT=true;end", shadowOf(activity).getNextStartedActivity().toUri(0));
	}

	@Test
	public void getAppVersionInfo() {
		assertEquals("{\"code\":1,\"name\":\"1.0\",\"package\":\"com.example.helloworld\"}", plugin.getAppVersionInfo());
	}
}

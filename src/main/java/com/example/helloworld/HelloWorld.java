/*
 * Exposes five methods and one String-carrying signal, testSignal, to Godot scripts through the
 * plugin API. Every method works through the host activity captured at construction. shareText
 * opens a share chooser, installApk starts the package installer on a content URI, and
 * getAppVersionInfo returns version data as JSON. getHello emits testSignal before returning its
 * greeting. installApk and getAppVersionInfo log errors under the "godot" tag instead of throwing
 * them.
 */
package com.example.helloworld;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.ArraySet;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;
import org.json.JSONObject;

public class HelloWorld extends GodotPlugin {

	private static final String TAG = "godot";
	private Activity activity;

	public HelloWorld(Godot godot) {
		super(godot);
		activity = godot.getActivity();
	}

	@Override
	public String getPluginName() {
		return "HelloWorld";
	}

	@Override
	public List<String> getPluginMethods() {
		// Each listed name matches a public method of this class.
		return Arrays.asList("getHello", "getHelloSignal", "shareText", "installApk", "getAppVersionInfo");
	}

	@Override
	public Set<SignalInfo> getPluginSignals() {
		Set<SignalInfo> signals = new ArraySet<>();
		// The String parameter type matches the single text argument that getHelloSignal passes to
		// emitSignal.
		signals.add(new SignalInfo("testSignal", String.class));
		return signals;
	}


	public void shareText(String text){
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT,text);
		activity.startActivity(Intent.createChooser(sendIntent, "test"));
	}

	public String getHello()
	{
		getHelloSignal("This is our test signal");
		return  "Hello World";
	}

	public void getHelloSignal(String text) {
		emitSignal("testSignal", text);
	}

	public void installApk(String path) {
		try {
			File file = new File(path);
			// Only the name part of path is used, so "/x/game.apk" resolves to game.apk inside the
			// app's external files directory.
			File apkFile = new File(activity.getExternalFilesDir(null), file.getName());
			Log.w(TAG, "apkFile: " + apkFile);

			// getUriForFile throws if the file lies outside the provider's configured paths, and
			// the catch below logs that.
			final Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);

			Log.w(TAG, "Path: " + path);
			Log.w(TAG, "Uri: " + apkUri.toString());

			Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
			intent.setData(apkUri);
			intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// This grants the installer read access to the content URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			activity.startActivity(intent);
		} catch (Exception e) {
			Log.w(TAG, e);
		}
	}

	public String getAppVersionInfo() {
		try {
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

			int versionCode = packageInfo.versionCode;
			String versionName = packageInfo.versionName;
			String packageName = activity.getPackageName();
			JSONObject json = new JSONObject();
			json.put("code", versionCode);
			json.put("name", versionName);
			json.put("package", packageName);

			Log.i(TAG, "App version: code=" + versionCode + ", name=" + versionName);

			return json.toString();
		} catch (Exception e) {
			Log.w(TAG, "Error retrieving version info: " + e.getMessage());
			// On failure the caller gets an empty string instead of JSON.
			return "";
		}
	}

}

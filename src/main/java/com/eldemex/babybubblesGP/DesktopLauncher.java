/*
 * Starts the free game, version 1, in a 480x800 desktop window at 60 frames per second, and passes
 * on the build's DEBUG flag.
 */
package com.eldemex.babybubblesGP;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.eldemex.babybubbles.MainBubble;

public class DesktopLauncher {
	public static void main (String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Baby Bubbles");
		config.setWindowedMode(480, 800);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainBubble(new ActivityRequestHandler(), 1, false, BuildConfig.DEBUG), config);
	}
}

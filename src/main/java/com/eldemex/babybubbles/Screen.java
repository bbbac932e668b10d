/*
 * Base for game screens: Game calls update then present each frame, and pause then dispose on
 * replacement.
 */
package com.eldemex.babybubbles;

public abstract class Screen {
	Game game;

	public Screen (Game game) {
		this.game = game;
	}

	public abstract void update (float deltaTime);

	public abstract void present (float deltaTime);

	public abstract void pause ();

	public abstract void resume ();

	public abstract void dispose ();
}

/*
 * Concrete game that supplies MyGdxbabybubbles as the start screen and passes it the version,
 * full-game and debug flags it received. It claims the back key before the base create runs.
 */
package com.eldemex.babybubbles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class MainBubble extends Game {

	boolean firstTimeCreate = true;
	InputProcessor input;
	int Version;
	boolean bFullGame;
	boolean bDebug;
	public MainBubble (IActivityRequestHandler handler,int version,boolean bfullgame, boolean debug){
		super(handler);
		this.Version = version;
		bFullGame = bfullgame;
		bDebug = debug;
	}

	@Override
	public Screen getStartScreen () {
		return new MyGdxbabybubbles (this,Version,bFullGame,bDebug);
	}

	@Override
	public void create () {
		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);
		super.create();
	}

}

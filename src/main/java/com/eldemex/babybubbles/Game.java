/*
 * Base application listener that owns the current Screen and keeps the player's settings. On each
 * render frame it calls the screen's update and then its present. create must run first: it builds
 * the start screen, loads music, sound, background and bubble count from the preferences store
 * with their defaults, and starts looping music if enabled. Each setter updates its field, writes
 * the preference and flushes it so the value survives restarts. Ad, store and rating requests go
 * to the platform handler.
 */
package com.eldemex.babybubbles;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;

public abstract class Game implements ApplicationListener{
	Music music;
    Preferences preferences;
	static String Buble = "BabyBuble";
	
	Screen screen;
	public int BubbleCount;
	public int BackGround;
	public int Version;
	boolean Music;
	boolean Sound;
	public boolean ShowAds=false;
	private IActivityRequestHandler myRequestHandler;
	   InputProcessor input;
	public Game(IActivityRequestHandler handler)
	{
		myRequestHandler = handler;
	}
	
	public void setScreen (Screen CurrentScreen) {
		
			// The outgoing screen is paused and disposed before the swap, so screen must already
			// be set by create.
			screen.pause();
			screen.dispose();							
		screen = CurrentScreen;
	}

	@Override
	public void create(){		
		// The start screen is built before the preferences load, so the settings fields still hold
		// Java defaults at this point.
		screen = getStartScreen();
		
	    preferences = Gdx.app.getPreferences(Buble);
        Music = preferences.getBoolean(Buble+"_Music", true);
        Sound = preferences.getBoolean(Buble+"_Sound", true);
        BackGround = preferences.getInteger(Buble+"_BackGround", 1);
        BubbleCount = preferences.getInteger(Buble+"_BubbleCount", 10);
        
        music = Gdx.audio.newMusic(Gdx.files.internal("data/Music.mp3"));
        music.setLooping(true);
        music.setVolume(0.8f);
        if(Music)music.play();    
	
	}
	
	public void SetMusic(Boolean bMusic)
	{
	      preferences.putBoolean(Buble+"_Music", bMusic);
	      Music = bMusic;
	      if(Music)music.play();   
	      else music.stop();
	      preferences.flush();
	}
	
	public void SetBackGround(int iBackGround)
	{
	      preferences.putInteger(Buble+"_BackGround", iBackGround);
	      BackGround = iBackGround;
	      preferences.flush();
	}

	public void ShowAds(boolean Ads)
	{
		myRequestHandler.showAds(Ads);
		ShowAds = Ads;
	}

	public void SetBubbleCount(int bubblecount)
	{
	      BubbleCount = bubblecount;
	      preferences.putInteger(Buble+"_BubbleCount", bubblecount);
	      preferences.flush();
	}
	
	public void ShowMarket() {
		myRequestHandler.showMarket(true);
	}
	
	public void RateThis() {
		myRequestHandler.RateThis(true);
	}
	
	public void SetSound(Boolean bSound)
	{
	      preferences.putBoolean(Buble+"_Sound", bSound);
	      Sound = bSound;
	      preferences.flush();
	}
	public abstract Screen getStartScreen ();

	@Override
	public void render () {	
		// Both calls read the same frame's delta, so update and present see one time step.
		screen.update(Gdx.graphics.getDeltaTime());
		screen.present(Gdx.graphics.getDeltaTime());
	}

	/**
	 * Only resume and dispose reach the screen; pause and resize do nothing here.
	 */
	@Override
    public void resume() {
		screen.resume();
	}

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
		screen.dispose();
		music.dispose();
    }

}

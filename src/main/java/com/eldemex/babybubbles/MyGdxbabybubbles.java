/*
 * Each update reads one touch, which either hits the menu band along the top 80 world units or
 * pops the topmost live bubble under it. It then advances every bubble, drops those that are gone,
 * and spawns new ones at the bottom up to game.BubbleCount. present reloads the background when
 * game.BackGround changes, then draws the background, the bubbles and the six labels. Settings are
 * read from and changed on the shared game object.
 */
package com.eldemex.babybubbles;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;

/**
 * The start screen: bubbles rise and sway over the background in a 480x800 world, and a touch pops one.
 * The menu's labels stand in two rows of three, 160x40 each, at the top.
 */
public class MyGdxbabybubbles extends Screen {
	static final int WIDTH = 480;
	static final int HEIGHT = 800;

	OrthographicCamera camera;
	SpriteBatch batch;
	BitmapFont font;
	Texture BubbleTexture;
	Texture BackGroundTexture;
	/**
	 * Number of the loaded background; it starts at 0, which Menu never sets, so the first present
	 * loads a texture.
	 */
	int BackGround;
	Sound Pop;
	ArrayList<Bubble> bubbles = new ArrayList<Bubble>();
	Vector3 touch = new Vector3();
	int Version;
	boolean bFullGame;
	boolean bDebug;

	public MyGdxbabybubbles (Game game, int version, boolean fullgame, boolean debug) {
		super(game);
		Version = version;
		bFullGame = fullgame;
		bDebug = debug;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, WIDTH, HEIGHT);
		batch = new SpriteBatch();
		BubbleTexture = new Texture(Gdx.files.internal("data/Bubble.png"));
		Pop = Gdx.audio.newSound(Gdx.files.internal("data/Pop.wav"));
		font = new BitmapFont();
		font.setColor(Color.BLACK);
		font.getData().setScale(1.5f);
		game.ShowAds(!fullgame);
	}

	@Override
	public void update (float deltaTime) {
		if (Gdx.input.justTouched()) {
			// Turns the screen point, whose y grows downward, into world units with y upward,
			// which the menu rows and hit test need.
			camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Columns of 160 give 0 to 2, and the lower row (y above 720 up to 760) adds 3, so a
			// touch at (340, 750) gives 2 + 3 = 5.
			if (touch.y > HEIGHT - 80) Menu((int) (touch.x / 160) + (touch.y > HEIGHT - 40 ? 0 : 3));
			else for (int i = bubbles.size() - 1; i >= 0; i--) {
				Bubble bubble = bubbles.get(i);
				if (bubble.state == 0 && bubble.Position.dst(touch.x, touch.y) < bubble.Size / 2) {
					bubble.Destroy();
					if (game.Sound) Pop.play();
					break;
				}
			}
		}
		// Walks backward so that remove(i) does not shift bubbles not yet visited.
		for (int i = bubbles.size() - 1; i >= 0; i--) {
			Bubble bubble = bubbles.get(i);
			bubble.update(deltaTime);
			if (bubble.Position.y - bubble.Size / 2 > HEIGHT || bubble.state != 0 && bubble.stateTime > bubble.DestroyTime)
				bubbles.remove(i);
		}
		// Only adds bubbles, so when BubbleCount drops the extra bubbles stay until they float off
		// or pop.
		while (bubbles.size() < game.BubbleCount) {
			int size = MathUtils.random(40, 120);
			Bubble bubble = new Bubble(MathUtils.random(size / 2, WIDTH - size / 2), -size / 2, 0, MathUtils.random(60f, 160f), MathUtils.random(20f, 60f), false, true, size, false);
			// MathUtils.random(9) gives 0 to 9 inclusive, so about one bubble in ten is a Pinata.
			bubble.Pinata = MathUtils.random(9) == 0;
			bubbles.add(bubble);
		}
	}

	String[] Labels () {
		return new String[] {"Music " + (game.Music ? "on" : "off"), "Sound " + (game.Sound ? "on" : "off"), "Background " + game.BackGround,
			"Bubbles " + game.BubbleCount, "Rate", bFullGame ? "" : "Full game"};
	}

	void Menu (int label) {
		switch (label) {
		case 0: game.SetMusic(!game.Music); break;
		case 1: game.SetSound(!game.Sound); break;
		// Cycles 1, 2, 3 and back to 1.
		case 2: game.SetBackGround(game.BackGround % 3 + 1); break;
		// Cycles 5, 10, 15, 20 and back, since 20 % 20 + 5 = 5.
		case 3: game.SetBubbleCount(game.BubbleCount % 20 + 5); break;
		case 4: game.RateThis(); break;
		case 5: if (!bFullGame) game.ShowMarket();
		}
	}

	@Override
	public void present (float deltaTime) {
		if (BackGround != game.BackGround) {
			if (BackGroundTexture != null) BackGroundTexture.dispose();
			BackGround = game.BackGround;
			BackGroundTexture = new Texture(Gdx.files.internal("data/BackGround" + BackGround + ".png"));
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.setColor(1, 1, 1, 1);
		batch.draw(BackGroundTexture, 0, 0, WIDTH, HEIGHT);
		for (Bubble bubble : bubbles) {
			// A popping bubble fades out until its DestroyTime.
			batch.setColor(1, 1, 1, bubble.state == 0 ? 1 : (bubble.DestroyTime - bubble.stateTime) / (bubble.Pinata ? 1 : 0.4f));
			batch.draw(BubbleTexture, bubble.Position.x - bubble.Size / 2, bubble.Position.y - bubble.Size / 2, bubble.Size, bubble.Size);
		}
		String[] labels = Labels();
		for (int i = 0; i < labels.length; i++)
			font.draw(batch, labels[i], i % 3 * 160 + 10, HEIGHT - 10 - i / 3 * 40);
		if (bDebug) font.draw(batch, "FPS " + Gdx.graphics.getFramesPerSecond(), 10, 30);
		batch.end();
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		batch.dispose();
		BubbleTexture.dispose();
		if (BackGroundTexture != null) BackGroundTexture.dispose();
		Pop.dispose();
		font.dispose();
	}
}

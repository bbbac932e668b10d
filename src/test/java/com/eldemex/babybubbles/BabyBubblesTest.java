/*
 * Tests the screen, the game and Bubble without a window. startGdx starts one headless app and
 * swaps in mock GL, audio and graphics. Each test starts from cleared preferences and a fresh
 * input mock, and touch feeds a world point into one frame.
 */
package com.eldemex.babybubbles;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.InOrder;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

public class BabyBubblesTest {
	IActivityRequestHandler handler = mock(IActivityRequestHandler.class);

	@BeforeClass
	public static void startGdx () {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".prefs-test/";
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = Gdx.gl = Gdx.gl20 = mock(GL20.class);
		// SpriteBatch and BitmapFont need their shaders to compile and link.
		Answer<Void> status = i -> {
			int pname = i.getArgument(1);
			// Writes 1 only for compile and link status; every other queried value reads 0.
			i.getArgument(2, IntBuffer.class).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		};
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		// RETURNS_MOCKS makes newSound return a mock Sound, so play and dispose do nothing.
		Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
		Gdx.graphics = mock(Graphics.class);
		// camera.unproject(Vector3) reads the screen size from Gdx.graphics, so matching the world
		// size maps pixels one to one onto world units.
		when(Gdx.graphics.getWidth()).thenReturn(MyGdxbabybubbles.WIDTH);
		when(Gdx.graphics.getHeight()).thenReturn(MyGdxbabybubbles.HEIGHT);
	}

	@Before
	public void clearSettings () {
		Gdx.app.getPreferences(Game.Buble).clear();
		Gdx.app.getPreferences(Game.Buble).flush();
		// A fresh mock drops the stubs left by earlier touches, so justTouched stays false unless
		// a test sets it.
		Gdx.input = mock(Input.class);
	}

	MainBubble start (boolean fullgame) {
		MainBubble game = new MainBubble(handler, 1, fullgame, false);
		game.create();
		return game;
	}

	/** A touch at world (x, y), taken by one frame of the game. */
	void touch (Game game, float x, float y) {
		when(Gdx.input.justTouched()).thenReturn(true);
		when(Gdx.input.getX()).thenReturn((int) x);
		// Screen y grows downward, so world y is flipped: world 790 becomes screen 10.
		when(Gdx.input.getY()).thenReturn(MyGdxbabybubbles.HEIGHT - (int) y);
		game.render();
		when(Gdx.input.justTouched()).thenReturn(false);
	}

	@Test
	public void startLoadsDefaultsThenSavedValues () {
		MainBubble game = start(false);
		assertTrue(game.Music && game.Sound);
		assertEquals(1, game.BackGround);
		assertEquals(10, game.BubbleCount);
		assertTrue(game.screen instanceof MyGdxbabybubbles);
		game.preferences.putInteger(Game.Buble + "_BubbleCount", 15).flush();
		assertEquals(15, start(false).BubbleCount);
	}

	@Test
	public void touchPopsOneLiveBubbleThatIsThenReplaced () {
		MainBubble game = start(false);
		MyGdxbabybubbles screen = (MyGdxbabybubbles) game.screen;
		game.render();
		assertEquals(10, screen.bubbles.size());
		Bubble bubble = screen.bubbles.get(0);
		bubble.Pinata = false;
		bubble.Position.set(240, 400);
		// 600 is 200 from the centre, beyond any radius (at most 60), so nothing pops.
		touch(game, 240, 600);
		assertEquals(0, bubble.state);
		// (250, 410) is about 14 from the centre, inside even the smallest radius of 20.
		touch(game, 250, 410);
		assertEquals(1, bubble.state);
		float destroyTime = bubble.DestroyTime;
		// 0.3 of the 0.4-second pop has passed, so the bubble stays listed, and the next touch
		// skips it because its state is not 0.
		screen.update(0.3f);
		touch(game, 250, 410);
		assertEquals(destroyTime, bubble.DestroyTime, 0);
		assertTrue(screen.bubbles.contains(bubble));
		// 0.5 in total passes DestroyTime, so update removes the bubble and refills the list to
		// 10.
		screen.update(0.2f);
		assertFalse(screen.bubbles.contains(bubble));
		assertEquals(10, screen.bubbles.size());
	}

	@Test
	public void menuLabelsChangeAndSaveEachSetting () {
		MainBubble game = start(false);
		MyGdxbabybubbles screen = (MyGdxbabybubbles) game.screen;
		game.render();
		Bubble bubble = screen.bubbles.get(0);
		bubble.Position.set(20, 790);
		// The menu band is checked first, so music toggles and the bubble under the touch stays
		// whole.
		touch(game, 20, 790);
		verify(game.music).stop();
		assertEquals(0, bubble.state);
		touch(game, 180, 790);
		// Four presses take the background from 1 round through 3 and 1 to 2.
		for (int i = 0; i < 4; i++) touch(game, 340, 790);
		// Two presses take the count from 10 to 15 to 20, and a third gives 5, but the 20 bubbles
		// stay because update only adds.
		touch(game, 20, 750);
		touch(game, 20, 750);
		assertEquals(20, screen.bubbles.size());
		touch(game, 20, 750);
		assertEquals(20, screen.bubbles.size());
		touch(game, 180, 750);
		touch(game, 340, 750);
		verify(handler).RateThis(true);
		verify(handler).showMarket(true);
		MainBubble again = start(false);
		assertFalse(again.Music || again.Sound);
		assertEquals(2, again.BackGround);
		assertEquals(5, again.BubbleCount);
	}

	@Test
	public void onlyTheFreeGameAsksForAds () {
		start(true);
		verify(handler, never()).showAds(true);
		start(false);
		verify(handler).showAds(true);
	}

	@Test
	public void setScreenPausesThenDisposesTheOldAndRenderDrivesTheNew () {
		Game game = new MainBubble(handler, 1, false, false);
		Screen old = game.screen = mock(Screen.class), next = mock(Screen.class);
		game.setScreen(next);
		InOrder order = inOrder(old);
		order.verify(old).pause();
		order.verify(old).dispose();
		game.render();
		verify(next).update(anyFloat());
		verify(next).present(anyFloat());
		verifyNoMoreInteractions(old);
	}

	@Test
	public void bubbleSwaysTwentyEitherSideAndPopsForItsTime () {
		Bubble bubble = new Bubble(100, 0, 0, 0, 20, false, true, 50, false);
		float min = 100, max = 100;
		for (int i = 0; i < 40; i++) {
			bubble.update(0.5f);
			min = Math.min(min, bubble.Position.x);
			max = Math.max(max, bubble.Position.x);
		}
		assertEquals(75, min, 1e-3);
		assertEquals(125, max, 1e-3);
		bubble.Destroy();
		assertEquals(1, bubble.state);
		// A plain bubble pops for 0.4 seconds and a Pinata for 1; the screen's fade divides by the
		// same values.
		assertEquals(bubble.stateTime + 0.4f, bubble.DestroyTime, 1e-3);
		bubble.Pinata = true;
		bubble.Destroy();
		assertEquals(2, bubble.state);
		assertEquals(bubble.stateTime + 1, bubble.DestroyTime, 1e-3);
	}
}

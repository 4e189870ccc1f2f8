/*
 * Checks that the logo screen starts with sound loaded, that a tap opens the menu after 5 frames
 * while a key only does so once the logo's animation has run, and that pause stops frames and
 * music until resume.
 */
package com.melnetix.game.devils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The logo screen, pause and resume. */
public class StartTest extends GameTestBase {

	@Test
	public void startShowsTheLogoAndATapOpensTheMenu() {
		assertSame(g.logoCanvas, g.curr);
		assertTrue(g.logoCanvas.inited);
		assertTrue(MCanvas.isSndLoaded);
		frames(5);
		tap(240, 160);
		assertSame(g.menuCanvas, shown());
		assertTrue(g.menuCanvas.inited);
	}

	@Test
	public void aKeyOpensTheMenuOnlyAfterTheLogoAnimation() {
		frames(10);
		// At frame 10 the animation is still running, so centre keeps the logo.
		key(23);
		assertSame(g.logoCanvas, shown());
		frames(60);
		assertTrue(g.logoCanvas.isKey);
		assertEquals(-120, g.logoCanvas.ar_logoX[0]);
		assertEquals(120, g.logoCanvas.ar_logoX[4]);
		key(23);
		assertSame(g.menuCanvas, shown());
	}

	@Test
	public void framesStopAtPauseAndGoOnAtResume() {
		frames(3);
		int runCnt = g.logoCanvas.runCnt;
		assertTrue(MCanvas.sndPlayer.mMediaPlayer.isPlaying());
		game.pause();
		frames(10);
		assertEquals(runCnt, g.logoCanvas.runCnt);
		assertFalse(MCanvas.sndPlayer.mMediaPlayer.isPlaying());
		game.resume();
		frames(10);
		// Ten frames after resume add exactly ten runs, one per frame.
		assertEquals(runCnt + 10, g.logoCanvas.runCnt);
		assertTrue(MCanvas.sndPlayer.mMediaPlayer.isPlaying());
		assertFalse(g.isFinishing());
	}
}

package com.melnetix.game.devils;

import org.junit.Test;
import java.io.File;

public class ScratchTest extends GameTestBase {
	@Test
	public void battle() throws Exception {
		playFrom((byte) 0, 2, 1000);
		GameCanvas gc = g.gameCanvas;
		System.out.println("shown=" + shown() + " stage=" + gc.curStage + " state=" + gc.gameState + " maxMon=" + gc.maxMon);
		new File("target/scratch").mkdirs();
		for (int i = 0; i < 60; i++) {
			for (int k = 0; k < 5; k++) { key(23); frames(3); }
			System.out.println("f" + i + " state=" + gc.gameState + " hero=" + gc.hero.getX() + "," + gc.hero.getY() + " hp=" + gc.hero.curHp + " die=" + gc.monDieCnt + " rw=" + gc.totRwisp);
			if (i % 15 == 0) Launcher.shot(g, new File("target/scratch/b" + i + ".png"));
		}
	}
}

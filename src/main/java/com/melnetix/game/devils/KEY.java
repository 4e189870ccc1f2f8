/*
 * Integer key codes shared as constants. CLR and MENU share 4, OK and CENTER share 23, and the
 * volume keys are negative.
 */
package com.melnetix.game.devils;

public interface KEY {
	// define constants
	int NOTHING = 0;
	int VUP = -13;
	int VDOWN = -14;
	int CLR = 4;
	int MENU = 4;
	int END = 6;
	int NUM0 = 7;
	int NUM1 = 8;
	int NUM2 = 9;
	int NUM3 = 10;
	int NUM4 = 11;
	int NUM5 = 12;
	int NUM6 = 13;
	int NUM7 = 14;
	int NUM8 = 15;
	int NUM9 = 16;
	int STAR = 17;
	int POUND = 18;
	int UP = 19;
	int DOWN = 20;
	int LEFT = 21;
	int RIGHT = 22;
	int OK = 23;
	int CENTER = 23;
}

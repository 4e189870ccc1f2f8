/*
 * Holds the game's shared constants as interface fields, which are implicitly public, static and
 * final. They cover state codes, directions, menu, item, unit and effect ids, screen sizes and
 * counts.
 */
package com.melnetix.game.devils;

public interface CONST {	
	public String GAME_VER		= "ver 1.0.0";
	
	/**
	 * Battle-flow states run from 0 to 9, with GSTATE_NONE as the -1 marker for no state.
	 */
	public byte GSTATE_BATTLE	= 0;
	public byte GSTATE_CLEAR	= 1;
	public byte GSTATE_RESULT	= 2;
	public byte GSTATE_NEXT		= 3;
	public byte GSTATE_RESET	= 4;
	public byte GSTATE_GAMEOVER = 5;
	public byte GSTATE_RESTART	= 6;
	public byte GSTATE_DLGIN	= 7;
	public byte GSTATE_DLGOUT	= 8;
	public byte GSTATE_SUBMENU	= 9;
	
	public byte GSTATE_NONE		= -1;
	
	public int FIELD_S	= 170;
	public int FIELD_H	= 80;
	
	public byte DIR_RIGHT           = 0;
	public byte DIR_LEFT            = 1;
	public byte DIR_UP				= 2;
	public byte DIR_DOWN			= 3;
	
	public byte NPC_SLEEP			= 0;
	public byte NPC_DIALOG			= 1;
	public byte NPC_ANGRY			= 2;
	
	public int SLOT_ICONW	= 15;
	public int BAR_LEN		= 100;
	
	public int SAVE_NUM			= 3;
	public byte CUR_SWORD		= 0;
	public byte CUR_GUN			= 1;

	public int HERO_HP			= 1000;

	/**
	 * These are evaluated once, when the interface is first initialized, so the dialog sizes keep
	 * whatever values getDensityValue returned at that moment.
	 */
	public int DLG_BOX_W		= MyGame.getDensityValue(300);
	public int DLG_BOX_H		= MyGame.getDensityValue(100);
	
	/**
	 * Hero states and the monster states below are separate numberings that reuse the same small
	 * values, so a value has meaning only together with the kind of unit it belongs to.
	 */
	public byte HSTATE_STAND    = 0;
	public byte HSTATE_WALK     = 1;
	public byte HSTATE_HIT      = 2;
	public byte HSTATE_DOWN		= 3;
	public byte HSTATE_CHANGE	= 4;
	public byte HSTATE_ATTACK	= 5;
	
	
	public byte MSTATE_STAND    = 0;
	public byte MSTATE_WALK     = 1;
	public byte MSTATE_ATTACK   = 2;
	public byte MSTATE_HIT      = 3;
	public byte MSTATE_DOWN     = 4;
	public byte MSTATE_TRACE    = 5;   //추적
	public byte MSTATE_WAIT     = 6;   
	public byte MSTATE_COME     = 7;   //어택 리젠후 걸어옴
	public byte MSTATE_DIE      = 8;
	public byte MSTATE_DOWN2    = 9;
	public byte MSTATE_ATTACK2  = 10;
	
	/**
	 * VIB_NONE is -1, below the 0 to 4 range of the other entries.
	 */
	public byte VIB_NONE        = -1;
	public byte VIB_V1          = 0;
	public byte VIB_H1          = 1;
	public byte VIB_HV2         = 2;
	public byte VIB_V3          = 3;
	public byte VIB_HV4         = 4;

	/**
	 * The values skip 3 and 4, so they are not a contiguous range.
	 */
	public int OFFG_INTRO		= 0;
	public int OFFG_TITLE		= 1;
	public int OFFG_MAINMENU	= 2;
	public int OFFG_GAME		= 5;	

	//메인메뉴	
	public int	MAX_SMENU		= 4;
	public byte SMENU_MAIN		= 0;
	public byte SMENU_ITEM		= 1;
	public byte SMENU_EQUIP		= 2;
	public byte SMENU_OPTION	= 3;
	public byte SMENU_EXIT		= 4;
	
	public byte	SEL_YES			= 0;
	public byte	SEL_NO			= 1;

	public byte NO_ALIGN_LEFT	= 0;
	public byte NO_ALIGN_RIGHT	= 1;
	public byte NO_ALIGN_CENTER	= 2;
	
	public byte ITEM_DIS	= 0;
	public byte ITEM_SCR	= 1;
	public byte ITEM_SEL	= 2;
	public byte ITEM_UP		= 3;
	public byte ITEM_RESULT	= 4;

	//캐릭 정보
	public byte UNIT_HERO	= 0;
	public byte UNIT_MON	= 1;
	public byte UNIT_BOSS	= 2;

	//몬스터정보
	public byte MTYPE_FIELD	= 0;
	public byte MTYPE_NPC	= 1;
	public byte MTYPE_ROAD	= 2;	
	
	//장애물 정보
	public byte RED_WISP = 0;
	public byte PURPLE_WISP = 1;

	//이펙트 정보
	public byte EFF_HERO_ATK1 = 0;
	public byte EFF_HERO_ATK2 = 1;
	public byte EFF_HERO_ATK3 = 1;
	public byte EFF_HERO_ATK4 = 2;
	public byte EFF_HP_UP  	  = 3;
	public byte EFF_HERO_RE   = 4;
	public byte EFF_HERO_HIT  = 5;
	public byte EFF_MON_HIT   = 6;
	public byte EFF_MON_ATK   = 7;
	
	public byte ATK1 = 0;
	public byte ATK2 = 1;
	public byte ATK3 = 2;
	public byte ATK4 = 3;

	public byte ATK_CLOSE = 0;
	public byte ATK_DIS = 1;

	/**
	 * A shared -1 marker for no value.
	 */
	public int NONE				= -1;
	
	/**
	 * Both size pairs have a 3:2 aspect ratio, and each side of 720x480 is 1.5 times the matching
	 * side of 480x320.
	 */
	public int STD_W	= 480;
	public int STD_H	= 320;
	public int REF_W	= 720;
	public int REF_H	= 480;

	public byte MODE_NORMAL		= 0;
	public byte MODE_HARD		= 1;
	public byte MODE_HELL		= 2;
	
	public int	RANGE			= 200;
	public int	MAX_WISP		= 6;

	public int	FIRE_DAMAGE	= 1;
		
	public byte WPN_SWORD	= 0;
	public byte WPN_AXE		= 1;
	public byte WPN_HAMMER	= 2;
	
	public byte TOT_HEROIMG		= 26;
	/**
	 * This must equal the number of rows in Blood's vertical pattern table, because Blood picks a
	 * row by taking an index modulo this value.
	 */
	public byte TOT_BLOOD		= 6;
	public byte EGGMON_ID		= 25;

	public byte PROSTEP_SCRV	= 0;
	public byte PROSTEP_SCRH	= 1;
	public byte PROSTEP_SLOW	= 2;
	public byte PROSTEP_STOP	= 3;
	public byte PROSTEP_END		= 4; 
	
}

/*
 * Runs the game activity. It opens a static SQLite store of byte blobs, each keyed by a single
 * byte, and scales pixel sizes by screen density. It creates the logo, menu and game canvases and
 * forwards key events to whichever of them is shown. onCreate opens the database and vibrator
 * before calling the base class, and the static createDB, deleteDB, updateDB and selectDB helpers
 * share these handles until exitGame closes them. Pausing stops sound and the timer, and resuming
 * restarts the timer.
 */
package com.melnetix.game.devils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class MyGame extends MMain {
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;
    LogoCanvas logoCanvas;
    static Vibrator vib;
    static FrameLayout mLayout;
    static long startMemory, totalMemory;
    /**
     * Scale factor used by getDensityValue. It stays 1.0 on medium-density screens, and
     * initPhoneInfo sets it to 1.5 on high-density and two thirds on low-density screens.
     */
    public static float iDensity = 1.0f;
    static SQLiteDatabase db;
	static DBOpenHeler oph;
	public static final String DB_NAME = "mydb";
	public static final int DB_VER = 3;
	public static final String DB_DATATABLE = "datatable";
	public static final String DB_OPTTABLE = "opttable";
	public static String DATA_COLS[] = {"_id","data"};
	public static String OPT_COLS[] = {"_id","data"};
	public static final int DBMODE_DATA = 0;
	public static final int DBMODE_OPT = 1;
	/**
	 * Creates the two key/blob tables on first open. Any version change drops and recreates both
	 * tables, so stored rows do not survive an upgrade.
	 */
	class DBOpenHeler extends SQLiteOpenHelper {
    	 String strDataCreate = "CREATE TABLE " + DB_DATATABLE + " ("
				+ DATA_COLS[0] + " BYTE PRIMERY KEY, "
				+ DATA_COLS[1] + " BLOB);";    	
		 String strOptCreate = "CREATE TABLE " + DB_OPTTABLE + " ("
				+ OPT_COLS[0] + " BYTE PRIMERY KEY, "
				+ OPT_COLS[1] + " BLOB);";
    	 public DBOpenHeler(Context context, String name, int version) {
			super(context, name, null, version);
		}
		@Override
		 public void onCreate(SQLiteDatabase db){
    		try{	
			db.execSQL(strDataCreate);
    		db.execSQL(strOptCreate);
    		}catch(SQLException e){
    			// creation errors are ignored
    		}
		}
    	@Override
		public void onOpen(SQLiteDatabase db) {
			super.onOpen(db);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE "+DB_DATATABLE);
			db.execSQL("DROP TABLE "+DB_OPTTABLE);
			onCreate(db);
		}    
    }
    /**
     * Inserts a row keyed by vs into the table chosen by mode, and any mode other than DBMODE_DATA
     * goes to the option table.
     */
    public static void createDB(int mode, byte[] arData, byte vs){
		ContentValues initialValues = new ContentValues();
		if(mode == MyGame.DBMODE_DATA){
			initialValues.put(DATA_COLS[0], vs);
			initialValues.put(DATA_COLS[1], arData);
			db.insert(DB_DATATABLE, null, initialValues);
		}else{
			initialValues.put(DATA_COLS[0], vs);
			initialValues.put(OPT_COLS[1], arData);
			db.insert(DB_OPTTABLE, null, initialValues);
		}
	}
	public static void deleteDB(int mode, byte vs){
		if(mode == MyGame.DBMODE_DATA){
			// The condition is built by string concatenation, so vs = 3 gives the clause _id=3.
			db.delete(DB_DATATABLE, DATA_COLS[0]+"="+vs, null);
		}else{
			db.delete(DB_OPTTABLE, OPT_COLS[0]+"="+vs, null);
		}
	}
	public static void updateDB(int mode,byte[] arData, byte vs){
		ContentValues initialValues = new ContentValues();
		if(mode == MyGame.DBMODE_DATA){
			initialValues.put(DATA_COLS[0], vs);
			initialValues.put(DATA_COLS[1], arData);
 db.update(DB_DATATABLE, initialValues, DATA_COLS[0]+"="+vs, null);
		}else{
			initialValues.put(OPT_COLS[0], vs);
			initialValues.put(OPT_COLS[1], arData);
			db.update(DB_OPTTABLE, initialValues, OPT_COLS[0]+"="+vs, null);
		}
	}
	/**
	 * In data mode this returns the blob of the row keyed by vs, while option mode ignores vs and
	 * returns the blob of the option table's first row. In both modes a row must exist, because
	 * getBlob on a cursor with no rows throws.
	 */
	public static byte[] selectDB(int mode, byte vs){
		byte[] rtnData = null;
		if(mode == MyGame.DBMODE_DATA){
			Cursor cursor = db.query(false, DB_DATATABLE, DATA_COLS, DATA_COLS[0]+"="+vs, null, null, null, null, null);
			cursor.moveToFirst();
			rtnData = cursor.getBlob(cursor.getColumnIndex(DATA_COLS[1]));
			cursor.close();
		}
		else{
			Cursor cursor = db.query(true, DB_OPTTABLE, null, null, null, null, null, null, null);
			cursor.moveToFirst();
			rtnData = cursor.getBlob(cursor.getColumnIndex(OPT_COLS[1]));
			cursor.close();
		}
		return rtnData;
	}
    /**
     * Scales a pixel size by iDensity and truncates the result, so 10 becomes 15 on a high-density
     * screen and 6 on a low-density one.
     */
    public static int getDensityValue(int value){
    	if (value == 0)
    		return 0;
    	else
    		return (int) (value * iDensity);
    }
    
    /**
     * Each scaled value is written both into the returned copy and back into the given array, so
     * calling this twice on the same array scales it twice.
     */
    public static int[] getDensityValue(int[] value){
    	int[] temp = new int[value.length];
    	for(int i = 0; i < value.length; i++)
    		temp[i] = value[i] = (int) (value[i] * iDensity);
    	return temp;
    }
    public static void pauseApp(int time){
    	try{
    		Thread.sleep(time);
    	}catch(Exception e){}
	}
    /**
     * Stops sound and the timer, drops the canvases, and closes the helper and database before
     * finishing, so the static DB helpers must not be called after this.
     */
    public void exitGame(){
    	MCanvas.StopSound();
		stopTimer();
		logoCanvas = null;
		menuCanvas = null;
		gameCanvas = null;
		mLayout = null;
		if(oph != null)
			oph.close();
		oph = null;
		if(db != null)
			db.close();
		db = null;
		if(vib != null)	
			vib.cancel();
		vib = null;
		finish();
    }
    public void init() {
    	initPhoneInfo();
    	
    	mLayout = new FrameLayout(this);
    	logoCanvas = new LogoCanvas(this);
    	menuCanvas = new MenuCanvas(this, this);
		gameCanvas = new GameCanvas(this);

		// Gives MCanvas a static reference to this activity.
		MCanvas.ma = this;
    }
    private void initPhoneInfo(){
    	WindowManager wManager;
    	DisplayMetrics dm;

		wManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
    		
    	if(dm.densityDpi == DisplayMetrics.DENSITY_HIGH) 
    		iDensity = 1.5f;
    	else if(dm.densityDpi == DisplayMetrics.DENSITY_LOW) 
    		iDensity = 0.66666666666666666666f;
    	
    	
		wManager.getDefaultDisplay().getMetrics(dm);
		MMain.scrH = wManager.getDefaultDisplay().getHeight();
   		MMain.scrW = wManager.getDefaultDisplay().getWidth();
    }

    public void mDestroyApp() {
    }
    
    @Override
	public void mStartApp() {
    	setMode(logoCanvas, -1);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Because the helper is static, the database and vibrator are opened once per process and
    	// reused by later instances of this activity.
    	if(oph == null){
        	oph = new DBOpenHeler(this, DB_NAME,2);
        	db = oph.getWritableDatabase();
        }
    	if(vib == null)
    		vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    	super.onCreate(savedInstanceState);
    }    

	public boolean onKeyDown(int keyCode, KeyEvent event){
		Log.i("onKeyDown", ""+keyCode);

		// Only the first shown canvas, checked in the order menu, game, logo, receives the key.
		// Returning true consumes every key, including keys no canvas handles.
		if(menuCanvas.isShown())
			menuCanvas.mKeyPressed(keyCode);
		else if(gameCanvas.isShown())
			gameCanvas.mKeyPressed(keyCode);
		else if(logoCanvas.isShown())
			logoCanvas.mKeyPressed(keyCode);
		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event){
		Log.i("onKeyUp", ""+keyCode);
		if(menuCanvas.isShown())
			menuCanvas.mKeyReleased(keyCode);
		else if(gameCanvas.isShown())
			gameCanvas.mKeyReleased(keyCode);
		else if(logoCanvas.isShown())
			logoCanvas.mKeyReleased(keyCode);
		return true;
	}
	
	@Override
	protected void onPause() {
		Log.e("onPause()", "onPause~~~~~");
		MCanvas.StopSound();
		// onResume calls restartTimer to undo this.
		stopTimer();
		super.onPause();
	}
	
	public void pauseApp() {}

	public void resumeApp() {}
	
	@Override
	protected void onResume() {
		restartTimer();
		super.onResume();
	}	
}

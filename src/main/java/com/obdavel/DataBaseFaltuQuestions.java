/*
 * Opens the game database that DbCon copies into place, read-only, and reads one row of the
 * current set. openDataBase must run before ViewDatabase, which takes its table from SetList.str
 * and its position from GameAnswers.length1. ViewDatabase returns the question and leaves the
 * answer in returnAnswer for the caller to read afterwards. close shuts the read-only handle and
 * then the helper's own.
 */
package com.obdavel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Reads the question and the answer at the current place of the chosen set from the game's
 * database, the same file DbCon uses.
 */
public class DataBaseFaltuQuestions extends SQLiteOpenHelper {
	
	Context context;
	SQLiteDatabase myDataBase;
	/**
	 * Both are filled by each ViewDatabase call. returnAnswer is read directly as a field, as
	 * GameTest does.
	 */
	String returnQuestion,returnAnswer;
	
	public DataBaseFaltuQuestions(Context context) {
		super(context, DbCon.DATABASE_NAME, null, DbCon.DATABASE_VERSION);
		this.context=context;
	}
	
	// Copies the bundled database from the assets into the app's database folder
	public void copyDataBase() throws IOException {
		new DbCon(context).copydatabase();
	}
	
	public void openDataBase() {
		String myPath=context.getDatabasePath(DbCon.DATABASE_NAME).getPath();
		myDataBase=SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	}
	
	/**
	 * Reads row number GameAnswers.length1 (1 is the first row) of the chosen set's table, or of
	 * Set1_Table while no set is chosen, and returns its question.
	 */
	public String ViewDatabase() {
		String Set_Table=SetList.str==null ? "Set1" : SetList.str;
		Cursor cursor=myDataBase.rawQuery("SELECT * FROM "+Set_Table+"_Table", null);
		try {
			// length1 counts from 1, so a length1 of 3 gives cursor position 2, the third row.
			cursor.moveToPosition(GameAnswers.length1-1);
			returnQuestion=cursor.getString(cursor.getColumnIndex("question"));
			returnAnswer=cursor.getString(cursor.getColumnIndex("answer"));
		} finally {
			cursor.close();
		}
		return returnQuestion;
	}
	
	@Override
	public synchronized void close() {
		// myDataBase stays null until openDataBase runs, so close also works before it.
		if (myDataBase!=null) {
			myDataBase.close();
		}
		super.close();
	}
	
	// The tables come only from the bundled copy, as in DbCon.
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

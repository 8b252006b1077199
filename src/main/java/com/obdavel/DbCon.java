/*
 * Gives screens access to the app's SQLite file, whose tables come only from the bundled assets
 * copy, since the helper's create and upgrade hooks run no SQL. The constructor must run before
 * any query, because the query methods read the static handle it sets. getGameName lists the
 * set_Name column of set_Table, getGameNameQuestion lists the question column of a table picked
 * from SetList.str, and deleteAll empties set_Table.
 */
package com.obdavel;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Holds one static SQLiteDatabase shared by every DbCon, and each new instance closes it, reopens it
 * and overwrites the field, so all instances read through the most recently opened handle.
 */
public class DbCon  {
	
	Context context;
	 static  SQLiteDatabase db;
	 
	 static String DATABASE_NAME="ObdaVel.sqlite";
		
	 static int DATABASE_VERSION=1;
	 static String TABLE_NAME1="set_Table";
	 String Set_Table;
	
	public DbCon(Context context)
    {
	 this.context=context;
	OpenHelper op=new OpenHelper(this.context);
	if(db!=null) db.close();
	db=op.getWritableDatabase();

    }
    

	
	/**
	 * Reports only whether a file exists at the database path, so a file of zero bytes still
	 * counts; the printed line shows its length.
	 */
	public boolean checkDataBase()
	{
		
		File sql=context.getDatabasePath(DATABASE_NAME);
		
		boolean bb=sql.exists();
		
		System.out.println(sql.length()+"------"+bb);
		
		return bb;
		
	}
	
	
	// Copies the bundled database from the assets into the app's database folder
	public void copydatabase() throws IOException {
    	


    	InputStream myinput = context.getAssets().open(DATABASE_NAME);
         
           // The file getDatabasePath(DATABASE_NAME) names, which ObdaVel checks before copying.
           OutputStream myoutput = new FileOutputStream(context.getDatabasePath(DATABASE_NAME));
         
           // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
           byte[] buffer = new byte[1024];
           int length;
           while((length = myinput.read(buffer) )> 0)
           myoutput.write(buffer, 0, length);
         	   
         	// The output is flushed and closed before the input; an exception thrown by read or
         	// write skips these lines and reaches the caller.
         	myoutput.flush();
           
           myoutput.close();
           myinput.close();
           
      
    }
		
	 
	 private static class OpenHelper extends SQLiteOpenHelper
	 {
	     
	     public OpenHelper(Context context) {
	         super(context, DATABASE_NAME, null, DATABASE_VERSION);
	     }
		
	     @Override
	     public void onCreate(SQLiteDatabase db) {
	       
	     }

	    @Override
	     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	   // Delegates to onCreate, which runs no SQL, so a version change leaves the copied tables as
	   // they are.
	   onCreate(db);
	     }
	     
		
		
		}	
		
		Cursor cursor,cursor1;
		
		 /**
		  * Returns set_Name values in the cursor's row order. Any exception, such as a missing
		  * table or column, is printed, and whatever was added so far is returned, so the caller
		  * may get an empty list.
		  */
		 public ArrayList<String> getGameName()
			{
		     ArrayList<String> queList=new ArrayList<String>();
			 try
		         { 
			     cursor=(db.rawQuery("SELECT * FROM set_Table",null));
	             
	            if(cursor==null)
	            {
	                System.out.println("Insidfe.....");
				new TextView(context).setText("You dont have any previous saved game");
	            }
	           
	            
	            while (cursor.moveToNext())
				{
	            	
					
					  System.out.println("Yahi se aa rha hai====="+cursor.getString(cursor.getColumnIndex("set_Name")));
		            	
									
					  queList.add((cursor.getString(cursor.getColumnIndex("set_Name"))));
		                  
				    
				  
		          }
	            cursor.close();
	                return queList;
	         } catch(Exception e) 
	             { System.out.println(e+"from pic gall.");
	             }
			return queList;
			}
	        
		 
		 public void deleteAll()
	      {
	      // A null where clause and null arguments delete every row of set_Table.
	      db.delete(TABLE_NAME1, null, null);
	     
	      }
		  
		 public ArrayList<String> getGameNameQuestion()
			{
		     
		     ArrayList<String> queList=new ArrayList<String>();
		    
		     // Read at call time, so the set chosen in SetList after this object was built is the
		     // one queried.
		     Set_Table=SetList.str;
			 try
		         { 
				 
				 
				  System.out.println("SET_________TABLE==="+ Set_Table);
				  
				  // The table name is the set name plus "_Table", so a value X reads X_Table, and
				  // with no set chosen it falls back to Set1_Table. The name is spliced into the
				  // SQL because table names cannot be bound as arguments.
				  if(Set_Table==null)
				  {
					  cursor=db.rawQuery("SELECT * FROM Set1_Table", null);
				  }else
				  {  
			      cursor=(db.rawQuery("SELECT * FROM "+Set_Table+"_Table",null));
				  }
	             
	            if(cursor==null)
	            {
	                System.out.println("Insidfe.....");
				
	            }
	           
	            
	            while (cursor.moveToNext())
				{
	            	
					
					  System.out.println("Yahi se aa rha hai====="+cursor.getString(cursor.getColumnIndex("question")));
		            	
									
					  queList.add((cursor.getString(cursor.getColumnIndex("question"))));
		                  
				    
				  
		          }
	            cursor.close();
	                return queList;
	         } catch(Exception e) 
	             { System.out.println(e+"from pic gall.");
	             }
			return queList;
			}
		 
		 
					
			
			
			
			
}

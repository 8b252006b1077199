package com.obdavel;

import com.facebook.android.R;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

/**
 * Launch screen: on creation it copies the bundled database into the app's database folder when no
 * file is there yet, and a tap on the main text opens SetList. A failed copy is only printed, so
 * later screens open whatever file the path then holds.
 */
public class ObdaVel extends Activity
              implements View.OnClickListener {

         

		static String str;
		 Button buttonMalePartner,buttonFemalePartner,button1,button2;
		 SQLiteDatabase dbs;
		 TextView textView;
		 
         
         String sql;

         public void onCreate(Bundle savedInstanceState) {     
          super.onCreate(savedInstanceState);     
          setContentView(R.layout.activity_main);
          textView=(TextView)findViewById(R.id.textViewMain);
          textView.setOnClickListener(this);
          
          // On first run the bundled database is copied from the assets
          File sql=getDatabasePath(DbCon.DATABASE_NAME);
   		
   		boolean cc=sql.exists();
   	
   		if(cc!=true)
   		{
   			
   			try{
   			// The constructor opens the database at that path, creating the file, and copydatabase
   			// then writes the assets copy over it.
   			DbCon data=new DbCon(this);
   			data.copydatabase();
   			System.out.println("copied..........");
   			}catch(Exception e){
   				
   				System.out.println(e);
   			}
   			
   		}
          
         
         }
         public void onClick(View v) {     
        
        	    Intent intent = new Intent(this,SetList.class);     
                    startActivity(intent);     
               
         }
         
         
    }

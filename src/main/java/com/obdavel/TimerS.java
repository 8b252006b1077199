package com.obdavel;

import java.util.TimerTask;

/* This is a task class responsible for update of timer of game
 */

public class TimerS extends TimerTask {
	static int time=0; 
	
	static int range=200;//time for which timer will count
	@Override
	public void run() {
		
		// Adds one per run and stops at 201, one past range.
		if (time<=range){
			time+=1;
		}
		
	}

}

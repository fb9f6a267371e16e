/*
 * Shows a static screen from the aboutusx layout and adds the shared main menu, whose settings
 * item replaces this screen with the settings activity.
 */
package com.example.helli_rooz.Helps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.example.helli_rooz.R;
import com.example.helli_rooz.setting;

public class aboutus extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutusx);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item){
		boolean  bo;
		

		if (item.getItemId() == R.id.action_settings)     					 {

			Intent gosetting = new Intent(this, setting.class);
			startActivity(gosetting);
			// Finishing closes this screen, so pressing Back in settings does not return here.
			finish();

			bo =true;
		}
		else
		{
			bo = super.onOptionsItemSelected(item);
		}

		return bo;
	}
	
}

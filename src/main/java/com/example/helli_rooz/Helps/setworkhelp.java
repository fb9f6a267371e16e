/*
 * Help screen that inflates the setworkhelpx layout and offers the shared main menu; its settings
 * item opens the settings activity and closes this screen.
 */
package com.example.helli_rooz.Helps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.example.helli_rooz.R;
import com.example.helli_rooz.setting;

public class setworkhelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setworkhelpx);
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
			finish();

			// Returning true marks the click as handled; any other item is left to the default
			// Activity handling.
			bo =true;
		}
		else
		{
			bo = super.onOptionsItemSelected(item);
		}

		return bo;
	}
	
}

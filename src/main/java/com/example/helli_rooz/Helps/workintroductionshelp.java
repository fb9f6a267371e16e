/*
 * Displays the workintroductionshelp layout with the main options menu; the settings entry starts
 * the settings activity and finishes this one, and other entries fall through to the base class.
 */
package com.example.helli_rooz.Helps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.example.helli_rooz.R;
import com.example.helli_rooz.setting;

public class workintroductionshelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workintroductionshelp);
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
			// Runs after startActivity, so settings is launched first and then this help screen
			// leaves the back stack.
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

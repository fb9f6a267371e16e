/*
 * Shows one stored work for editing and writes the changes back through DBWork. onCreate loads the
 * row whose ID is in the static workID. It splits that row's date text into a date part for the
 * picker and an hour-minute part for the time label. Tapping the label opens a 24-hour time
 * dialog. The save menu item rebuilds the row from the form, updates it, and returns to setwork.
 */
package com.example.helli_rooz;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.helli_rooz.DataBase.DBWork;
import com.example.helli_rooz.DataBase.WorkDO;
import com.example.helli_rooz.Helps.workintroductionshelp;

import java.text.ParseException;
import java.util.Calendar;

public class workintroductions extends Activity {
	EditText lessonname;
	EditText workdescription;
	Context searcher;
	Context _context;
	EditText searchtext;
	String[] arrays;
	TextView time;
	IdeDatePicker datepicker;
	EditText tablename;
	DBWork db;
	/**
	 * These are static, so they must hold the work's ID and name before this activity is created:
	 * onCreate loads the row by workID, and save writes workname back as the work text.
	 */
	public static String workname;
	public static int workID;
	int hour;
	int minute;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.workintroductionsx);
		lessonname=(EditText)findViewById(R.id.lessonwork);
		workdescription=(EditText)findViewById(R.id.descriptionwork);
		_context=this;
		time=(TextView)findViewById(R.id.timework);
	datepicker=(IdeDatePicker)findViewById(R.id.dateworkpicker);
	Calendar mcurrentTime = Calendar.getInstance();
    hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
    minute = mcurrentTime.get(Calendar.MINUTE);
	// Until a row is loaded, the label shows the current time as hour-minute without zero padding;
	// for example, 9:05 shows as "9-5".
	time.setText(String.valueOf(hour)+"-"+String.valueOf(minute));

	time.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// stored date is "year-month-day-hour-minute"
			if(arrays!=null){
				// Only a five-part stored date seeds the dialog; otherwise it opens at the time
				// read in onCreate. The picked time updates only the label, not the hour and
				// minute fields.
				if(arrays.length==5){
			hour=Integer.parseInt(arrays[3]);
			minute=Integer.parseInt(arrays[4]);
		}}
		    TimePickerDialog mTimePicker;
		        mTimePicker = new TimePickerDialog(workintroductions.this, new TimePickerDialog.OnTimeSetListener() {
		            @Override
		            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
		            	time.setText(String.valueOf(selectedHour)+"-"+String.valueOf(selectedMinute));
		            }
		        }, hour, minute, true);
		        mTimePicker.setTitle("Select Time");
		        mTimePicker.show();
	}
	});
	db=new DBWork(this);
	
	
	
	
	 try {
		WorkDO pr=db.getwork(workID);
		// The worktype column is shown in the lessonname field, and save writes it back from that
		// field.
		lessonname.setText(pr.getWorktype());
		workdescription.setText(pr.getDescription());
		if(pr.getDate()!=null){
			 // For example, "y-m-d-9-5" splits into five parts, which gives the picker "y-m-d" and
			 // the label "9-5"; any other part count leaves both as they were.
			 arrays=pr.getDate().split("-");
			 if(arrays!=null){
			if(arrays.length==5){
				datepicker.setText(arrays[0]+"-"+arrays[1]+"-"+arrays[2]);
				time.setText(arrays[3]+"-"+arrays[4]);
			}}
		}
	} catch (NumberFormatException e) {
		e.printStackTrace();
	} catch (ParseException e) {
		e.printStackTrace();
	}
	
	searcher=this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);			
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if(id==R.id.action_settings){
			Intent gosetting=new Intent(this, setting.class);
			startActivity(gosetting);
		}
		if(id==R.id.help){
			Intent gohelp=new Intent(this,workintroductionshelp.class);
			startActivity(gohelp);
		}
		if (id == R.id.save) {
				// The date is the picker text, then "-", then the label text, which rebuilds the
				// five-part form that onCreate splits.
				WorkDO w=new WorkDO(workID,
						setwork.tableID,
						workname,
						lessonname.getText().toString(),
						String.valueOf(datepicker.getText())+"-"+time.getText().toString(),
						workdescription.getText().toString());
				db.updateworks(w);
					Intent back=new Intent(this,setwork.class);
					startActivity(back);
					// Closes this activity once setwork has been started.
					finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
}

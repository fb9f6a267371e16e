/*
 * Shows a bordered, clickable TextView holding a date as "year - month - day", starting from
 * today's date as converted by SolarCalendar. A click opens an AlertDialog wrapping an IdeDateTime
 * seeded with the held year, month and day. OK copies that widget's values back into the three
 * fields and rewrites the text, while Cancel leaves them as they were. The getters return the held
 * values, and init overwrites them without touching the displayed text.
 */
package com.example.helli_rooz;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

@SuppressLint("ResourceAsColor") 
public class IdeDatePicker extends TextView{

	/**
	 * All three constructors end in initialize, so a view built from code or inflated from XML
	 * gets the same listener, border and default date.
	 */
	public IdeDatePicker(Context context) {
		super(context);
		
		initialize(context);
	}

	public IdeDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initialize(context);
	}
	public IdeDatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initialize(context);
	}
	
	private Context _context;
	/**
	 * The three date fields use SolarCalendar's numbering and are set in initialize, on OK in the
	 * dialog, or by init.
	 */
	private int chosenYear=0;
	private int chosenMonth=0;
	private int chosenDay=0;
	/**
	 * timetext mirrors the fields with no zero padding: year 12, month 3, day 4 gives "12 - 3 -
	 * 4".
	 */
	String timetext="";


	/**
	 * Initializes the TextView upon creation
	 * @param context
	 *  		A reference to the Parent Activity 
	 */
	public void initialize(Context context){
		_context = context;

		// Initialize click Listener
		setClickable(true);
		setBackgroundColor(android.R.color.transparent);
		setPadding(0, 10, 0, 10);
		// With focus in touch mode off, a tap goes straight to the click listener instead of first
		// taking focus.
		setFocusableInTouchMode(false);
		// Add a border
		setBackgroundResource(android.R.drawable.editbox_background_normal);
	        // Setup current time as the default values
		Date now = new Date();
		// SolarCalendar converts the current Date, and its day, month and year become the value
		// shown before any choice.
		SolarCalendar cal =new SolarCalendar(now);
	        chosenDay = cal.getDay();
	        chosenMonth = cal.getMonth();
	        chosenYear = cal.getYear();
	        timetext = String.valueOf(chosenYear)+" - "+String.valueOf(chosenMonth)+" - "+String.valueOf(chosenDay);
			setText(timetext);		
			setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v) {
					buildAlertDialog();
				}
			});
		}

	
	
		/**
		 * A new dialog is built on every click, and its IdeDateTime is seeded from the current
		 * fields, so reopening shows the last accepted date.
		 */
		public void buildAlertDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(_context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		
		RelativeLayout.LayoutParams datetime = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		// Centering keeps the wrap-content date widget in the middle of the dialog's layout.
		datetime.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		// Create the datePicker layout
		RelativeLayout dtlayout = new RelativeLayout(_context);
		final IdeDateTime alertDate = new IdeDateTime(_context);
		alertDate.init(chosenYear, chosenMonth, chosenDay);
		dtlayout.addView(alertDate, datetime);
		
		
		// Set a custom title bar
		TextView titlebar = new TextView(_context);
		titlebar.setText(getResources().getString(R.string.datepickertitle));
		titlebar.setPadding(10, 10, 10, 10);
		// With setCancelable(false), back or an outside tap does not close the dialog; only its
		// two buttons do.
		builder.setCustomTitle(titlebar)
		// Set the Ok button
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.posetive),
				new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// what to do when OK is clicked
                                chosenDay = alertDate.getDay();
                                // The widget's values are read only when OK is pressed, so
                                // whatever was changed in it is dropped on Cancel.
                                chosenMonth = alertDate.getMonth();
                                chosenYear = alertDate.getYear();
                                timetext = String.valueOf(chosenYear)+" - "+String.valueOf(chosenMonth)+" - "+String.valueOf(chosenDay);
				setText(timetext);
			}
		})
 
		// Set the cancel button
		.setNegativeButton(getResources().getString(R.string.negetive), 
				new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// what to do when Cancel is clicked
				dialog.dismiss();
			}
		});
	
		// Attach the datePicker layout
		builder.setView(dtlayout);
		final AlertDialog alert=builder.create();
		alert.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				alert.getButton(DialogInterface.BUTTON_POSITIVE);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE);
				
			}
		});
		alert.show();
	
		}

                
public int getYear(){
    return chosenYear;
}
public int getMonth(){
    return chosenMonth;
}
public int getDay(){
    return chosenDay;
}
public String getTimetext(){
    return timetext;
}

/**
 * init sets only the three fields; timetext and the label keep the old date until OK in the dialog
 * rewrites them.
 */
public void init(int year,int month,int day){
    this.chosenYear=year;
    this.chosenMonth=month;
    this.chosenDay=day;
}
}

package com.example.helli_rooz;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * The view inside IdeDatePicker's dialog: year, month and day pickers of the Iranian solar
 * calendar. The day's range follows the month and, in month 12, the leap year.
 */
public class IdeDateTime extends LinearLayout {
	/**
	 * Only the year and month pickers get a listener, since only they change how many days the
	 * month has.
	 */
	private NumberPicker yearpicker;
	private NumberPicker monthpicker;
	private NumberPicker daypicker;

	public IdeDateTime(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		yearpicker = addPicker(context, 1300, 1500);
		monthpicker = addPicker(context, 1, 12);
		daypicker = addPicker(context, 1, 31);
		NumberPicker.OnValueChangeListener follow = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				setDayRange();
			}
		};
		yearpicker.setOnValueChangedListener(follow);
		monthpicker.setOnValueChangedListener(follow);
	}

	private NumberPicker addPicker(Context context, int min, int max) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		addView(picker);
		return picker;
	}

	private void setDayRange() {
		int month = monthpicker.getValue();
		int year = yearpicker.getValue();
		// Years of the 33-year cycle whose (25 * year + 11) % 33 is below 8 are leap years.
		int last = month <= 6 ? 31 : month <= 11 ? 30 : (25 * year + 11) % 33 < 8 ? 30 : 29;
		// NumberPicker clamps its current value when the max drops, so a chosen 31 becomes 30 or
		// 29. Example: 1403 gives (35075 + 11) % 33 = 7, so 30 days; 1404 gives 32, so 29.
		daypicker.setMaxValue(last);
	}

	public void init(int year, int month, int day) {
		yearpicker.setValue(year);
		monthpicker.setValue(month);
		// setValue fires no change listener, so the range is set by hand, and before the day so a
		// day 30 or 31 isn't clamped by the last month's range.
		setDayRange();
		daypicker.setValue(day);
	}

	public int getYear() {
		return yearpicker.getValue();
	}

	public int getMonth() {
		return monthpicker.getValue();
	}

	public int getDay() {
		return daypicker.getValue();
	}
}

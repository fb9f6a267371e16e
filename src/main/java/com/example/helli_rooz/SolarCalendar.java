package com.example.helli_rooz;

import java.util.Calendar;
import java.util.Date;

/**
 * Converts a date to the Iranian solar calendar, with the arithmetic 33-year leap cycle.
 * Months run from 1 to 12.
 */
public class SolarCalendar {
	private static final int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
	private int year;
	private int month;
	private int day;

	public SolarCalendar(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int gy = c.get(Calendar.YEAR);
		int gm = c.get(Calendar.MONTH) + 1;
		// Past February the leap-year count runs through gy + 1, so this year's February 29 is
		// counted only once it has gone by.
		int gy2 = gm > 2 ? gy + 1 : gy;
		// Days counted from a start that falls on the first day of a 33-year cycle.
		int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
				+ c.get(Calendar.DAY_OF_MONTH) + daysBeforeMonth[gm - 1];
		// 12053 days make 33 years (33 * 365 + 8); 1461 make four years (4 * 365 + 1).
		year = -1595 + 33 * (days / 12053);
		days %= 12053;
		year += 4 * (days / 1461);
		days %= 1461;
		// The first year of each four-year run is the leap year of 366 days.
		if (days > 365) {
			year += (days - 1) / 365;
			days = (days - 1) % 365;
		}
		// The first six months have 31 days each, 6 * 31 = 186; the rest have 30.
		if (days < 186) {
			month = 1 + days / 31;
			day = 1 + days % 31;
		} else {
			month = 7 + (days - 186) / 30;
			day = 1 + (days - 186) % 30;
		}
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}
}

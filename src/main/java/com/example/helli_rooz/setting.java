/*
 * Shows a list of option names from the iteamoption array; tapping an entry opens a dialog listing
 * the choices for that option. Position 0 shows the tarh array under the design title, 1 the
 * tartib array under the sort title, and 2 the zban array under the language title; any other
 * position does nothing. Each time a dialog opens, a fresh ListView and ArrayAdapter are built
 * over its string array.
 */
package com.example.helli_rooz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class setting extends Activity {
	ListView option;
	ArrayList<String>options;
	String[] item;
	ArrayAdapter<String> optionitem;
	
	ListView designs;
	String[] design;
	ArrayList<String>tarhha;
	ArrayAdapter<String> tarhs;
	ListView sorts;
	String[] sort;
	ArrayList<String>tartibha;
	ArrayAdapter<String> tartibs;
	ListView languages;
	String[] language;
	ArrayList<String>zabanha;
	ArrayAdapter<String> zabans;
	/**
	 * All three contexts hold this activity, set in onCreate, so the anonymous click listener can
	 * build dialogs with it.
	 */
	Context selectzaban ,selectdesign,selectsort;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingx);
		option=(ListView)findViewById(R.id.options);
		options=new ArrayList<String>();
		item=getResources().getStringArray(R.array.iteamoption);
		optionitem=new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, item);
		option.setAdapter(optionitem);
		selectzaban=this;
		selectsort=this;
		selectdesign=this;
		option.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Positions follow the order of entries in iteamoption, so reordering that array
			// changes which dialog each row opens.
			switch (position) {

			case 0:
				AlertDialog.Builder designselect=new AlertDialog.Builder(selectdesign);					
			// A new ListView is needed on each tap because a View can have only one parent;
			// reusing one still held by an earlier dialog would throw when shown.
			designs=new ListView(selectdesign);
			tarhha=new ArrayList<String>();
			design=getResources().getStringArray(R.array.tarh);
			tarhs=new ArrayAdapter<String>(selectdesign,
                    android.R.layout.simple_list_item_1, design);
			designs.setAdapter(tarhs);
				designselect.setTitle(getResources().getString(R.string.designtitle));
				designselect.setView(designs);
				designselect.setPositiveButton(getResources().getString(R.string.posetive), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				AlertDialog designpage=designselect.create();
				designpage.show();
				break;
			case 1:
				AlertDialog.Builder sortselect=new AlertDialog.Builder(selectsort);					
				// The sort choices get their own ListView and adapter over tartib, built the same
				// way as the design dialog.
				sorts=new ListView(selectsort);
				tartibha=new ArrayList<String>();
				sort=getResources().getStringArray(R.array.tartib);
				tartibs=new ArrayAdapter<String>(selectsort,
	                    android.R.layout.simple_list_item_1, sort);
				sorts.setAdapter(tartibs);
					sortselect.setTitle(getResources().getString(R.string.sorttitle));
					sortselect.setView(sorts);
					sortselect.setPositiveButton(getResources().getString(R.string.posetive), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					AlertDialog sortpage=sortselect.create();
					sortpage.show();
					break;
			case 2:
				AlertDialog.Builder languageselect=new AlertDialog.Builder(selectzaban);					
			// The language choices come from the zban array, with a fresh ListView on every tap.
			languages=new ListView(selectzaban);
			zabanha=new ArrayList<String>();
			language=getResources().getStringArray(R.array.zban);
			zabans=new ArrayAdapter<String>(selectzaban,
                    android.R.layout.simple_list_item_1, language);
			languages.setAdapter(zabans);
				languageselect.setTitle(getResources().getString(R.string.languagetitle));
				languageselect.setView(languages);
				languageselect.setPositiveButton(getResources().getString(R.string.posetive), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				AlertDialog languagepage=languageselect.create();
				languagepage.show();
				break;
			
			}
			}
		});
		
	}
}

/*
 * Shows the works of one table, chosen by the static tableID that firstlist sets before starting
 * it, and lets the user add, open, rename, delete and search them. onCreate loads every work from
 * DBWork and keeps those whose table id matches in works, the list backing adapter enter. Adding
 * and renaming change works and the database together, while deleting removes the row and restarts
 * this activity to reload. Opening a work passes its id and name through static fields of
 * workintroductions and finishes this screen.
 */
package com.example.helli_rooz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.example.helli_rooz.DataBase.DBWork;
import com.example.helli_rooz.DataBase.WorkDO;
import com.example.helli_rooz.Helps.setworkhelp;

import java.text.ParseException;
import java.util.ArrayList;

public class setwork extends Activity {
ArrayList<WorkDO> works;
ArrayAdapter<WorkDO> enter;
/**
 * Because tableID is static it outlives this instance, and the restart after a delete reuses it to
 * reload the same table.
 */
public static int tableID;
ListView todo;
Button make;
EditText name;
Context writename;
Context options;
DBWork db;
Context renamename1;
EditText editname1;
Context searcher;
EditText searchtext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setworkx);
		
		db =new DBWork(this);
		writename=this;
		todo=(ListView)findViewById(R.id.works);
		works=new ArrayList<WorkDO>();
		try {
			// All works are read and then filtered here by table id; a ParseException leaves works
			// empty.
			ArrayList<WorkDO> p = db.getAllworks();
			for (WorkDO t : p)
			{
				if (t.getTableid()==tableID)
				{
					Log.d("Work Do : " , String.valueOf(t.getTableid()));
				Log.d("Work Ddsfdsfdo : " , String.valueOf(tableID));
				works.add(t);
				}
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		
		options=this;
		make=(Button)findViewById(R.id.makeanewwork);
		make.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder nameselect =new AlertDialog.Builder(writename);
				nameselect.setTitle(getResources().getString(R.string.subjecttitle));
				name =new EditText(writename);
				name.setHint(getResources().getString(R.string.subjecthint));
				nameselect.setView(name);
				nameselect.setPositiveButton(getResources().getString(R.string.posetive), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The new work is tagged with the current tableID so it appears in this
						// table's list. The id returned by addwork is stored for later open,
						// rename and delete.
						WorkDO p =new WorkDO();
						p.setTableid(tableID);
						 p.setWork(name.getText().toString());
						 Log.d("sdfsd", String.valueOf(tableID));
						 int itsid=db.addwork(p);
						 Log.d("itisid", String.valueOf(itsid));
						 p.setId(itsid);
						 works.add(p);
						 enter.notifyDataSetChanged();
					}
				});
				nameselect.create();
				nameselect.show();
				
			}
		});
		// The adapter is set before any click can run, so enter is non-null when the add handler
		// calls it. Rows show WorkDO.toString().
		enter=new ArrayAdapter<WorkDO>(this,
                android.R.layout.simple_list_item_1,works);
		todo.setAdapter(enter);
		enter.notifyDataSetChanged();
		todo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
				Intent edit=new Intent(setwork.this, workintroductions.class);
				// The static fields must be set before startActivity. finish drops this screen
				// from the back stack.
				workintroductions.workID=works.get(position).getId();
				workintroductions.workname=works.get(position).getWork();
				startActivity(edit);
				finish();
			}
		});
		
		renamename1=this;
		
		todo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
				AlertDialog.Builder option=new AlertDialog.Builder(options);
				option.setTitle(getResources().getString(R.string.optiontitle));
				option.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the work row is deleted, and the restarted activity reloads the
						// works for the same tableID.
						db.deletework(works.get(position).getId());
						
						Intent delete=new Intent(setwork.this,setwork.class);
						startActivity(delete);
						finish();
					}
				});
				option.setNegativeButton(getResources().getString(R.string.rename), new DialogInterface.OnClickListener() {			
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AlertDialog.Builder rename1=new AlertDialog.Builder(renamename1);
						editname1=new EditText(renamename1);
						rename1.setTitle(getResources().getString(R.string.rename));
						editname1.setHint(getResources().getString(R.string.renamehint));
						rename1.setView(editname1);
						rename1.setPositiveButton(getResources().getString(R.string.posetive), new DialogInterface.OnClickListener() {
				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The WorkDO is edited in place and then written with updateworks,
								// so the list and the database show the same name.
								works.get(position).setWork(editname1.getText().toString());
								db.updateworks(works.get(position));
								enter.notifyDataSetChanged();
							}
						});
						rename1.create();
						rename1.show();
								
					}
				});
				option.create();
				option.show();
			
				// Returning true consumes the long press, so the work is not also opened.
				return true;
			}
		});
		
		searcher=this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			
			Intent gosetting=new Intent(this,setting.class);
			startActivity(gosetting);
		}
		if (id == R.id.help) {
			
			// Help here opens setworkhelp, while settings opens the same setting screen as
			// firstlist.
			Intent gosetworkhelp=new Intent(this,setworkhelp.class);
			startActivity(gosetworkhelp);
			
		}
		if (id == R.id.search) {
			
			AlertDialog.Builder searchpage=new AlertDialog.Builder(searcher);
			searchtext=new EditText(searcher);
			searchpage.setTitle(getResources().getString(R.string.searchtitle));
			searchtext.setHint(getResources().getString(R.string.searchhint));
			searchpage.setView(searchtext);
			// OK reloads works, the adapter's own list, with this table's works whose name holds the
			// text, so positions keep pointing at the entries shown.
			searchpage.setPositiveButton(getResources().getString(R.string.posetive), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					works.clear();
					try {
						for (WorkDO t : db.getAllworks())
						{
							// A work must match both the table id and the text. contains is
							// case-sensitive, and empty text brings back all works of the table.
							if (t.getTableid()==tableID && t.getWork().contains(searchtext.getText().toString()))
							{
								works.add(t);
							}
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					enter.notifyDataSetChanged();
				}
			});
			AlertDialog pagesearch=searchpage.create();
			pagesearch.show();
		}
	
		return super.onOptionsItemSelected(item);
	}	
	
}

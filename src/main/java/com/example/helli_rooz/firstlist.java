/*
 * Lists the user's tables from DBWork in a ListView and lets the user add, open, rename, delete
 * and search them. The tables ArrayList backs the adapter, so each edit changes it and then calls
 * notifyDataSetChanged. Adding and renaming update the list in place, while deleting removes the
 * table and its works from the database and restarts this activity to reload. Opening a table
 * stores its id in the static setwork.tableID before starting setwork. The options menu opens
 * setting or aboutus, or shows a search dialog that refills the list.
 */
package com.example.helli_rooz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.example.helli_rooz.DataBase.DBWork;
import com.example.helli_rooz.DataBase.TableDO;
import com.example.helli_rooz.DataBase.WorkDO;
import com.example.helli_rooz.Helps.aboutus;

import java.text.ParseException;
import java.util.ArrayList;

public class firstlist extends ActionBarActivity {
/**
 * ListView positions index straight into this list, which the adapter and every listener share.
 */
ArrayList<TableDO> tables;
ListView tablename;
EditText workname;
Button make;
/**
 * The Context fields all hold this activity, set in onCreate, so the anonymous listeners can build
 * dialogs with it.
 */
Context selectworkname;
Context options;
Context renamename;
EditText editname;
ArrayAdapter<TableDO> name;
DBWork db;
Context searcher;EditText searchtext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firstlistx);
		db=new DBWork(this);
		tablename=(ListView)findViewById(R.id.table);
		tablename.setTextFilterEnabled(true);
		tables=new ArrayList<TableDO>();
		// If getAlltables throws, tables stays the empty list made above and the screen opens with
		// no entries.
		try {
			tables=db.getAlltables();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		make=(Button)findViewById(R.id.makeanew);
		selectworkname=this ;
		make.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder nameselect=new AlertDialog.Builder(selectworkname);
				nameselect.setTitle(getResources().getString(R.string.worknametitle));
				workname=new EditText(selectworkname);
				workname.setHint(getResources().getString(R.string.worknamehint));
				nameselect.setView(workname);
				nameselect.setPositiveButton(getResources().getString(R.string.posetive),new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The typed text becomes the table name, even when empty. addtable returns
						// the new row id, which is stored on the object so later open, rename and
						// delete use it.
						TableDO p=new TableDO(workname.getText().toString());
						int itsID=db.addtable(p);
						p.setTablesid(itsID);
						tables.add(p);
						name.notifyDataSetChanged();
						
					}
				});
				AlertDialog namepage=nameselect.create();
				namepage.show();
				
			}
		});
		// The adapter is set before any click can run, so name is non-null when the OK handler
		// calls it. Each row shows TableDO.toString().
		name=new ArrayAdapter<TableDO>(this,
                android.R.layout.simple_list_item_1,tables);
		tablename.setAdapter(name);
		tablename.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
				Intent edit=new Intent(firstlist.this, setwork.class);
				// The id goes through a static field, not an Intent extra, so it must be set
				// before startActivity because setwork reads it in onCreate.
				setwork.tableID=tables.get(position).getTablesid();
				startActivity(edit);
				
			}
		});
		options=this;			
		renamename=this;		
		tablename.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, final int position,long id) {
				AlertDialog.Builder option=new AlertDialog.Builder(options);
				option.setTitle(getResources().getString(R.string.optiontitle));
				option.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The table row is deleted first, then every work whose getTableid
						// equals this table's id; tables is not changed, so position still points at
						// the same table inside the loop.
						db.deletetable(tables.get(position).getTablesid());
						try {
							for (WorkDO t : db.getAllworks())
							{
								if (t.getTableid()==(tables.get(position).getTablesid()))
								{
									db.deletework(t.getId());
								}
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// Restarting rebuilds tables from the database, since the deleted entry is
						// never taken out of the in-memory list.
						Intent delete=new Intent(firstlist.this,firstlist.class);
						startActivity(delete);
						finish();
						
					}
				});
				option.setNegativeButton(getResources().getString(R.string.rename), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The rename swaps in a new TableDO with the same id at the same position,
						// so the row keeps pointing at the same database table.
						int itsid=tables.get(position).getTablesid();
						AlertDialog.Builder rename=new AlertDialog.Builder(renamename);	
						rename.setTitle(getResources().getString(R.string.rename));
						editname=new EditText(renamename);
						editname.setHint(getResources().getString(R.string.renamehint));
						rename.setView(editname);
						rename.setPositiveButton(getResources().getString(R.string.posetive), new DialogInterface.OnClickListener() {
				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								TableDO renamed=new TableDO(itsid,editname.getText().toString());
								db.updatetables(renamed);
								tables.set(position,renamed);
								name.notifyDataSetChanged();
							}
						});
						rename.create();
						rename.show();
								
					}
				});
				option.create();
				option.show();
				// Returning true consumes the long press, so the normal click handler does not
				// also open the table.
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

		// The three checks are independent, and every path falls through to the superclass call at
		// the end.
		if (id == R.id.action_settings) {
			
			Intent gosetting=new Intent(this,setting.class);
			startActivity(gosetting);
		}
		if (id == R.id.help) {
			
			Intent gohelp=new Intent(this,aboutus.class);
			startActivity(gohelp);
			
		}
		if (id == R.id.search) {
			
			AlertDialog.Builder searchpage=new AlertDialog.Builder(searcher);
			searchtext=new EditText(searcher);
			searchpage.setTitle(getResources().getString(R.string.searchtitle));
			searchtext.setHint(getResources().getString(R.string.searchhint));
			searchpage.setView(searchtext);
			// OK reloads tables, the adapter's own list, with the lists whose name holds the text, so
			// positions keep pointing at the entries shown.
			searchpage.setPositiveButton(getResources().getString(R.string.posetive), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					tables.clear();
					try {
						for (TableDO t : db.getAlltables())
						{
							// contains is case-sensitive, and empty search text matches every
							// table, which restores the full list.
							if (t.getTabletype().contains(searchtext.getText().toString()))
							{
								tables.add(t);
							}
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					name.notifyDataSetChanged();
				}
			});
			AlertDialog pagesearch=searchpage.create();
			pagesearch.show();
		}
	
		return super.onOptionsItemSelected(item);
	}
}

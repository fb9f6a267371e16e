/*
 * Stores works and tables in one SQLite file through Android's SQLiteOpenHelper, which runs
 * onCreate the first time the file is opened and onUpgrade when DATABASE_VERSION rises. Each table
 * has methods to insert, fetch by ID, fetch all, update, delete and count. These methods map rows
 * to and from WorkDO and TableDO by column position, so the column order in onCreate and in each
 * query must stay as written. A work points at a table only through the integer in its Tabletype
 * column, and no code here checks that the ID exists.
 */
package com.example.helli_rooz.DataBase;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.ParseException;
import java.util.ArrayList;

@SuppressLint("SimpleDateFormat") 
public class DBWork extends SQLiteOpenHelper{
    /**
     * Raising this value makes the helper run onUpgrade, which drops every stored row.
     */
    private static final int DATABASE_VERSION = 1;
    
 
    private static final String DATABASE_NAME = "WorksDB";
    
    /**
     * Column names for the Works table: the work text goes in the column named Tablename, and the
     * table ID goes in the integer column named Tabletype.
     */
    private static final String works = "Works";
    private static final String worktable_id = "ID";
    private static final String worktable_tableid = "Tabletype";
    private static final String worktable_work = "Tablename";
    private static final String worktable_worktype = "Worktype";
    private static final String worktable_date = "Date";
    private static final String worktable_description = "Description";
    
    /**
     * Tables reuses the name Tabletype, but here it is a TEXT column that holds the type text.
     */
    private static final String tables = "Tables";
    private static final String table_tableid = "TableID";
	private static final String table_tabletype = "Tabletype";
	

	
	
	public DBWork(Context context) {
		             super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// ID is INTEGER PRIMARY KEY, so SQLite makes it the row ID and assigns one when an insert
		// leaves it out; the readers below fetch columns by index 0 to 5 in exactly this order.
		String CREATE_works = "CREATE TABLE " + works + "("
				+ worktable_id + " INTEGER PRIMARY KEY,"
				+ worktable_tableid + " INTEGER,"
				+ worktable_work + " TEXT,"
				+ worktable_worktype + " TEXT, "
				+ worktable_date + " TEXT,"
				+ worktable_description + " TEXT );";
		db.execSQL(CREATE_works);
		 //tables
		String CREATE_tables = "CREATE TABLE " + tables + "("
				+ table_tableid + " INTEGER PRIMARY KEY,"
				+ table_tabletype + " TEXT );";

		 db.execSQL(CREATE_tables );
		 
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Both tables are dropped before they are recreated, so an upgrade discards every work and
		// every table.
		db.execSQL("DROP TABLE IF EXISTS " + works);
		 db.execSQL("DROP TABLE IF EXISTS " + tables);
		 // Create tables again
		 onCreate(db);
	}

	
	
	
	
	//operations on works database...............................................
	
	public int addwork(WorkDO base) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	
	          // ID is not put, so SQLite picks the next row ID, and any id held in base is
	          // ignored.
	          ContentValues values = new ContentValues();
	          values.put(worktable_work,base.getWork());
	          values.put(worktable_tableid,base.getTableid());
	          values.put(worktable_worktype,base.getWorktype());
	          values.put(worktable_date,base.getDate());
	          values.put(worktable_description,base.getDescription());
	    		          
	          // insert returns the new row ID, or -1 if the insert failed; the long result is
	          // narrowed to int.
	          int p=(int) db.insert(works,null, values);
	          db.close(); // Closing database 
	          return p;
	      }
	
	public WorkDO getwork(int  id ) throws NumberFormatException, ParseException {
    	SQLiteDatabase db = this.getReadableDatabase();
    	 
    	  // This column list fixes the indexes read below, in the same order as the six-argument
    	  // WorkDO constructor.
    	  Cursor cursor = db.query(works, new String[] {worktable_id,worktable_tableid,worktable_work,worktable_worktype,worktable_date,worktable_description},worktable_id+"=?",
    	             new String[] { String.valueOf(id) }, null, null, null, null);
    	   
    	  try {
    	  if (cursor != null)
    	   
    	   cursor.moveToFirst();
    	  // With no matching ID, the cursor has no row and these reads throw; the cursor is still
    	  // closed.
    	  WorkDO  base = new WorkDO(Integer.parseInt(cursor.getString(0)),Integer.parseInt(cursor.getString(1)),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5));
    	    return base;
    	  } finally {
    	   cursor.close();
    	  }
    	  
    	}
	
	public ArrayList<WorkDO> getAllworks() throws ParseException {
		 ArrayList<WorkDO> workList = new ArrayList<WorkDO>();
		 // SELECT * returns the columns in table order, so indexes 0 to 5 line up the same way as
		 // in getwork.
		 String selectQuery = "SELECT  * FROM " + works+";";
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor = db.rawQuery(selectQuery, null);
		  
		try {
		// moveToFirst is false on an empty table, so an empty list is returned.
		if (cursor.moveToFirst()) {
		  do {
		   WorkDO work = new WorkDO();
		   
				// The integer columns are read as strings and parsed. If ID or Tabletype is NULL,
				// parseInt gets null and throws NumberFormatException; the finally block still
				// closes the cursor and the database.
				work.setId(Integer.parseInt(cursor.getString(0)));
		   work.setTableid(Integer.parseInt(cursor.getString(1)));
		   work.setWork(cursor.getString(2));
		   work.setWorktype(cursor.getString(3));
		   work.setDate(cursor.getString(4));
		   work.setDescription(cursor.getString(5));
		   workList.add(work);
		  } while (cursor.moveToNext());
				}
		} finally {
		 cursor.close();
		 db.close();
		}
		  
		 return workList;
		 }
	
	public int updateworks(WorkDO work) {

		 SQLiteDatabase db = this.getWritableDatabase();
		 
		 ContentValues values = new ContentValues();
		values.put(worktable_work,work.getWork());
		  values.put(worktable_tableid,work.getTableid());
		  values.put(worktable_worktype,work.getWorktype());
		  values.put(worktable_date,work.getDate());
		  values.put(worktable_description,work.getDescription());
		  
		 // The ID appears only in the where clause and is not written. Because ID is the primary
		 // key, the result is 1 when a work with that ID exists and 0 otherwise.
		 int row= db.update(works, values, worktable_id +" = ?",
		   new String[] { String.valueOf(work.getId()) });
		 return row;
		 }
	
	public void deletework(int id) {

		 SQLiteDatabase db = this.getWritableDatabase();
		 // Deleting an ID that does not exist changes nothing and raises no error.
		 db.delete(works, worktable_id+" = ?",
		   new String[] { String.valueOf(id) });
		 db.close();
		 }
	
	public int getworkCount() {
		 
		 // The count is found by loading every row into the cursor and taking its size, so it is 0
		 // for an empty table.
		 String countQuery = "SELECT  * FROM " + works;
		 SQLiteDatabase db = this.getReadableDatabase();
		 Cursor cursor = db.rawQuery(countQuery, null);
		 int count = cursor.getCount();
		 cursor.close();
		  
		 // return count
		 return count;
		 }
	
	//operations on tables database ................................................
	
	public int addtable(TableDO base1) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	
	          ContentValues values1 = new ContentValues();
	          
	          // Only the type is put, so SQLite chooses the ID, as in addwork.
	          values1.put(table_tabletype,base1.getTabletype());
	          int p=(int) db.insert(tables,null, values1);
	          db.close(); // Closing database 
	          return p;
	      }

	public TableDO gettable(int  id ) throws NumberFormatException, ParseException {
    	SQLiteDatabase db = this.getReadableDatabase();
    	 
    	  Cursor cursor1 = db.query(tables, new String[] {table_tableid,table_tabletype},table_tableid+"=?",
    	             new String[] { String.valueOf(id) }, null, null, null, null);
    	   
    	  try {
    	  if (cursor1 != null)
    	   
    	   cursor1.moveToFirst();
    	  // Index 0 is TableID and index 1 is Tabletype, matching the column list in the query.
    	  TableDO  base1 = new TableDO(Integer.parseInt(cursor1.getString(0)),cursor1.getString(1));
    	    return base1; 	
    	  } finally {
    	   cursor1.close();
    	  }
    	}
	
	public ArrayList<TableDO> getAlltables() throws ParseException {
		 ArrayList<TableDO> tableList = new ArrayList<TableDO>();
		 String selectQuery1 = "SELECT  * FROM " + tables+";";
		 SQLiteDatabase db = this.getWritableDatabase();
		 Cursor cursor1 = db.rawQuery(selectQuery1, null);
		  
		// An empty Tables table gives an empty list.
		if (cursor1.moveToFirst()) {
		  do {
		   TableDO table = new TableDO();
		   table.setTablesid(Integer.parseInt(cursor1.getString(0)));
		   table.setTabletype(cursor1.getString(1));
		   
		   tableList.add(table);
		  } while (cursor1.moveToNext());
				}
		 cursor1.close();
		 db.close();
		 return tableList;
		 }
	
	public int updatetables(TableDO table) {

		 SQLiteDatabase db = this.getWritableDatabase();
		 
		 ContentValues values1 = new ContentValues();
		// The ID is written back with its own value, the same value the where clause matches, so
		// in effect only Tabletype changes.
		values1.put(table_tableid,table.getTablesid());
		values1.put(table_tabletype,table.getTabletype());
		
		 int row= db.update(tables, values1, table_tableid +" = ?",
		   new String[] { String.valueOf(table.getTablesid()) });
		 return row;
		 }
	
	public void deletetable(int id) {

		 SQLiteDatabase db = this.getWritableDatabase();
		 db.delete(tables, table_tableid+" = ?",
		   new String[] { String.valueOf(id) });
		 db.close();
		 }
	
	public int gettableCount() {
		 
		 // Counted the same way as getworkCount: every row is loaded and the cursor size is taken.
		 String countQuery1 = "SELECT  * FROM " + tables;
		 SQLiteDatabase db = this.getReadableDatabase();
		 Cursor cursor1 = db.rawQuery(countQuery1, null);
		 int count = cursor1.getCount();
		 cursor1.close();
		  
		 // return count
		 return count;
		 }
}

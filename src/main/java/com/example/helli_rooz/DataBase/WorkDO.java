/*
 * Plain holder for the six Works columns, which DBWork fills from a cursor and reads back into
 * ContentValues. The fields have package access, so code in this package can read them without the
 * getters.
 */
package com.example.helli_rooz.DataBase;

/**
 * Holds one row of the Works table; tableid is the ID of the table that the work belongs to.
 */
public class WorkDO {
	int id,tableid;
	String work,worktype,date,description;
	public WorkDO() {
		super();
	}
	public WorkDO(int id,int tableid, String work, String worktype, String date,
			String description) {
		super();
		this.id= id;
		this.tableid = tableid;
		this.work = work;
		this.worktype = worktype;
		this.date = date;
		this.description = description;
	}
	/**
	 * Leaves id at 0, which suits addwork because it never writes the ID and SQLite assigns it.
	 */
	public WorkDO(int tableid, String work, String worktype, String date,
			String description) {
		super();
		
		this.tableid = tableid;
		this.work = work;
		this.worktype = worktype;
		this.date = date;
		this.description = description;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
		
	}
	 /**
	  * Returns only the work text, so a printed WorkDO shows that text and nothing else.
	  */
	 public String toString()
	    {
	        return work;
	    }
	public void setTableid(int tableid) {
		this.tableid = tableid;
	}
	public int getTableid() {
		return tableid;
	}
	public void setWork(String work) {
		this.work = work;
	}
	public String getWork() {
		return work;
	}
	public void setWorktype(String worktype) {
		this.worktype = worktype;
	}
	public String getWorktype() {
		return worktype;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getDate() {
		return date;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
	
}

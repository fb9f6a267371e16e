/*
 * Holds one row of the Tables table; toString returns only the type text, so anything that prints
 * the object shows that text.
 */
package com.example.helli_rooz.DataBase;

public class TableDO {
	int tablesid;
	String tabletype;
	 public String toString()
	    {
	        return tabletype;
	    }
	public TableDO() {
		super();
	}
	
	public TableDO(int tablesid, String tabletype) {
		super();
		this.tablesid = tablesid;
		this.tabletype = tabletype;
	}
	
	/**
	 * The ID is left at 0, which suits addtable because it ignores the ID.
	 */
	public TableDO( String tabletype) {
		super();
		
		this.tabletype = tabletype;
	}
	public void setTablesid(int tablesid) {
		this.tablesid = tablesid;
	}
	public int getTablesid() {
		return tablesid;
		
	}
	public void setTabletype(String tabletype) {
		this.tabletype = tabletype;
	}
	public String getTabletype() {
		return tabletype;
	}
	
	
	

}

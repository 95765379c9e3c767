/*
 * Holds one category_prog row: DatabaseHelper.getCategory copies columns 0 to 3 into the id, name,
 * parent id and info, and callers read them back through the matching getters.
 */
package com.solmenix;

public class Category_prog {
	private int id_cat ;
	private String name_cat ;
	private int id_parent ;
	private String info ;

	public int getId_parent() {
		return id_parent;
	}
	public void setId_parent(int id_parent) {
		this.id_parent = id_parent;
	}




	public int getId() {
		return id_cat;
	}
	public void setId(int id) {
		this.id_cat = id;
	}
	public String getName() {
		return name_cat;
	}
	public void setName(String name) {
		this.name_cat = name;
	}

	public void setInfo(String info) {
		this.info = info;
	}


    public String getInfo() {
        return info;
    }
}

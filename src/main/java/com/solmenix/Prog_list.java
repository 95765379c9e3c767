/*
 * Holds one row from either prog_list or info_generale. getProg and getProg2 fill id_prog through
 * name_prog_en from program rows, while getProg2 fills only id_info, id_parent and info_html from
 * info rows. Fields a query does not set keep Java defaults: 0 for ints and null for strings.
 */
package com.solmenix;

public class Prog_list {
	private int id_prog ;
	private int id_cat ;
	private String name_prog_ar ;
	/**
	 * Filled through String.valueOf, so a missing description arrives as the text null rather than
	 * as null.
	 */
	private String descript_prog_ar ;
	private String os_prog ;
	private String license_prog ;
	private String website_prog ;
    private String image_prog ;
    private String name_prog_en ;
    /**
     * Set only for info_generale rows; a program row leaves it 0, and the same holds for
     * id_parent.
     */
    private int id_info;
    private int id_parent ;
    /**
     * Carries the info_html column of an info_generale row. It is never set for program rows.
     */
    private String info_html ;

	public int getId_info() {
		return id_info;
	}

	public void setId_info(int id_info) {
		this.id_info = id_info;
	}

	public int getId_parent() {
		return id_parent;
	}

	public void setId_parent(int id_parent) {
		this.id_parent = id_parent;
	}

	public String getInfo_html() {
		return info_html;
	}

	public void setInfo_html(String info_html) {
		this.info_html = info_html;
	}

	public String getName_prog_en() {
		return name_prog_en;
	}

	public void setName_prog_en(String name_prog_en) {
		this.name_prog_en = name_prog_en;
	}

	public int getId_cat() {
		return id_cat;
	}
	public void setId_cat(int id_cat) {
		this.id_cat = id_cat;
	}

	public String getImage_prog() {
		return image_prog;
	}

	public void setImage_prog(String image_prog) {
		this.image_prog = image_prog;
	}

	public int getId_prog() {
		return id_prog;
	}
	public void setId_prog(int id_prog) {
		this.id_prog = id_prog;
	}
	public String getName_prog_ar() {
		return name_prog_ar;
	}
	public void setName_prog_ar(String name_prog_ar) {
		this.name_prog_ar = name_prog_ar;
	}
	public String getDescript_prog_ar() {
		return descript_prog_ar;
	}
	public void setDescript_prog_ar(String descript_prog_ar) {
		this.descript_prog_ar = descript_prog_ar;
	}
	public String getOs_prog() {
		return os_prog;
	}
	public void setOs_prog(String os_prog) {
		this.os_prog = os_prog;
	}
	public String getLicense_prog() {
		return license_prog;
	}
	public void setLicense_prog(String license_prog) {
		this.license_prog = license_prog;
	}
	public String getWebsite_prog() {
		return website_prog;
	}
	public void setWebsite_prog(String website_prog) {
		this.website_prog = website_prog;
	}

    

}

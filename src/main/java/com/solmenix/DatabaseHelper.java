/*
 * Copies a bundled SQLite file from the assets folder sqlite/sof.db3 into a directory the caller
 * chooses, then runs read and write queries against that copy. prepareDatabase must run first. It
 * copies the asset when no file is at the path, or replaces the file when DATABASE_VERSION is
 * above the version stored in its dbversion table. Each query method then opens the file by path
 * with SQLiteDatabase.openDatabase, builds its SQL, maps cursor columns by position into
 * Category_prog, Prog_list, info_generale or Fav_list objects, and closes the cursor and the
 * database before returning. The only state the methods share is the file path and the Context
 * used to reach the assets.
 */
package com.solmenix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import dz.sebrou.soft_guide.app.info_generale;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends SQLiteOpenHelper{

	private static final String TAG = "DatabaseHelper";

    /**
     * Used both as the asset name under sqlite/ and as the name of the copy in the target
     * directory.
     */
    private static final String DATABASE_NAME = "sof.db3" ;
    /**
     * prepareDatabase compares this with the dbversion table of the copied file. Raising it above
     * the stored value makes the next prepareDatabase replace the file with the asset.
     */
    private static final int DATABASE_VERSION = 1;
    private final Context myContext;
    /**
     * Full path of the working copy, fixed in the constructor. Every method tests or opens this
     * file, not the helper's default database location.
     */
    private String pathToSaveDBFile;

    public DatabaseHelper(Context context, String pathToSaveDBFile)  {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // Joins the directory and the file name with a slash, so a directory d gives d/sof.db3.
        // The directory must already exist, because copyDataBase opens a FileOutputStream on this
        // path.
        this.pathToSaveDBFile = new StringBuffer(pathToSaveDBFile).append( "/" + DATABASE_NAME ).toString();
    }

    /**
     * A file that is kept is left untouched, so changes made by insertFav or delFav survive
     * restarts until DATABASE_VERSION is raised.
     */
    public void prepareDatabase() throws IOException {
    	if(checkDataBase()){
    	    Log.d(TAG, "Database exists.");
    		// Example: a stored version of 0 against DATABASE_VERSION 1 replaces the file, while a
    		// stored 1 keeps it.
    		if(DATABASE_VERSION > getVersionId()){
    		    Log.d(TAG, "Database version is higher than old.");
    			// The old file is removed before copying, so a failed copy leaves no database; the
    			// failure is logged and handed to the caller.
    			deleteDb();
        		try {
           		   copyDataBase();
           		}catch (IOException e){
           		   Log.e(TAG, e.getMessage());
           		   throw e;
           		}
    		}
    	} else {
      		// With no file at the path, the asset is copied straight away; an IOException is
      		// logged and rethrown so the caller decides what happens next.
      		try {
     		   copyDataBase();
     		} catch (IOException e){
     		   Log.e(TAG, e.getMessage());
     		   throw e;
     		}
    	}
    }
    
    /**
     * Only tests that a file exists at the path; it neither opens the file nor checks its
     * contents.
     */
    private boolean checkDataBase()  {
		boolean checkdb = false;
		try{
			String myPath = pathToSaveDBFile;
			File dbfile = new File(myPath);
			checkdb = dbfile.exists();
		} catch(SQLiteException e) {
		    Log.d(TAG, e.getMessage());
		}
		return checkdb;
	}

    /**
     * Streams the asset into the path in 1024-byte chunks. FileOutputStream truncates any existing
     * file, and try-with-resources closes both streams even when a read or write throws.
     */
    private void copyDataBase() throws IOException {
        String outFileName = pathToSaveDBFile;
        try (OutputStream output = new FileOutputStream(outFileName);
        		InputStream input = myContext.getAssets().open("sqlite/" + DATABASE_NAME)) {
        byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the asset, which ends the loop; passing length writes only
		// the bytes filled by the last, shorter read.
		while ((length = input.read(buffer))>0){
			output.write(buffer, 0, length);
		}
		output.flush();
        }
	}
    
	/**
	 * Because it is public, a caller can use it to make the next prepareDatabase find no file and
	 * copy the asset afresh.
	 */
	public void deleteDb(){
		File file = new File(pathToSaveDBFile);
		if(file.exists()){
			file.delete();
			Log.d(TAG, "Database deleted.");
		}
	}

	/**
	 * Only logs. The tables the query methods read come from the copied asset, which they open by
	 * path rather than through this helper's getReadableDatabase or getWritableDatabase.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, "onCreate");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}


	/**
	 * The value 10121991 in both arguments selects root categories whose parent_id is null;
	 * otherwise a parent id other than 10121991 lists that parent's children, and only idparents
	 * equal to 10121991 with a different idcat looks up the single category id_cat=idcat.
	 * Every branch sorts by re_order descending.
	 */
	public List<Category_prog> getCategory(int idcat,int idparents) {
		SQLiteDatabase db = null;
		List<Category_prog> list = null;
		Category_prog obj = null;
		Cursor cursor;
			// Opened read-only for this call alone. Each branch below assigns both cursor and
			// list, so the closing lines have a cursor to close whichever branch ran.
			db = SQLiteDatabase.openDatabase(
				pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
			String sql = null;
			if (idcat==10121991 && idparents==10121991) 
			  {
			  	sql = (new StringBuffer())
					   .append("SELECT * FROM category_prog where parent_id is null ORDER BY `re_order` DESC ").toString();
				 cursor = db.rawQuery(sql, null);
				list = new ArrayList<Category_prog>();
     			while(cursor.moveToNext()){
					obj = new Category_prog();
					// Columns are read by position (0 id, 1 name, 2 parent id, 3 info), so
					// reordering the table's columns breaks this mapping.
					obj.setId(cursor.getInt(0));
					obj.setName(cursor.getString(1));
					obj.setId_parent(cursor.getInt(2));
					obj.setInfo(cursor.getString(3));


				    list.add(obj);
				  }}
				  else if (idparents!=10121991){
					// Example: getCategory(10121991, 7) builds SELECT * FROM category_prog where
					// parent_id=7; idcat is ignored in this branch.
					sql = (new StringBuffer())
					   .append("SELECT * FROM category_prog where parent_id=").append(idparents)
					   .append(" ORDER BY `re_order` DESC ").toString();
				        cursor = db.rawQuery(sql, null);
				list = new ArrayList<Category_prog>();
			    while(cursor.moveToNext()){

					obj = new Category_prog();
					obj.setId(cursor.getInt(0));
					obj.setName(cursor.getString(1));
					obj.setId_parent(cursor.getInt(2));
					obj.setInfo(cursor.getString(3));


				    list.add(obj);
				}  
				  }
				else{
								// Example: getCategory(5, 10121991) builds SELECT * FROM
								// category_prog WHERE id_cat=5 and returns the rows with that id.
								sql = (new StringBuffer())
					   .append("SELECT * FROM category_prog WHERE id_cat=").append(idcat)
					   .append(" ORDER BY `re_order` DESC ").toString();
				             cursor = db.rawQuery(sql, null);
						list = new ArrayList<Category_prog>();
			    while(cursor.moveToNext()){

					obj = new Category_prog();
					obj.setId(cursor.getInt(0));
					obj.setName(cursor.getString(1));
					obj.setId_parent(cursor.getInt(2));
					obj.setInfo(cursor.getString(3));


				    list.add(obj);
				  }
						
				}
			
			
			cursor.close();
			db.close();
		return list;
	}
	
		/**
		 * Returns prog_list rows chosen in one of three ways: a text search on s, one program by
		 * id_prog when idcats is 0, or a category's programs when idcats is set and idprogs is 0.
		 */
		public List<Prog_list> getProg(int idprogs,int idcats,String s) {
		SQLiteDatabase db = null;
		List<Prog_list> list = null;
		Prog_list obj = null;
		Cursor cursor ;
			db = SQLiteDatabase.openDatabase(
				pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
			String sql = null;
			String sql2= null;
			String[] args = null;
			String[] args2 = null;
			String selectString2 =null;
			String selectString =null;
			if (s!="10x91"){
				// Wrapping s in % lets each LIKE match s anywhere in the column, so s = zip gives
				// %zip%. The pattern is bound once for each ? through args.
				String pattern = "%" + s + "%";
				// LIMIT 5 sits at the end of the WHERE text, so the final statement ends in LIMIT
				// 5 and returns at most five matches.
				sql = "name_prog_ar  like ? OR descript_prog_ar like ?  OR name_prog_en like ?  LIMIT 5";
				args = new String[] {pattern, pattern, pattern};
				sql2 = "info_html  like ?";
				args2 = new String[] {pattern};
			}
			else if (idcats == 0){
				// Example: idprogs 12 with idcats 0 gives WHERE id_prog=12. args stays null
				// because the condition has no ?.
				sql = (new StringBuffer())
					   .append("id_prog=").append(idprogs).toString();
			}
			else if (idprogs != 0){
				// no condition: the queries end in "WHERE null" and match no rows
				sql = null;
			}
			else {

				
				// Example: idcats 3 with idprogs 0 gives WHERE id_cat=3.
				sql = (new StringBuffer())
					   .append("id_cat=").append(idcats).toString();
			}
			// Java string concatenation turns a null sql into the text null; that is how the
			// no-condition branch produces WHERE null.
			selectString = "SELECT * FROM prog_list WHERE " + sql;
			selectString2 = "SELECT * FROM info_generale WHERE " + sql2;
		            cursor = db.rawQuery(selectString, args);
		            db.rawQuery(selectString2, args2).close();
					list = new ArrayList<Prog_list>();
			    while(cursor.moveToNext()){

					obj = new Prog_list();
					// Columns by position: 0 id_prog, 1 id_cat, 2 name_prog_ar, 4 name_prog_en, 3
					// description, 8 image, 9 os, 10 license, 11 website. Columns 5 to 7 are not
					// read.
					obj.setId_prog(cursor.getInt(0));
					obj.setId_cat(cursor.getInt(1));
					obj.setName_prog_ar(cursor.getString(2));
					obj.setName_prog_en(cursor.getString(4));
					// String.valueOf turns a null description into the text null, while the other
					// string fields keep a real null.
					obj.setDescript_prog_ar((String.valueOf(cursor.getString(3))));
					obj.setOs_prog(cursor.getString(9));
					obj.setLicense_prog(cursor.getString(10));
					obj.setWebsite_prog(cursor.getString(11));
					obj.setImage_prog(cursor.getString(8));

				    list.add(obj);}

				  
				
			
			
			cursor.close();
			db.close();
		return list;
	
	}

		/**
		 * Uses the same selection rules as getProg but keeps the info_generale rows too. The map
		 * holds list_prog for program rows and list_info for info rows, and both lists are created
		 * even when they stay empty.
		 */
		public Map<String, List<Prog_list>> getProg2(int idprogs,int idcats,String s) {
		SQLiteDatabase db = null;
		List<Prog_list> list = null;
		List<Prog_list> list2 = null;
		Prog_list obj = null;
		Prog_list obj2 = null;
		Cursor cursor ;
		Cursor cursor2;
			db = SQLiteDatabase.openDatabase(
				pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
			String sql = null;
			String sql2= null;
			String sql3= null;
			String sql4= null;
			String[] args = null;
			String[] args2 = null;
			if (s!="10x91"){
				String pattern = "%" + s + "%";
				sql = "name_prog_ar  like ? OR descript_prog_ar like ?  OR name_prog_en like ?  LIMIT 6";
				args = new String[] {pattern, pattern, pattern};
				// Searches info_html with the same pattern; this LIMIT 6 and the one in sql cap
				// each list at six rows. In the other branches sql2 stays null, so the info query
				// runs as WHERE null and list_info comes back empty.
				sql2 = " info_html  like ? LIMIT 6";
				args2 = new String[] {pattern};
			}
			else if (idcats == 0){
				sql = (new StringBuffer())
					   .append("id_prog=").append(idprogs).toString();
			}
			else if (idprogs != 0){
				// no condition: the queries end in "WHERE null" and match no rows
				sql = null;
			}
			else {

				
				sql = (new StringBuffer())
					   .append("id_cat=").append(idcats).toString();
			}
			sql3 = "SELECT * FROM prog_list WHERE " + sql;
			sql4 = "SELECT * FROM info_generale WHERE " + sql2;
		            cursor = db.rawQuery(sql3, args);
		            cursor2 = db.rawQuery(sql4, args2);
					list = new ArrayList<Prog_list>();
					list2 = new ArrayList<Prog_list>();
			    while(cursor.moveToNext()){

					obj = new Prog_list();
					obj.setId_prog(cursor.getInt(0));
					obj.setId_cat(cursor.getInt(1));
					obj.setName_prog_ar(cursor.getString(2));
					obj.setName_prog_en(cursor.getString(4));
					obj.setDescript_prog_ar((String.valueOf(cursor.getString(3))));
					obj.setOs_prog(cursor.getString(9));
					obj.setLicense_prog(cursor.getString(10));
					obj.setWebsite_prog(cursor.getString(11));
					obj.setImage_prog(cursor.getString(8));

				    list.add(obj);
				  }
			        while(cursor2.moveToNext()){

					obj2 = new Prog_list();
					// Info rows reuse Prog_list, filling id_info, id_parent and info_html from
					// columns 0 to 2; the program fields stay unset.
					obj2.setId_info(cursor2.getInt(0));
					obj2.setId_parent(cursor2.getInt(1));
					obj2.setInfo_html(cursor2.getString(2));

				    list2.add(obj2);
				  }	  
                    Map<String, List<Prog_list>> map = new HashMap<String, List<Prog_list>>();
                    map.put("list_prog", list); 
                    map.put("list_info", list2);			
			
			cursor.close();
			cursor2.close();
			db.close();
		return map;
	
	}
	/**
	 * mode 1 filters by id_parent, 2 by id_info, and any other value returns every
	 * info_generale row.
	 */
	public List<info_generale> getinfo(int idparent,int mode) {
		SQLiteDatabase db = null;
		List<info_generale> list = null;
		info_generale obj = null;
		Cursor cursor;
			db = SQLiteDatabase.openDatabase(
				pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
			String sql = null;
			if (mode==1){
			  sql = (new StringBuffer()).append("SELECT * FROM info_generale WHERE id_parent=").
			  append(idparent).toString();
			}
			else if (mode==2) {
			  // Example: getinfo(4, 2) runs SELECT * FROM info_generale WHERE id_info=4; idparent
			  // then holds an info id, not a parent id.
			  sql = (new StringBuffer()).append("SELECT * FROM info_generale WHERE id_info=").append(idparent).toString();	
			}
			else {
				
			  sql = (new StringBuffer()).append("SELECT * FROM info_generale").toString();	
			}
			cursor = db.rawQuery(sql, null);
			list = new ArrayList<info_generale>();
     			while(cursor.moveToNext()){
					obj = new info_generale();
					// Columns 0 to 2 map to id_info, id_parent and info_html in every mode.
					obj.setId_info(cursor.getInt(0));
					obj.setId_parent(cursor.getInt(1));
					obj.setInfo_html(cursor.getString(2));

				    list.add(obj);
				}
			
			cursor.close();
			db.close();
			
		return list;
	}
	/**
	 * Returns every favourite, highest id_fav first; columns 0 to 2 of each row fill id_fav,
	 * id_prog_info and type.
	 */
	public List<Fav_list> getFav() {
		SQLiteDatabase db = null;
		List<Fav_list> list = null;
		Fav_list obj = null;
		Cursor cursor;
			db = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
			String sql = null;
		
				sql = (new StringBuffer()).append("SELECT * FROM fav_list ORDER BY `id_fav` DESC ").toString();
			cursor = db.rawQuery(sql, null);
			list = new ArrayList<Fav_list>();
			while (cursor.moveToNext()) {
				obj = new Fav_list();
				obj.setId_fav(cursor.getInt(0));
				obj.setId_prog_info(cursor.getInt(1));
				obj.setType(cursor.getInt(2));
				list.add(obj);
			}
			cursor.close();
			db.close();
		return list;
	}
	/**
	 * Returns the favourites that match both id and type, so an empty list means no such row
	 * exists. Example: getFav(12, 1) filters on id_prog_info=12 and type=1.
	 */
	public List<Fav_list> getFav(int id, int type) {
		SQLiteDatabase db = null;
		List<Fav_list> list = null;
		Fav_list obj = null;
		Cursor cursor;
			db = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
			String sql = null;
			sql = (new StringBuffer()).append("SELECT * FROM fav_list where id_prog_info=").append(id).append(" and type=").append(type).append(" ").toString();

			cursor = db.rawQuery(sql, null);
			list = new ArrayList<Fav_list>();
			while (cursor.moveToNext()) {
				obj = new Fav_list();
				obj.setId_fav(cursor.getInt(0));
				obj.setId_prog_info(cursor.getInt(1));
				obj.setType(cursor.getInt(2));
				list.add(obj);
			}
			cursor.close();
			db.close();
		return list;
	}
		/**
		 * Opens the file read-write and deletes the fav_list row whose id_fav equals idfav; an id
		 * with no matching row changes nothing.
		 */
		public void delFav(int idfav)  {
		SQLiteDatabase db = null;
			db = SQLiteDatabase.openDatabase(
				pathToSaveDBFile, null, SQLiteDatabase.OPEN_READWRITE);
			String sql = null;
					sql = (new StringBuffer())
					   .append("delete FROM fav_list where id_fav=").append(idfav)
					   .toString();
		            db.execSQL(sql);
			
			db.close();
	

}
	/**
	 * Adds one fav_list row. id_fav is left out of the column list, so its value comes from the
	 * table definition. Example: insertFav(12, 1) runs INSERT ... VALUES ( 12,1).
	 */
	public void insertFav(int id,int type)  {
		SQLiteDatabase db = null;
			db = SQLiteDatabase.openDatabase(
				pathToSaveDBFile, null, SQLiteDatabase.OPEN_READWRITE);
			String sql = null;
				sql = (new StringBuffer())
					   .append("INSERT INTO `fav_list` ( `id_prog_info`, `type`) VALUES ( ").append(id)
					   .append(",").append(type)
					   .append(")").toString();
		            db.execSQL(sql);
		            
			
			db.close();
	


}
	/**
	 * Reads the version column of the first dbversion row from the file at the path.
	 * prepareDatabase calls it only after checkDataBase has found the file.
	 */
	private int getVersionId() {
		SQLiteDatabase db = null;
		Cursor cursor;
		int versionId = 0;
			db = SQLiteDatabase.openDatabase(
				pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
			String sql = (new StringBuffer())
					   .append("SELECT version").append(" FROM dbversion")
					   .toString();
			cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			versionId = cursor.getInt(0);
			cursor.close();
			db.close();
		return versionId;
	}

}

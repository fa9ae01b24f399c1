/*
 * Holds the table name and column names of the geofence detail store, sharing the geofence_id
 * column string with GeofenceColumns.
 */
package com.baidu.location.a;

public class GeofenceDetailColumns {
	 public static final String GEOFENCE_DETAIL = "geofence_detail";
	    public static final String ID = "_id";
	    public static final String GEOFENCE_ID = "geofence_id";
	    public static final String AP_INDEX = "ap_index";
	    public static final String AP = "ap";
	    public static final String AP_BACKUP = "ap_backup";
}

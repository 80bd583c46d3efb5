/*
 * Declares a key-to-serializable-value store whose set returns a DataStore, so calls can be
 * chained.
 */
package com.soltevik.app.datastore;

import java.io.IOException;
import java.io.Serializable;
import java.util.Set;

public interface DataStore {
	
	  Serializable get(String key);
	 
	  DataStore set(String key, Serializable value) throws IOException;
	  
	  Set keySet();
	
}

package com.soltevik.app.datastore;

import java.io.IOException;

/**
 * Returns the DataStore for a given id; the lookup may throw IOException.
 */
public interface DataStoreFactory { 
	  //get store by name
	  DataStore getDataStore(String id) throws IOException;
}

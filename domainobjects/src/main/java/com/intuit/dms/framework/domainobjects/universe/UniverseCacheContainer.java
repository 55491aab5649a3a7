/*
 * Shares one string-to-string map across the process through getInstance(), which creates the
 * single instance on its first call and returns it afterwards. Every caller reads and writes the
 * same map.
 */
package com.intuit.dms.framework.domainobjects.universe;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * Static cache to hold entire fields of data to process.
 * 
 *
 */
public class UniverseCacheContainer implements Serializable
{

  private static final long serialVersionUID = 1312762656767259629L;

  private HashMap<String,String>  cache;
  
  private static UniverseCacheContainer instance;
  
  private UniverseCacheContainer()
  {
    clearCache();
  }
  
  public void clearValue(String key)
  {
    cache.remove(key);
  }
  
  public void clearCache()
  {
    // Swaps in a new empty map instead of emptying the existing one.
    cache = new HashMap<String, String>();
  }
  
  public void setValue(String key, String value)
  {
    cache.put(key, value);
  }
  
  public String getValue(String key)
  {
    String value = cache.get(key);
    // A missing key and a key stored with a null value both come back as an empty string.
    if (value == null)
    {
      value = "";
    }
    return value;
  }
  
  public int getCacheSize()
  {
    return cache.size();
  }
  
  public static UniverseCacheContainer getInstance()
  {
    if (instance == null)
    {
      instance = new UniverseCacheContainer();
    }
    
    return instance;
  }
  
}

package com.intuit.dms.framework.domainobjects.users;

import java.io.Serializable;

/**
 * Options for the authorization we can store.
 * 
 *
 */
public class AuthorizationKey implements Serializable
{
  
  private static final long serialVersionUID = 5140174001164731169L;
  
  private String auth_key;
  private boolean has_auth;
  private int auth_level;
  
  /**
   * Leaves the key null, the flag false and the level 0.
   */
  public AuthorizationKey()
  {
    
  }
  
  /**
   * Starts unauthorized at level 0 until setAuthorization is called.
   */
  public AuthorizationKey(String auth_key)
  {
    this.auth_key = auth_key;
  }
  
  /**
   * Setup the authorization values.
   * 
   * @param   has_auth
   * @param   level
   */
  public void setAuthorization(boolean has_auth, int level)
  {
    setHasAuth(has_auth);
    setAuthLevel(level);
  }
  
  /**
   * Sets whether the user is authorized.
   * 
   * @param has_auth
   */
  private void setHasAuth(boolean has_auth)
  {
    this.has_auth = has_auth;
  }
  
  /**
   * Sets the authorization level.
   * 
   * @param level
   */
  private void setAuthLevel(int level)
  {
    this.auth_level = level;
  }
  
  /**
   * Gets the key that applies to this authorization data.
   * 
   * @return
   */
  public String getAuthorizationKey()
  {
    return auth_key;
  }

  /**
   * Determines if the user has been authorized.
   * @return
   */
  public boolean isAuthorized()
  {
    return has_auth;
  }
  
  /**
   * Get the level number that they are authorized.
   * This is used when dealing with a level system
   * where with the same key, higher level numbers
   * means greater permissions.
   * 
   * @return
   */
  public int getAuthorizationLevel()
  {
    return auth_level;
  }

}

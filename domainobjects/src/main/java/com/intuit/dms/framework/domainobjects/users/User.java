/*
 * Maps a user to the INITIALS table, keyed by userID, with password and name tagged by EDynField.
 * It also keeps a list of AuthorizationKey entries looked up by key string and a set of role
 * names. Lookups scan the list in order and answer from the first entry whose key matches.
 */
package com.intuit.dms.framework.domainobjects.users;

import com.intuit.dms.framework.domainobjects.annotations.EDynField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * User class to hold some basic user access data.
 * 
 *
 */
@Entity
@Table(name="INITIALS")
public class User implements Serializable
{

  private static final long serialVersionUID = 2308667010083083618L;

  @Id
  private String userID;

  @EDynField("1")
  private String password;
  
  @EDynField("3")
  private String name;
  
  
  /**
   * Only the String constructor creates this list, so the key methods expect a User built that
   * way.
   */
  private ArrayList<AuthorizationKey> keys;
  private Set<String> roles;
  
  public static final String SOE_PAYMENT_TERMS_EDIT = "SOE.PAYMENT.TERMS.EDIT";

  
  @Deprecated
  public User()
  {

  }
  
  public User(String user)
  {
    this.keys = new ArrayList<AuthorizationKey>();
    setUserID(user);
  }
  
  public void setUserID(String user)
  {
    this.userID = user;
  }
  
  @Deprecated
  public void setAuthroziationKey(AuthorizationKey key, int index)
  {
    // The index must already exist; an index at or past the list size throws
    // IndexOutOfBoundsException.
    this.keys.set(index, key);
  }
  
  @Deprecated
  public void addAuthorizationKey(String... key)
  {
    for(int ct = 0; ct < key.length; ct++)
    {
      // Each string becomes a new entry that is unauthorized at level 0 until setAuthorization is
      // called on it; a repeated string adds a second entry.
      this.keys.add(new AuthorizationKey(key[ct]));
    }
  }
  
  @Deprecated
  public void removeAuthorizationKey(String... key)
  {
    for(int ct = 0; ct < key.length; ct++)
    {
      // Walking backwards keeps removals from shifting entries not yet checked, so every entry
      // with the matching key goes, duplicates included.
      for(int act = keys.size()-1; act >= 0; act--)
      {
        if(keys.get(act).getAuthorizationKey().equals(key[ct]))
        {
          keys.remove(act);
        }
      }
    }
  }
  
  @Deprecated
  public void clearAuthorizationKeys()
  {
    this.keys.clear();
  }
  
  @Deprecated
  public int getAuthorizationKeyCount()
  {
    return this.keys.size();
  }
  
  @Deprecated
  public AuthorizationKey getAuthorizationKey(int index)
  {
    return this.keys.get(index);
  }
  
  @Deprecated
  public boolean isAuthorized(String key)
  {
    for(int ct = 0; ct < keys.size(); ct++)
    {
      if(keys.get(ct).getAuthorizationKey().equals(key))
      {
        // Only the first matching entry counts; a key not in the list reads as false.
        return keys.get(ct).isAuthorized();
      }
    }
    return false;
  }
  
  @Deprecated
  public int getAuthorizationLevel(String key)
  {
    for(int ct = 0; ct < keys.size(); ct++)
    {
      if(keys.get(ct).getAuthorizationKey().equals(key))
      {
        return keys.get(ct).getAuthorizationLevel();
      }
    }
    // An unknown key gives 0, the same as a key whose level is 0.
    return 0;
  }
  
  public String getUserID()
  {
    return userID;
  }
  
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public Set<String> getRoles()
  {
    // Hands back the stored set itself, so changes made through it change this user's roles.
    return roles;
  }

  public void setRoles(Set<String> roles)
  {
    this.roles = roles;
  }
  
}

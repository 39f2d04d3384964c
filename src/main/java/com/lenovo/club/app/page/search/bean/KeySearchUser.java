/*
 * Holds one mutable key string, exposed only through a plain getter and setter.
 */
package com.lenovo.club.app.page.search.bean;

public class KeySearchUser {

   private String key;
   
   public String getKey() {
	 return key;
   }

   public void setKey(String key) {
	 this.key = key;
   }
}

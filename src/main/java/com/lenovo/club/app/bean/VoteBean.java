/*
 * Plain mutable holder of vote settings: options, expiry, visibility and choice limits.
 */
package com.lenovo.club.app.bean;

public class VoteBean {
    public String[] content;
    public long expiration;
    public boolean isVisible;
    public int maxChoices;
    public boolean multiple;
}

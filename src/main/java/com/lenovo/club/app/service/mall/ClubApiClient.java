/*
 * An empty class whose only member is a constructor that does nothing.
 */
package com.lenovo.club.app.service.mall;

public class ClubApiClient {
    public ClubApiClient(){
    }
}

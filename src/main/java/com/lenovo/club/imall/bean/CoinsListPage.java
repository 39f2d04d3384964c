/*
 * Pairs the paging fields inherited from PageInfo with the list of CoinsItem records on one page.
 */
package com.lenovo.club.imall.bean;

import java.util.List;

public class CoinsListPage extends PageInfo {

  private static final long serialVersionUID = 7447526382216127353L;
  List<CoinsItem> coinsList;


  public List<CoinsItem> getCoinsList() {
    return coinsList;
  }

  public void setCoinsList(List<CoinsItem> coinsList) {
    this.coinsList = coinsList;
  }

  @Override
  public String toString() {
    // Prints only the list and none of the inherited paging fields.
    return "CoinsListPage{" +
        "coinsList=" + coinsList +
        '}';
  }
}

/*
 * Pairs an int number with an int order value through plain accessors; both start at 0.
 */
package com.dalvodex.mdjs.core.model.game;

public class LotteryNumber {
  private int Number;
  private int OrderNum;

  public int getNumber() {
    return Number;
  }

  public void setNumber(int number) {
    Number = number;
  }

  public int getOrderNum() {
    return OrderNum;
  }

  public void setOrderNum(int orderNum) {
    OrderNum = orderNum;
  }
}

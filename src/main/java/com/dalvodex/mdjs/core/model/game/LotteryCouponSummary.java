/*
 * Holds one coupon summary with plain getters and setters and no logic: channel, game, sub game
 * and play type ids, a status text and a status key, winnings, cost, count and id, a date as a
 * Long and three loosely typed Object fields. Every numeric field is boxed, so each stays null
 * until it is set. Callers must check for null before unboxing one into an int.
 */
package com.dalvodex.mdjs.core.model.game;

public class LotteryCouponSummary {
  private Integer channelId;

  private String statusKey;

  /**
   * Typed Object, so it holds whatever value is assigned to it, and readers must check its runtime
   * type before casting. firstDrawDate and firstDrawNumber below work the same way.
   */
  private Object coupon;

  private Object firstDrawDate;

  private Object firstDrawNumber;

  private Integer drawNum;

  /**
   * Kept beside statusKey, but the class never derives one from the other, so each must be set on
   * its own.
   */
  private String status;

  private String gameName;

  private Integer winnings;

  private Integer gameId;

  private Integer subGameId;

  private Integer playType;

  private Integer playerCd;

  /**
   * A Long, unlike the Object typed firstDrawDate, so the two dates can't be compared without
   * first converting firstDrawDate.
   */
  private Long couponDate;

  private String couponType;

  /**
   * An Integer here, while MLCoupon keeps its coupon cost as a double.
   */
  private Integer couponCost;

  private Integer couponNum;

  private Integer couponId;


  public Integer getCouponId() {
    return couponId;
  }

  public void setCouponId(Integer couponId) {
    this.couponId = couponId;
  }

  public Object getCoupon() {
    return coupon;
  }

  public void setCoupon(Object coupon) {
    this.coupon = coupon;
  }

  public Integer getPlayerCd() {
    return playerCd;
  }

  public void setPlayerCd(Integer playerCd) {
    this.playerCd = playerCd;
  }

  public Integer getGameId() {
    return gameId;
  }

  public void setGameId(Integer gameId) {
    this.gameId = gameId;
  }

  public Long getCouponDate() {
    return couponDate;
  }

  public void setCouponDate(Long couponDate) {
    this.couponDate = couponDate;
  }

  public Object getFirstDrawDate() {
    return firstDrawDate;
  }

  public void setFirstDrawDate(Object firstDrawDate) {
    this.firstDrawDate = firstDrawDate;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getCouponType() {
    return couponType;
  }

  public void setCouponType(String couponType) {
    this.couponType = couponType;
  }

  public Integer getPlayType() {
    return playType;
  }

  public void setPlayType(Integer playType) {
    this.playType = playType;
  }

  public Object getFirstDrawNumber() {
    return firstDrawNumber;
  }

  public void setFirstDrawNumber(Object firstDrawNumber) {
    this.firstDrawNumber = firstDrawNumber;
  }

  public Integer getWinnings() {
    return winnings;
  }

  public void setWinnings(Integer winnings) {
    this.winnings = winnings;
  }

  public Integer getChannelId() {
    return channelId;
  }

  public void setChannelId(Integer channelId) {
    this.channelId = channelId;
  }

  public Integer getCouponCost() {
    return couponCost;
  }

  public void setCouponCost(Integer couponCost) {
    this.couponCost = couponCost;
  }

  public Integer getCouponNum() {
    return couponNum;
  }

  public void setCouponNum(Integer couponNum) {
    this.couponNum = couponNum;
  }

  public Integer getDrawNum() {
    return drawNum;
  }

  public void setDrawNum(Integer drawNum) {
    this.drawNum = drawNum;
  }

  public Integer getSubGameId() {
    return subGameId;
  }

  public void setSubGameId(Integer subGameId) {
    this.subGameId = subGameId;
  }

  public String getGameName() {
    return gameName;
  }

  public void setGameName(String gameName) {
    this.gameName = gameName;
  }

  public String getStatusKey() {
    return statusKey;
  }

  public void setStatusKey(String statusKey) {
    this.statusKey = statusKey;
  }
}

/*
 * Holds registration data: an activation code, a bonus coupon and its status, client and
 * client-profile ids, an activated flag, a login return string and a pin. Each field has a plain
 * getter and setter, and there is no other logic. Strings start null and ints start at 0 until
 * set.
 */
package com.dalvodex.mdjs.core.model.game;

public class UserRegisterInformation
{
    private String ActivationCode;
    private String BonusCoupon;
    private String BonusCouponStatus;
    /**
     * Both ids are ints, so a missing value reads as 0, not null.
     */
    private int ClientID;
    private int ClientProfileID;
    /**
     * Starts false and is read through getIsActivated, not through an is-prefixed getter.
     */
    private boolean IsActivated = false;
    private String LoginReturn;
    private String Pin;

    /**
     * Public Methods
     */
    public String getActivationCode() {
        return ActivationCode;
    }

    public void setActivationCode(String activationCode) {
        ActivationCode = activationCode;
    }

    public String getBonusCoupon() {
        return BonusCoupon;
    }

    public void setBonusCoupon(String bonusCoupon) {
        BonusCoupon = bonusCoupon;
    }

    public String getBonusCouponStatus() {
        return BonusCouponStatus;
    }

    public void setBonusCouponStatus(String bonusCouponStatus) {
        BonusCouponStatus = bonusCouponStatus;
    }

    public int getClientID() {
        return ClientID;
    }

    public void setClientID(int clientID) {
        ClientID = clientID;
    }

    public int getClientProfileID() {
        return ClientProfileID;
    }

    public void setClientProfileID(int clientProfileID) {
        ClientProfileID = clientProfileID;
    }

    public boolean getIsActivated() {
        return IsActivated;
    }

    public void setIsActivated(boolean activated) {
        IsActivated = activated;
    }

    public String getLoginReturn() {
        return LoginReturn;
    }

    public void setLoginReturn(String loginReturn) {
        LoginReturn = loginReturn;
    }

    public String getPin() {
        return Pin;
    }

    /**
     * Stores the pin exactly as given, with no check on length or content.
     */
    public void setPin(String pin) {
        Pin = pin;
    }
}

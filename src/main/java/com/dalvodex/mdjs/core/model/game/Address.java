/*
 * Plain holder for a player's street line, city, postal code and province as free strings. Every
 * field starts null, and the setters store whatever they get, null or empty included, without
 * checks. UserInformation holds one of these as its address.
 */
package com.dalvodex.mdjs.core.model.game;

/**
 * Postal address of the player (JSON object "address").
 */
public class Address {

    private String address;
    private String city;
    private String postalCode;
    private String province;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}

/*
 * Carries a player's account profile: credentials, personal and contact details, a nested Address,
 * a security question, bank details and two account flags. Fields such as id, names, birthdate,
 * gender, legal identity and image have getters only, so the setters here cannot change them.
 * Password, contact, security and bank fields can be both read and replaced. The object is
 * mutable, and getAddress exposes the nested Address itself.
 */
package com.dalvodex.mdjs.core.model.game;

/**
 * The player returned by GET user; also stored (partly encrypted) as the active user.
 */
public class UserInformation {

    private String id;
    private String username;
    private String password;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * birthdate is a String, not a Date, so its format is whatever the source supplies; nothing
     * here parses or checks it.
     */
    private String birthdate;
    private String gender;
    private String legalIdentity;
    private String phoneNumber;
    private String mobileNumber;
    /**
     * Null until set; getAddress returns this same instance, so edits made through it change this
     * user's address.
     */
    private Address address;
    private String securityQuestion;
    private String securityAnswer;
    private String bankName;
    private String bankAccNumber;
    private String bankAccName;
    private String customerRefNo;
    private String infoDisclosure;
    private String exclusionType;
    private String image;
    /**
     * Has a getter but no setter, so its value comes from the loaded data. saveCredentials is the
     * reverse: a setter but no getter.
     */
    private boolean changePasswordAtLogin;
    private boolean saveCredentials;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getGender() {
        return gender;
    }

    public String getLegalIdentity() {
        return legalIdentity;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public void setSecurityAnswer(String securityAnswer) {
        this.securityAnswer = securityAnswer;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccNumber() {
        return bankAccNumber;
    }

    public void setBankAccNumber(String bankAccNumber) {
        this.bankAccNumber = bankAccNumber;
    }

    public String getBankAccName() {
        return bankAccName;
    }

    public void setBankAccName(String bankAccName) {
        this.bankAccName = bankAccName;
    }

    public String getCustomerRefNo() {
        return customerRefNo;
    }

    public String getInfoDisclosure() {
        return infoDisclosure;
    }

    public String getExclusionType() {
        return exclusionType;
    }

    public void setExclusionType(String exclusionType) {
        this.exclusionType = exclusionType;
    }

    public String getImage() {
        return image;
    }

    public boolean isChangePasswordAtLogin() {
        return changePasswordAtLogin;
    }

    /**
     * No getter pairs with this setter, so the stored flag is not readable through this class's
     * methods.
     */
    public void setSaveCredentials(boolean saveCredentials) {
        this.saveCredentials = saveCredentials;
    }
}

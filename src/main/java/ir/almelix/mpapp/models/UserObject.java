/*
 * Holds the signed-in user's profile: contact and address fields, identity numbers, the two verify
 * flags and the wallet balance. Every field except id and isAdmin has a setter, so screens can
 * update the user in place, while those two stay as read. The setters store values as given with
 * no checks, and nothing here ties one field to another.
 */
package ir.almelix.mpapp.models;

/**
 * The signed-in user as the server knows them.
 */
public class UserObject {

    private String address;
    private String city;
    private String creditCardNumber;
    private String email;
    /**
     * Verification is an int flag, not a boolean; emailVerify and phoneVerify are both read and
     * set as numbers.
     */
    private int emailVerify;
    private String id;
    private int isAdmin;
    private String melliCode;
    private String name;
    private String phone;
    private int phoneVerify;
    private String postalCode;
    private String province;
    /**
     * An int balance, in whatever unit the server sends.
     */
    private int walletBalance;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public String getEmail() {
        return email;
    }

    public int getEmailVerify() {
        return emailVerify;
    }

    public String getId() {
        return id;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getMelliCode() {
        return melliCode;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhoneVerify() {
        return phoneVerify;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public int getWalletBalance() {
        return walletBalance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Changing the email leaves emailVerify untouched, so a caller that changes the address must
     * set the flag itself with setEmailVerify.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerify(int emailVerify) {
        this.emailVerify = emailVerify;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * In the same way, a new phone number does not reset phoneVerify.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneVerify(int phoneVerify) {
        this.phoneVerify = phoneVerify;
    }

    public void setMelliCode(String melliCode) {
        this.melliCode = melliCode;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setWalletBalance(int walletBalance) {
        this.walletBalance = walletBalance;
    }
}

/*
 * Holds the country, city, street, block, house number and address text of an order's delivery.
 * Gson fills them from JSON keys of the same names.
 */
package net.lantavia.onePharmacy.data.models.Cart;

public class DeliveryAddress {

    private String countryName, cityName, street, block, houseNo, address;

    public String getCountryName() { return countryName; }
    public String getCityName() { return cityName; }
    public String getStreet() { return street; }
    public String getBlock() { return block; }
    public String getHouseNo() { return houseNo; }
    public String getAddress() { return address; }
}

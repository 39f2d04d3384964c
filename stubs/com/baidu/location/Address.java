/* Stand-in for com.baidu.location.Address (Baidu location SDK, not served): the address parts of a location. */
package com.baidu.location;

public class Address {
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String town;
    public final String street;
    public final String streetNumber;
    public final String address;

    private Address(Builder b) {
        province = b.province;
        city = b.city;
        cityCode = b.cityCode;
        district = b.district;
        town = b.town;
        street = b.street;
        streetNumber = b.streetNumber;
        address = b.address;
    }

    /**
     * Sets only city and cityCode, so the other fields stay null; the SDK's builder has setters
     * for the other parts too.
     */
    public static class Builder {
        private String province;
        private String city;
        private String cityCode;
        private String district;
        private String town;
        private String street;
        private String streetNumber;
        private String address;

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}

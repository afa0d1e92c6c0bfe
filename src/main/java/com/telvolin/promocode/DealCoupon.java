/*
 * Holds one deal coupon. The constructor sets every field once and the class has no setters, so an
 * instance keeps the values it was built with. Getters return most of the fields, but id,
 * expiryType and savings are stored without a getter, so nothing outside can read them through
 * this class.
 */
package com.telvolin.promocode;

/**
 * One deal-of-the-day coupon as the dealofday call returns it. The store name and logo URL come
 * with each coupon, unlike the store coupon lists.
 */
public class DealCoupon {
    /**
     * Separate from couponId; only couponId can be read back.
     */
    private int id;
    private String couponType;
    private int couponId;
    private String couponCode;
    private String description;
    private String destinationUrl;
    private String expiryType;
    private String savings;
    private String expiryDate;
    private String logoUrl;
    private String title;
    private String storeName;

    /**
     * Argument order matters. id and couponId are both int, and the other ten are all String, so
     * two swapped arguments of the same type still compile but land in the wrong fields.
     */
    public DealCoupon(int id, String couponType, int couponId, String couponCode, String description,
                      String destinationUrl, String expiryType, String savings, String expiryDate,
                      String logoUrl, String title, String storeName) {
        this.id = id;
        this.couponType = couponType;
        this.couponId = couponId;
        this.couponCode = couponCode;
        this.description = description;
        this.destinationUrl = destinationUrl;
        this.expiryType = expiryType;
        this.savings = savings;
        this.expiryDate = expiryDate;
        this.logoUrl = logoUrl;
        this.title = title;
        this.storeName = storeName;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getStoreName() {
        return storeName;
    }
}

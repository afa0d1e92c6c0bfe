/*
 * Mutable holder for one offer: code, title, image URL, discount, destination URL, id and a
 * coupon-left string. All of these are read and written through plain accessors. The fields are
 * package-private, so other classes in this package can also reach them directly.
 */
package com.telvolin.promocode;

public class OfferData {
    String couponCode, title, imageUrl;
    /**
     * Whole-number discount; no range is enforced, so any int value is accepted.
     */
    int discount;
    String destinationUrl;
    /**
     * Offer id from the server; couponLeft is the URL that reports how many codes are left.
     */
    int id;
    String couponLeft;

    public String getCouponCode() {
        return couponCode;
    }

    public String getTitle() {
        return title;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDestinationUrl(String destinationUrl) {
        this.destinationUrl = destinationUrl;
    }
    public String getDestinationUrl() {
        return destinationUrl;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * OfferBannerAdapter loads this URL into each banner row.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponLeft() {
        return couponLeft;
    }

    public void setCouponLeft(String couponLeft) {
        this.couponLeft = couponLeft;
    }
}

/*
 * A mutable bean for one home slider, filled field by field through setters. SliderPagerAdapter
 * branches on getFlag, and for flag 1 it copies the coupon getters into intent extras. type,
 * image, link, expiryType, savings, lastModifiedOn and currentDate have setters but no getters, so
 * nothing reads them back through this class. The adapter takes the image and link it shows from
 * its own parallel lists by position, not from these fields, so those lists must stay in the same
 * order as the sliders.
 */
package com.telvolin.promocode;

/**
 * One home slider: its image and link, and a flag telling what a tap does (0 opens the link,
 * 1 opens the coupon carried in the other fields, 2 opens the offer banners). Only flag 1
 * sliders fill the coupon fields.
 */
public class Slider {
    private String type;
    private String image;
    private String link;
    /**
     * Defaults to 0 when setFlag is never called, so such a slider opens its link on a tap.
     */
    private int flag;
    /**
     * The adapter turns this into a string extra with "" + id. A slider that never had it set
     * sends "0".
     */
    private int couponId;
    private String couponCode;
    private String description;
    private String destinationUrl;
    private String expiryType;
    private String savings;
    /**
     * The adapter sends this field, not expiryType, as the Coupon_expiry_date extra.
     */
    private String expiry;
    private String couponType;
    private String title;
    private String lastModifiedOn;
    private String currentDate;
    /**
     * Sent as Coupon_store_name, and couponIconPath as Coupon_icon_path, when a flag 1 slider is
     * tapped.
     */
    private String couponStoreName;
    private String couponIconPath;

    public void setType(String type) {
        this.type = type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public void setDestinationUrl(String destinationUrl) {
        this.destinationUrl = destinationUrl;
    }

    public void setExpiryType(String expiryType) {
        this.expiryType = expiryType;
    }

    public void setSavings(String savings) {
        this.savings = savings;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLastModifiedOn(String lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getCouponStoreName() {
        return couponStoreName;
    }

    public void setCouponStoreName(String couponStoreName) {
        this.couponStoreName = couponStoreName;
    }

    public String getCouponIconPath() {
        return couponIconPath;
    }

    public void setCouponIconPath(String couponIconPath) {
        this.couponIconPath = couponIconPath;
    }
}

package com.telvolin.promocode;

/**
 * One store of the top stores list: its server id, its name and the URL of its icon.
 */
public class StoreItem {
    private int storeId;
    private String storeName;
    private String iconUrl;

    public StoreItem(int storeId, String storeName, String iconUrl) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.iconUrl = iconUrl;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

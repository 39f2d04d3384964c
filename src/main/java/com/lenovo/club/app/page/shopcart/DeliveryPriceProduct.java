package com.lenovo.club.app.page.shopcart;

import java.io.Serializable;

/**
 * A cart product shown in the delivery price detail: its ids, image, price and whether it is
 * checked in the cart.
 */
public class DeliveryPriceProduct implements Serializable {
    private String productId;
    private String itemId;
    private String imgUrl;
    private String price;
    private boolean checked;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

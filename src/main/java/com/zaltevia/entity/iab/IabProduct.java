/*
 * In-app product record read through getters and setters, holding id, type, text, display price,
 * price in micros, currency code and display extras. Gson maps two snake_case JSON keys onto
 * microPrice and currencyCode. getValue derives a number from the product id alone.
 */
package com.zaltevia.entity.iab;

import com.google.gson.annotations.SerializedName;

public class IabProduct {

    private String productId;

    private String type;
    private String description;
    private String title;

    private String price;
    /**
     * Gson fills this from the JSON key price_amount_micros, and currencyCode below from
     * price_currency_code.
     */
    @SerializedName("price_amount_micros")
    private long microPrice;

    @SerializedName("price_currency_code")
    private String currencyCode;
    private int savePercentage;
    private int coinCountOnImage;
    private boolean premiumProduct;

    // numeric suffix of a product id of the form "name_value", 0 otherwise
    public int getValue() {

        // productId must be set. split drops trailing empty strings, so "tokens_100" gives two
        // parts and 100, "tokens_" gives one part and 0, and "a_b_c" gives three parts and 0.
        String[] parts = productId.split("_");

        if (parts.length == 2) {
            try {
                // Integer.valueOf boxes the parsed value, which is then unboxed as the int result.
                return Integer.valueOf(parts[1]);
            } catch (NumberFormatException e) {
                // A non-numeric suffix such as "tokens_abc" ends up here and yields 0.
                e.printStackTrace();
                return 0;
            }
        }

        return 0;
    }

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public long getMicroPrice() {
		return microPrice;
	}

	public void setMicroPrice(long microPrice) {
		this.microPrice = microPrice;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public int getSavePercentage() {
		return savePercentage;
	}

	public void setSavePercentage(int savePercentage) {
		this.savePercentage = savePercentage;
	}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPremiumProduct() {
        return premiumProduct;
    }

    public void setPremiumProduct(boolean premiumProduct) {
        this.premiumProduct = premiumProduct;
    }

    public int getCoinCountOnImage() {
        return coinCountOnImage;
    }

    public void setCoinCountOnImage(int coinCountOnImage) {
        this.coinCountOnImage = coinCountOnImage;
    }
}

/*
 * Plain holder of a product's sku, title and description; each field stays null until its setter
 * runs, and setters accept any value.
 */
package app.purchase;

public class ProductInfo {
    private String sku;
    private String description;
    private String title;

    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSku() {
        return this.sku;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}

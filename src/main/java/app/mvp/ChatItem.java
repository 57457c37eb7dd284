/*
 * Mutable data holder for one chat entry. Its category is one of three fixed values, and its
 * selected flag starts false.
 */
package app.mvp;

public class ChatItem {
    public enum Category {
       HONEY, MELON, PANDA
    }

    public int index;
    public Category category;
    public String title;
    public String description;
    public String subtitle;
    public String link;
    public String thumbUrl;
    public String imageUrl;
    public boolean selected;
}

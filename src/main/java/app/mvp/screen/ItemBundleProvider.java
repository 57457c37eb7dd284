/*
 * Listener that builds a Bundle from key, label and description strings and receives add, remove,
 * update, select and deselect calls for Attachment items; ChatView.showGroup takes one.
 */
package app.mvp.screen;

import android.os.Bundle;

import app.mvp.BaseListener;
import app.db.Attachment;

public interface ItemBundleProvider extends BaseListener {
    Bundle createBundle(String key, String label, String description);

    void addItem(Attachment attachment);

    void removeItem(Attachment attachment);

    void updateItem(Attachment attachment);

    void selectItem(Attachment attachment);

    void deselectItem(Attachment attachment);
}

/*
 * BaseListener that receives an ItemDetails object through onDetails.
 */
package app.mvp.feature;

import app.mvp.BaseListener;

public interface DetailsCallback extends BaseListener {
    void onDetails(ItemDetails details);
}

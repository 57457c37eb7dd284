/*
 * ItemView subtype with no extra methods; ProfileScreenPresenterBase is bound to it.
 */
package app.mvp.feature;

public interface ProfileScreenFullView extends ItemView {
}

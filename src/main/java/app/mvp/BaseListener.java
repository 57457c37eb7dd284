package app.mvp;

/**
 * Marker for the listeners a screen hands to its cards and rows (DetailsCallback,
 * ItemBundleProvider, ConversationStateListener, the ad callbacks, PurchaseListener,
 * ItemSelectionListener). It declares nothing; each sub-interface names its own callbacks.
 */
public interface BaseListener {
}

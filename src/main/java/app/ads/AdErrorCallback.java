/*
 * Listener contract that receives an integer error code through onErrorCode.
 */
package app.ads;

import app.mvp.BaseListener;

public interface AdErrorCallback extends BaseListener {
	void onErrorCode(int errorCode);
}

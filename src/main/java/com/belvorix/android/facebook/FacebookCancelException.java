/*
 * Error signalling that the user cancelled the Facebook login dialog.
 */
package com.belvorix.android.facebook;

public class FacebookCancelException extends Exception {

}

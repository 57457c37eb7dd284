/*
 * Error signalling that a call needs a valid Facebook login.
 */
package com.belvorix.android.facebook;

public class FacebookNotLoggedInException extends Exception {

}

/*
 * Client settings, each field starting at a default value that it keeps until a received value
 * overwrites it, alongside version, team chat, country, region and package data. Numeric and
 * boolean switches are prefixed android, and fields ending in Ms hold durations in milliseconds.
 */
package com.zaltevia.entity;

import com.zaltevia.entity.chat.TTeamChat;
import com.zaltevia.entity.iab.TRegionList;
import com.zaltevia.entity.iab.TSubscriptionPackage;
import com.zaltevia.entity.iab.TTokenPackage;
import com.zaltevia.entity.socket.TAndroidVersion;

import java.util.List;

public class TAnnouncement {

	public int androidReconnectPrice = 450;
	public int androidGenderFilterPrice = 10;
	public boolean androidShowGenderFilter = false;
	public int androidMaxItemsInHistory = 100;
	public boolean androidEnableReplyInMelonChat = false;
	public int androidVideoChatSkipTime = 5;
	public boolean androidUseDefaultAge = true;
	public boolean androidShowGenderPopup = false;
	/**
	 * 86400000 ms is 24 hours, that is 24 × 60 × 60 × 1000.
	 */
	public int androidShowGenderPopupAfterMs = 86400000;
	public int androidShowGenderPopupAfterChats = 5;
	public boolean androidShowEnqueueForNewUser = true;
	public boolean androidShowDiscountPopup = false;
	/**
	 * 10000 ms is 10 seconds.
	 */
	public int androidShowDiscountPopupAfterMs = 10000;
	public int androidReviewPopupTriggerCount = 6;
	public int androidReviewPopupMatchCount = 30;
	public boolean androidEnableDirectVideoCall = false;
	/**
	 * 25000 ms is 25 seconds.
	 */
	public int androidRefreshFeaturedUsersAfterMs = 25000;
	public int androidFeaturedUsersState = 0;
	public int androidAdSource = 1;
	public boolean androidShowEmailSignup = true;
	public boolean androidShowFacebookSignup = false;
	public boolean androidEnablePhotoMessage = false;
	public boolean androidEnableGeoFilter = false;
	public boolean androidShowTokenValue = true;
	public boolean androidShowRegionPopup = false;
	/**
	 * 86400000 ms is 24 hours, the same as the gender popup delay.
	 */
	public int androidShowRegionPopupAfterMs = 86400000;
	public boolean androidShowSmallAnimation = true;
	public boolean androidShowVideoAds = false;
	public int androidShowVideoAdsAfterChats = 10;
	public boolean androidVideoCallMessagingEnabled = false;
	public boolean androidWebrtcHwAccelerationEnabled = false;
	public int androidGenderSelectionBucket = 1;
	public boolean androidShowEmailAssociationPopup = true;

	public TAndroidVersion androidVersion;
	public TTeamChat teamChat;

	public String countryCode;
	public String countryName;
	public TRegionList geofilterData;
	public List<TTokenPackage> androidTokenPackages;
	public TSubscriptionPackage androidFilterSubscriptionPackage;
	public TTokenPackage androidTokenDiscountPackage;

}

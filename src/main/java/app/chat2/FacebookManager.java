/*
 * Drives Facebook sign-in and the first profile setup, and reports progress as FacebookState
 * values on a replaying stream that screens observe. login() obtains a Facebook token, passes it
 * through FacebookTokenMapper and LoginFunction, and hands the LoginResponse to onLoginResponse.
 * That method saves the session and chooses the next screen. New accounts, or accounts without a
 * birth date, also start fetchFacebookProfile. That fetch reads the Graph profile, updates the
 * account, and ends in onProfileUpdated. Every failure ends in onLoginFailure with SHOW_ERROR.
 * startTime and lastStepTime are shared by all steps and time each one for analytics, so login()
 * must run first.
 */
package app.chat2;

import android.app.Activity;
import android.os.Bundle;

import com.belvorix.android.facebook.Facebook;
import com.belvorix.android.facebook.FacebookCancelException;
import com.belvorix.android.facebook.model.FriendsListOptions;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.zaltevia.entity.Data;
import com.zaltevia.entity.LoginResponse;
import com.zaltevia.entity.TMelonChat;
import com.zaltevia.entity.socket.TUser;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.chat.socket.ModelMapper;
import app.di.SchedulerProvider;
import app.invite.ui.FacebookProfile;
import app.invite.ui.FriendInvitePresenter;
import app.invite.ui.Picture;
import app.net.ConnectionManager;
import app.ui.UserProfile;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class FacebookManager {

	private final Facebook facebook;
	/*package*/ final Analytics analytics;
	private final SchedulerProvider schedulers;
	/*package*/ final ApiService chatRepository;
	private final AppPreferences tokenStore;

	/*package*/ final UserProfileManager melonAccount;
	private final ConnectionManager socketClient;
	private final PopupManager userSession;

	private CallbackManager loginManager;
	private Bundle resultBundle;

	/**
	 * startTime marks when login() began and feeds the total signup time. lastStepTime is moved
	 * forward after each step, so each step is timed from the end of the one before.
	 */
	private long startTime;
	/*package*/ long lastStepTime;

	/*package*/ FriendsListOptions friendsListOptions;

	//////////////////////////////////////////////////////////
	// FACEBOOK STATES
	//////////////////////////////////////////////////////////

	public enum FacebookState {
		SHOW_LOADER,
		HIDE_LOADER,

		SHOW_PROFILE,
		SHOW_INVITE,
		SHOW_HOME,

		SHOW_ERROR,

		COMPLETE
	}

	/*package*/ io.reactivex.processors.BehaviorProcessor<FacebookState> stateSubject = io.reactivex.processors.BehaviorProcessor.create();

	public FacebookManager(Facebook facebook,
	                       Analytics analytics,
	                       SchedulerProvider schedulers,
	                       ApiService chatRepository,
	                       AppPreferences tokenStore,
	                       UserProfileManager melonAccount,
	                       ConnectionManager socketClient,
	                       PopupManager userSession) {
		this.facebook = facebook;
		this.analytics = analytics;
		this.schedulers = schedulers;
		this.chatRepository = chatRepository;
		this.tokenStore = tokenStore;
		this.melonAccount = melonAccount;
		this.socketClient = socketClient;
		this.userSession = userSession;

		Timber.d("Creating Facebook Manager : " + this);
	}

	/**
	 * The Graph request and the profile update run on the io scheduler, and results are handled on
	 * the single scheduler. Success goes to onProfileUpdated. Any failure in either stage goes to
	 * onError, which ends in SHOW_ERROR.
	 */
	private void fetchFacebookProfile() {
		analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_PROFILE_FETCH");
		requestUserData()
				.subscribeOn(schedulers.ioScheduler())
				.flatMap(this::parseFacebookResponse)
				.observeOn(schedulers.singleScheduler())
				.subscribe(this::onProfileUpdated, this::onError);
	}

	/**
	 * With no options set, or options that are not meant to be shown, the profile screen is
	 * chosen.
	 */
	final void showInviteOrProfile() {
		if (friendsListOptions != null && friendsListOptions.isShow()) {
			stateSubject.onNext(FacebookState.SHOW_INVITE);
		} else {
			stateSubject.onNext(FacebookState.SHOW_PROFILE);
		}
	}

	// PUBLIC API

	public CallbackManager getLoginManager() {
		// Null until login() runs. Each login() replaces it with a new CallbackManager.
		return loginManager;
	}

	/**
	 * Null until onLoginResponse sets it. An old account that goes to SHOW_HOME keeps whatever
	 * value an earlier login left here.
	 */
	public Bundle getResultBundle() {
		return resultBundle;
	}

	/**
	 * stateSubject is a BehaviorProcessor, so a screen that subscribes late still receives the
	 * latest state.
	 */
	public Flowable<FacebookState> getStateStream() {
		return stateSubject;
	}

	public void complete() {
		stateSubject.onNext(FacebookState.COMPLETE);
	}

	//////////////////////////////////////////
	// Enter Account
	//////////////////////////////////////////
	final void onLoginFailure(Throwable throwable) {
		// The failure is classified only for analytics. A cancel, a FacebookException whose
		// message starts with "SERVER_ERROR", and any other error each get their own event. Every
		// case, cancel included, then emits SHOW_ERROR.
		Timber.d("On create failure");

		if (throwable instanceof FacebookCancelException) {
			analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_LOGIN_EXITED");
		} else if (throwable instanceof FacebookException) {
			String errorMessage = ((FacebookException) throwable).getMessage();
			if (errorMessage != null && errorMessage.startsWith("SERVER_ERROR")) {
				analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_LOGIN_FAILURE_1675030");
			} else {
				analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_LOGIN_FAILURE");
			}
		} else {
			analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_LOGIN_FAILURE");
		}
		Timber.e(throwable);
		stateSubject.onNext(FacebookState.SHOW_ERROR);
	}

	// FACEBOOK INTERACTIONS

	public Single<com.facebook.GraphResponse> requestUserData() {
		// Requests the name, email, gender, age range and a 1024x1024 picture.
		// parseFacebookResponse reads these through FacebookProfile.
		List<String> reqFields = Arrays.asList("name",
				"email",
				"picture.height(1024).width(1024)",
				"gender",
				"age_range");
		return facebook.fetchUserData(reqFields);
	}

	/**
	 * Step 1 - Login to facebook and create account
	 * Step 2 - Update Profile with facebook data  and save profile
	 *
	 * @param activity : context for login to start from
	 */
	public void login(Activity activity) {
		// Both timers restart here, so step and total times are measured from this call.
		startTime = System.currentTimeMillis();
		lastStepTime = startTime;

		// HIDE_LOADER is emitted before the Facebook flow starts.
		stateSubject.onNext(FacebookState.HIDE_LOADER);

		// Create Facebook login manager
		loginManager = CallbackManager.Factory.create();

		// Permissions we are requesting
		List<String> permissions = Arrays.asList("email", "public_profile");

		//Login to Facebook
		facebook.login(activity, loginManager, permissions)
				.subscribeOn(schedulers.ioScheduler())
				.flatMap(new FacebookTokenMapper(this))
				.flatMap(new LoginFunction(this))
				.observeOn(schedulers.singleScheduler())
				.subscribe(this::onLoginResponse,
						this::onLoginFailure);
	}

	/**
	 * Runs on the single scheduler after LoginFunction succeeds. It records how long the
	 * token-to-account step took, then stores the session, chat id and FCM token and connects the
	 * socket.
	 */
	void onLoginResponse(LoginResponse response) {

		Timber.d("Example Account created successfully");

		long step1 = System.currentTimeMillis() - lastStepTime;
		lastStepTime = System.currentTimeMillis();

		String step1Diff = analytics.getMillisBucket(step1);

		analytics.trackScreenEvent(AnalyticsScreen.FACEBOOK, "FROM_TOKEN_TO_MELON_ACCOUNT", step1Diff);
		analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_LOGIN_SUCCESS");

		// Save session
		tokenStore.saveSession(response.loginToken);
		TMelonChat melonChat = response.melonChat;
		if (melonChat != null) {
			melonAccount.setChatId(melonChat.chatId);
		}
		melonAccount.sendFcmToken();
		socketClient.connect();

		FacebookState nextScreen;

		// An account is old only when it is not new and has a birth date. Example: newAccount
		// false with a null birthdate takes the else branch and the profile is fetched. When
		// newAccount is true, profile is not read.
		if (!response.newAccount && response.profile.birthdate != null) {
			Timber.d("Old Account -- logging in");
			// Old Account -- logging in
			analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_LOGIN_OLD_USER");

			if (friendsListOptions != null && friendsListOptions.isShow()) {
				nextScreen = FacebookState.SHOW_INVITE;
				// Pass the options to the invite screen
				resultBundle = FriendInvitePresenter.createArguments(friendsListOptions, false);
			} else {
				nextScreen = FacebookState.SHOW_HOME;
			}

		} else {
			// New account or missing birth date
			Timber.d("Fetching Profile");
			// Pass the options to the profile screen
			resultBundle = FriendInvitePresenter.createArguments(friendsListOptions, true);
			userSession.setPopupSuppressed(true);

			// The loader is emitted right after the fetch starts. The fetch later emits
			// SHOW_INVITE or SHOW_PROFILE through onProfileUpdated.
			nextScreen = FacebookState.SHOW_LOADER;
			fetchFacebookProfile();
		}

		stateSubject.onNext(nextScreen);
	}

	/**
	 * Step two is timed from the lastStepTime that parseFacebookResponse set. The total since
	 * login() is bucketed in seconds, not milliseconds.
	 */
	void onProfileUpdated(TUser updateProfileResponse) {

		long step2 = System.currentTimeMillis() - lastStepTime;
		lastStepTime = System.currentTimeMillis();

		String step2Diff = analytics.getMillisBucket(step2);
		analytics.trackScreenEvent(AnalyticsScreen.FACEBOOK, "MELON_UPDATE_PROFILE", step2Diff);

		long time = System.currentTimeMillis() - startTime;
		String timeDiff = analytics.getSecondsBucket(time);

		analytics.trackScreenEvent(AnalyticsScreen.FACEBOOK, "TOTAL_FACEBOOK_SIGNUP_TIME", timeDiff);
		analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_UPDATE_PROFILE_SUCCESS");

		// Save Account
		UserProfile account = ModelMapper.toProfileModelFromUser(updateProfileResponse);
		melonAccount.saveProfile(account);

		// Set next screen
		showInviteOrProfile();
	}

	//////////////////////////////////////////////
	// Facebook Interactions
	//////////////////////////////////////////////
	SingleSource<TUser> parseFacebookResponse(com.facebook.GraphResponse response) {
		// Runs on the io scheduler inside fetchFacebookProfile's flatMap. A response without an
		// age range makes the ageRange reads below throw, and that error reaches onError. The
		// picture is saved by its own stream.
		Gson gson = new Gson();
		String jsonElement = response.getJSONObject().toString();

		Timber.d("Facebook Response : %s", jsonElement);
		// Deserialize profile
		FacebookProfile profile = gson.fromJson(jsonElement, FacebookProfile.class);
		updateUserProfile(profile.picture);

		long step3 = System.currentTimeMillis() - lastStepTime;
		lastStepTime = System.currentTimeMillis();

		String step3Diff = analytics.getMillisBucket(step3);
		analytics.trackScreenEvent(AnalyticsScreen.FACEBOOK, "FACEBOOK_FETCH_PROFILE", step3Diff);
		analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_PROFILE_FETCH_SUCCESS");

		Timber.d("Facebook age range min: %d max: %d", profile.ageRange.min, profile.ageRange.max);
		updateAgeRange(profile.ageRange.min);

		// Return Observable to handle in the next step
		return chatRepository.updateProfile(ModelMapper.buildProfileUpdateParams(
				profile.getGenderCode(),
				profile.name,
				profile.email)).firstOrError();
	}

	/**
	 * A missing or non-positive minimum is stored as -1. Example: 0 becomes -1, while 18 is stored
	 * as 18.
	 */
	private void updateAgeRange(int ageRangeMin) {
		if (ageRangeMin <= 0) {
			ageRangeMin = -1;
		}
		melonAccount.setAgeRangeMin(ageRangeMin);
	}

	/**
	 * Skips the picture update when any part is missing or the URL is blank. The stream has no
	 * scheduler, so it starts on the thread running parseFacebookResponse. UserListener saves the
	 * result, and ErrorListener only logs failures, so no SHOW_ERROR follows.
	 */
	private void updateUserProfile(Data<Picture> pictureData) {
		if (pictureData == null ||
				pictureData.data == null ||
				pictureData.data.url == null ||
				pictureData.data.url.trim().isEmpty()) {
			return;
		}
		Flowable.just(pictureData)
				.flatMap(new UserFetchMapper(this, pictureData))
				.subscribe(new UserListener(this), new ErrorListener(this));
	}

	////////////////////////////////////////////////////////
	// ON ERROR
	////////////////////////////////////////////////////////
	public void onError(Throwable throwable) {
		// Tracks the callback failure, then reuses onLoginFailure, so one failure records two
		// analytics events.
		analytics.trackScreenEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_CALLBACK_FAILED");
		onLoginFailure(throwable);
	}
}

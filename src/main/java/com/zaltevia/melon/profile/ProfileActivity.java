/*
 * Displays the user's profile and routes its actions through a GalleryPresenter. onCreate binds
 * the views and sets up the toolbar when the layout has one; setMessages then fills name, avatar,
 * age, gender, location, status and likes from a UserProfile, and showSearchCriteria fills the
 * coin count. Menu items and buttons call presenter methods, and the view callbacks showEmpty,
 * showList and showGrid open the profile editor, store and settings screens. Several views may be
 * missing from a given layout, so some are null-checked before use.
 */
package com.zaltevia.melon.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevia.melon.AppFlavor;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.dagger.GlideApp;
import com.zaltevia.melon.dagger.GlideRequestBuilder;
import com.zaltevia.melon.utils.BlurTransformation;
import com.zaltevia.melon.utils.CircleTransform;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.ChatItem;
import app.db.Gender;
import app.ui.GalleryPresenter;
import app.ui.GalleryView;
import app.ui.SearchCriteria;
import app.ui.UserProfile;
import app.invite.ui.ProfilePresenter;
import app.util.DateUtils2;

import java.util.Date;
import java.util.Locale;

public class ProfileActivity extends BaseActivity<GalleryPresenter, GalleryView> implements GalleryView {

    Toolbar toolbar;
    TextView titleText;
    ImageView userImage;

    TextView displayName;
    TextView userNameText;
    TextView metaData;
    TextView metaAge;
    TextView metaGender;
    TextView metaLocation;
    TextView metaStatus;
    TextView coinsCount;
    TextView likesCount;

    int avatarSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // toolbar can be null after binding, so setup runs only when the layout contains one.
        if (toolbar != null) {
            setupToolbar();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The screen title goes into titleText inside the toolbar instead of the action bar's
            // own title.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        if (titleText != null) {
            titleText.setText(getString(R.string.profile));
        }
    }

    @Override
    public String getSessionId() {
        return "PROFILE_SCREEN";
    }

    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public GalleryView getModel() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return true;
    }

    public void onEditProfileClicked(){
        // Delegates to the presenter's onLoadMore instead of opening the editor itself.
        getPresenter().onLoadMore();
    }

    @Optional
    void onBackClicked(){
        onBackPressed();
    }

    @Optional
    void onBuyMoreClicked(){
        getPresenter().onRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_settings:
                // The settings item is routed to the presenter's onPhotoTapped; returning true
                // marks it handled, while other items fall through to the superclass.
                getPresenter().onPhotoTapped();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEmpty() {
        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtras(ProfilePresenter.createArguments(true));
        startActivity(intent);
    }

    @Override
    protected boolean navigateUp() {
        onBackPressed();
        return true;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void setMessages(UserProfile userInfo) {
        // A null or empty screen name leaves displayName's previous text in place instead of
        // clearing it.
        if (userInfo.screenName != null && !userInfo.screenName.isEmpty()) {
            displayName.setText(userInfo.screenName);
        }

        if (userInfo.username != null && !userInfo.username.isEmpty() && this.userNameText != null) {
            // Prefixes the username with @, so "fan1" becomes "@fan1"; userNameText is
            // null-checked because the layout may lack it.
            this.userNameText.setText("@".concat(userInfo.username));
        }

        // One RequestOptions serves both the placeholder and the photo request: a circle crop
        // normally, a blur when isPandaFlavor() is true.
        RequestOptions requestOptions = !isPandaFlavor()
            ? new RequestOptions().transform(new CircleTransform())
            : new RequestOptions().transform(new Transformation[]{new BlurTransformation()});

        // The flavour also picks the placeholder drawable shown when there is no photo or the
        // photo fails to load.
        int errorResId = isPandaFlavor() ?
            R.drawable.profile_page_user_placeholder :
            R.drawable.avatar_placeholder;
        // With no photo URL the placeholder is loaded directly, so it gets the same crop or blur a
        // real photo would.
        if (userInfo.photoUrl == null || userInfo.photoUrl.isEmpty()) {
            Glide
                .with(this)
                .load(Integer.valueOf(errorResId))
                .apply(requestOptions)
                .into(userImage);
        } else {
            // This placeholder request becomes the error fallback below, so a failed download
            // still shows a transformed placeholder.
            GlideRequestBuilder<Drawable> centerRequest = GlideApp
                .with(this)
                .load(Integer.valueOf(errorResId))
                .apply(requestOptions);
            // override(avatarSize) decodes the image at the avatar's pixel size in both dimensions
            // rather than at the source size.
            GlideApp
                .with(this)
                .load(userInfo.photoUrl)
                .error(centerRequest)
                .override(avatarSize)
                .apply(requestOptions)
                .into(userImage);
        }

        // A null metaData view selects the layout with separate age, gender and location fields;
        // otherwise one combined text from GenderPrefHelper is shown.
        if (this.metaData == null) {
            Date birthday = userInfo.birthDate;
            if (birthday != null) {
                int age = DateUtils2.getAge(birthday);
                // A null birth date or an age of zero or less leaves metaAge unchanged.
                if (age > 0) {
                    String formattedAge = String.valueOf(age);
                    metaAge.setText(formattedAge);
                }
            }
            // Any gender other than MALE or FEMALE, null included, hides the gender field.
            if (userInfo.gender != Gender.MALE && userInfo.gender != Gender.FEMALE) {
                metaGender.setVisibility(View.GONE);
            } else {
                GenderPrefHelper.setGenderText(metaGender, userInfo.gender);
                metaGender.setVisibility(View.VISIBLE);
            }
            if (userInfo.location != null && !userInfo.location.isEmpty()) {
                metaLocation.setText(userInfo.location);
                metaLocation.setVisibility(View.VISIBLE);
            } else {
                metaLocation.setVisibility(View.GONE);
            }
        } else {
            metaData.setText(GenderPrefHelper.getGenderText(userInfo, this));
        }

        // Status updates only when non-null; ScrollingMovementMethod lets a long status scroll
        // inside its TextView.
        if (userInfo.status != null) {
            this.metaStatus.setText(userInfo.status);
            this.metaStatus.setMovementMethod(new ScrollingMovementMethod());
        }

        // Negative like counts are clamped to 0 before formatting.
        int likes = (userInfo.likes < 0) ? 0 : userInfo.likes;
        String likesText = String.format(Locale.getDefault(),"%d", likes);
        // Only the HONEY flavour styles the number: the count is formatted into R.string.likes,
        // then found with indexOf so it can be enlarged 1.7 times and made bold. For 12 likes,
        // start is where "12" first appears and end is start + 2.
        if (AppFlavor.MELON_FLAVOR == ChatItem.Category.HONEY) {
            String likesString = getString(R.string.likes, Integer.valueOf(likesText));
            SpannableString changedLikesText = new SpannableString(likesString);
            int start = likesString.indexOf(likesText);
            int end = start + likesText.length();
            changedLikesText.setSpan(new RelativeSizeSpan(1.7f), start, end, 0);
            changedLikesText.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            this.likesCount.setText(changedLikesText);
        } else {
            this.likesCount.setText(String.valueOf(likesText));
        }
    }

    @Override
    public void showList() {
        startActivity(new Intent(this, StoreActivity.class));
    }

    @Override
    public void showGrid() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void showSearchCriteria(SearchCriteria searchCriteria) {
        // The coin count is taken from searchCriteria.minAge and formatted like the likes, with
        // the HONEY flavour enlarging and bolding the number inside R.string.tokens_value.
        String tokensText = String.format(Locale.getDefault(),"%d", searchCriteria.minAge);
        if (AppFlavor.MELON_FLAVOR == ChatItem.Category.HONEY) {
            String tokensString = getString(R.string.tokens_value, Integer.valueOf(tokensText));
            SpannableString changedTokensText = new SpannableString(tokensString);
            int start = tokensString.indexOf(tokensText);
            int end = start + tokensText.length();
            changedTokensText.setSpan(new RelativeSizeSpan(1.7f), start, end, 0);
            changedTokensText.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            this.coinsCount.setText(changedTokensText);
        } else {
            // Other flavours show the raw minAge value without the string resource.
            this.coinsCount.setText(String.valueOf(searchCriteria.minAge));
        }
    }
}

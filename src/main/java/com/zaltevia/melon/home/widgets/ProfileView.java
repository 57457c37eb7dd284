/*
 * Profile card built by inflating profile_view into this ConstraintLayout, after which
 * ProfileView_ViewBinding fills four child views and three pixel dimensions. setUser and
 * setMatchTime write into those bound views, so they rely on the binding the constructors always
 * perform.
 */
package com.zaltevia.melon.home.widgets;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.zaltevia.melon.utils.BlurTransformation;
import com.melontechnologies.melon.R;

import app.db.UserProfile;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Card showing a blurred, rounded photo, the screen name, the age and a relative match time.
 */
public class ProfileView extends ConstraintLayout {
    ImageView profileImage;
    TextView screenName;
    TextView likesCount;
    TextView matchTime;

    int imageHeight;
    int imageWidth;

    /**
     * Radius passed to the rounded-corner transformation in setUser.
     */
    int cornerRadius;


    public ProfileView(Context context) {
        this(context, null);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the layout's children direct children of the card, where
        // the binding finds them.
        inflater.inflate(R.layout.profile_view, this, true);
        ButterKnife.bind(this, this);
    }

    public void setMatchTime(Date matchTime) {
        // A null date leaves the previous text in place.
        if (matchTime != null) {
            long mostRecentMessageTimestampMillis = matchTime.getTime();
            // Formats the gap between the match and the current epoch millis with minute
            // resolution and abbreviated units.
            CharSequence text = DateUtils.getRelativeTimeSpanString(mostRecentMessageTimestampMillis, Calendar.getInstance(Locale.US).getTime().getTime(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            this.matchTime.setText(text);
        }
    }

    public void setUser(UserProfile profile) {
        screenName.setText(profile.getScreenName());

        // Glide applies the transformations in the order given, so the photo is blurred before its
        // corners are cut.
        RequestOptions options = new RequestOptions()
                .transform(new Transformation[]{new BlurTransformation(),
                        new RoundedCornersTransformation(cornerRadius, 0)})
                .placeholder(R.drawable.ic_logo);

        // A null or empty value falls back to the logo, which still gets the blur and rounding.
        if(profile.getCountry() != null && !profile.getCountry().isEmpty()){

            com.bumptech.glide.Glide.with(this)
                    .load(profile.getCountry())
                    .apply(options)
                    .into(profileImage);
        }else{
            com.bumptech.glide.Glide.with(this)
                    .load(R.drawable.ic_logo)
                    .apply(options)
                    .into(profileImage);
        }

        // The age is written to likesCount only when it is not negative; otherwise the earlier
        // text stays.
        if (profile.getAge() >= 0) likesCount.setText(String.valueOf(profile.getAge()));
    }
}

/*
 * Strip of featured-user photo cards that shows as many cards as the width fits, plus a trailing
 * add card when users are left over outside honey mode. onMeasure works out the count and calls
 * setUsers to rebuild the children when it changes; setUsers loads each photo with Glide, reports
 * the shown ids to analytics and ends with loadPlaceholder. Card taps reach OnItemClickListener
 * through ChainedViewClickListener, using the position stored in each card's tag.
 */
package com.zaltevia.melon.home.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import com.zaltevia.melon.AppFlavor;
import com.melontechnologies.melon.R;

import app.mvp.ChatItem;
import app.db.UserProfile;
import app.analytics.Analytics;
import app.analytics.event.FeaturedUsersVisibleEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChainedView extends LinearLayout  {

    /**
     * Receives the tapped card's position: 0 up to the shown count minus 1 for user cards, or the
     * shown count itself for the add card.
     */
    public interface OnItemClickListener {

        public void onItemClick(int position);
    }

    /**
     * Filled from dimension resources by ChainedView_ViewBinding during the constructor; package
     * access lets that class write them.
     */
    int userSize;
    int minSpacing;
    int cornerRadius;

    OnItemClickListener onItemClickListener;


    /**
     * Card count from the last measure pass, capped by the list size; calculateUserCount falls
     * back to it while the view has no width yet.
     */
    private int maxViewCount;
    private Analytics analyticsManager;


    private List<UserProfile> users;

    public ChainedView(Context context) {
        this(context, null);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public ChainedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * ButterKnife.bind runs here so the size fields are set before the first measure divides by
     * userSize + minSpacing.
     */
    public ChainedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ButterKnife.bind(this, this);
    }


    /**
     * Rebuilds the children through setUsers when the count changes, so users must be non-null before
     * the first layout. For example, width 1000, userSize 200 and minSpacing 50 give 1000 / 250 =
     * 4 slots, minus 1 outside honey mode = 3, then capped at users.size().
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Timber.d("On measure Width %d, padding %d", (width - getPaddingLeft() - getPaddingRight()), getPaddingLeft());
        int shown = maxViewCount;
        // Outside honey mode one slot is kept for the placeholder card
        maxViewCount = (width / (userSize + minSpacing)) - (isHoneyMode() ? 0 : 1);
        if(users.size() < maxViewCount)
            maxViewCount = users.size();

        // Rebuilding every pass would restart the image loads, whose results ask for layout again.
        if (maxViewCount != shown) {
            setUsers(users);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
       Timber.d("On Size changed");
    }

    public void setAnalyticsManager(Analytics analyticsManager) {
        this.analyticsManager = analyticsManager;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces all children and keeps the list for later measure passes. If any card is shown,
     * setAnalyticsManager must have been called first, because the shown ids are sent as an event.
     */
    public void setUsers(List<UserProfile> users) {

        this.users = users;

        // Clearing first stops old cards, spacers and the add card from piling up across rebuilds.
        removeAllViews();

        int viewCount = calculateUserCount(users);

        //Set Profile ImageView programmatically//
        LayoutInflater inflater = LayoutInflater.from(getContext());

        ArrayList<String> screenNames = new ArrayList<>();

        // Each pass adds a card tagged with i and then a weight-1 spacer, so children alternate
        // card and spacer, and the add card, when present, comes last.
        for (int i = 0; i < viewCount; i++) {
            ImageView profileImageView;
            profileImageView = createUserCard(inflater, i);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_logo)
                    .transform(new CenterCrop());

            RequestBuilder draw = Glide.with(getContext())
                    .load(users.get(i).getCountry());

            // Below Lollipop the corners are rounded by a Glide bitmap transformation using
            // cornerRadius.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
               draw = draw.apply(requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(cornerRadius, 0))));
            }

            draw.apply(requestOptions).into(profileImageView);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1;

            View space = new View(getContext());
            space.setBackgroundColor(Color.RED);

            addView(space, params);
            screenNames.add(users.get(i).getUserId());
        }

        if(!screenNames.isEmpty()){
            FeaturedUsersVisibleEvent e = new FeaturedUsersVisibleEvent(screenNames);
            analyticsManager.sendEvent(e);
        }

        loadPlaceholder(users, viewCount, inflater);
    }

    /**
     * Adds the add card only when more users exist than cards shown and honey mode is off; its tag
     * is count, one past the last user card, so a tap on it reports that position.
     */
    public void loadPlaceholder(List<UserProfile> users, int count, LayoutInflater inflater) {
        if (count < users.size() && !isHoneyMode()) {
            ImageView profileImageView;
            profileImageView = createUserCard(inflater, count);

            profileImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(getContext())
                   .load(R.drawable.ic_plus_gold)
                   .into(profileImageView);
        }
    }

    /**
     * Uses the laid-out width minus padding; while getWidth is 0 it returns maxViewCount. For
     * example, width 1000 with 50 padding on each side, userSize 200 and minSpacing 50 give 900 /
     * 250 = 3, minus 1 outside honey mode = 2, which stays 2 when 5 users are given.
     */
    public int calculateUserCount(List<UserProfile> users) {
        int viewCount;
        if (getWidth() > 0) {
            Timber.d("Width %d", getWidth());
            int widthPadding = getWidth() - getPaddingLeft() - getPaddingRight();
            if(isHoneyMode()) {
                viewCount = widthPadding / (userSize + minSpacing);
            } else {
                viewCount = (widthPadding / (userSize + minSpacing)) - 1 ;
            }
            if (users.size() < viewCount)
                viewCount = users.size();

            Timber.d("View Count %d", viewCount);

        } else {
            viewCount = maxViewCount;
            Timber.d("max View Count %d", viewCount);
        }
        return viewCount;
    }

    /**
     * Inflates one card, tags it with its position, wires the click forwarder and appends it;
     * returns the photo ImageView inside it.
     */
    private ImageView createUserCard(LayoutInflater inflater, int count) {
        ImageView profileImageView;
        View featuredUserCardView = inflater.inflate(R.layout.card_featured_user, this, false);
        featuredUserCardView.setTag(count);
        featuredUserCardView.setOnClickListener(new ChainedViewClickListener(this));
        addView(featuredUserCardView);
        profileImageView = (ImageView) featuredUserCardView.findViewById(R.id.featured_user_photo);
        return profileImageView;
    }

    private boolean isHoneyMode() {
        return AppFlavor.MELON_FLAVOR == ChatItem.Category.HONEY;
    }


}

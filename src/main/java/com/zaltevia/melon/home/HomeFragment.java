/*
 * Home feed screen that shows chat cards in a RecyclerView, or an empty layout with an optional
 * tooltip. Through FeedView, showGroups rebuilds the whole list, while showItems, showAdContent,
 * showEmptyFeed and onStop change only its head. The head keeps a fixed order: a featured chain
 * card at position 0 if there is one, then a native ad card, then the chat cards. The featured
 * users and the ad are cached in fields so that a later showGroups can rebuild them. cardAdapter
 * is created in onCreateView, so every list method needs the view to exist first.
 */
package com.zaltevia.melon.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.zaltevia.melon.AppFlavor;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.card.AdCard;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.card.CardAdapter;
import com.zaltevia.melon.card.TopSpacingDecoration;
import com.zaltevia.melon.chat.ChatDetailsActivity;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.home.card.ChatCard;
import com.zaltevia.melon.home.card.FeaturedChainCard;
import com.zaltevia.melon.profile.StoreActivity;
import com.melontechnologies.melon.R;
import com.mopub.nativeads.ViewBinder;

import app.mvp.BaseView;
import app.mvp.ChatItem;
import app.mvp.MessageType;
import app.db.UserProfile;
import app.mvp.feature.Clickable;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.FeedView;
import app.mvp.feature.ItemDetails;
import app.ads.AdContainer;
import app.ads.AdErrorCallback;
import app.ads.NativeAdCallback;
import app.analytics.AnalyticsScreen;
import app.chat2.PermissionManager;
import app.chat2.UserProfileManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HomeFragment extends BaseFragment implements FeedView
{
	RecyclerView recyclerView;

	RelativeLayout emptyLayout;

	ImageView homeVideoChat;

	TextView tooltipView;

	/**
	 * None of these is assigned in this class; HomeFragment_ViewBinding sets dividerHeight.
	 */
	SharedPreferences preferences;
	PermissionManager permissionHandler;
	int dividerHeight;

	/**
	 * Holds the last ad from showAdContent and its callback. onStop clears nativeAd, so no ad card
	 * is built until a new ad arrives.
	 */
	private AdContainer nativeAd;
	private NativeAdCallback adInfo;
	CardAdapter cardAdapter;
	UserProfileManager analyticsTracker;

	/**
	 * Cached by showItems and cleared by showEmptyFeed. While featuredUsers is null, no featured
	 * chain card is built.
	 */
	private List<UserProfile> featuredUsers;
	private AdErrorCallback featuredGenderFilter;

	private AdCard createAdCard()
	{
		AdCard adCard = null;
		if (nativeAd != null)
		{
			adCard = new AdCard(nativeAd, adInfo);
		}
		return adCard;
	}

	private FeaturedChainCard createFeaturedChainCard()
	{
		FeaturedChainCard chainCard = null;
		// No chain card is built for the PANDA flavor, or before showItems has supplied users.
		if (AppFlavor.MELON_FLAVOR != ChatItem.Category.PANDA &&
			featuredUsers != null)
		{
			chainCard = new FeaturedChainCard(featuredUsers, this.featuredGenderFilter, analytics);
		}
		return chainCard;
	}

	private com.mopub.nativeads.ViewBinder createAdViewBinder()
	{
		return new ViewBinder.Builder(R.layout.card_ad)
			.iconImageId(R.id.ad_icon_image)
			.titleId(R.id.ad_title)
			.textId(R.id.ad_source)
			.callToActionId(R.id.ad_call_to_action)
			.privacyInformationIconImageId(R.id.ad_sponsored_image)
			.build();
	}

	private void showChatList()
	{
		recyclerView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		setTooltipVisible(false);
	}

	private void setTooltipVisible(boolean visible)
	{
		if (tooltipView != null)
		{
			tooltipView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Puts the ad right after a chain card, or at the top if there is none, and replaces any ad
	 * already in that slot. [CHAIN, AD, CHAT] becomes [CHAIN, newAD, CHAT], and [CHAT, CHAT]
	 * becomes [AD, CHAT, CHAT]. With an empty adapter nothing is inserted, and the cached ad shows
	 * up on the next showGroups.
	 */
	private void insertAdCard()
	{
		AdCard adCard = createAdCard();
		if (adCard != null &&
			cardAdapter.getItemCount() > 0)
		{
			Card card = cardAdapter.getCard(0);
			Timber.d("Card type at 0 :" + card.getType());
			if (card.getType() == MessageType.CHAIN_CARD)
			{
				if (1 < cardAdapter.getItemCount())
				{
					Card nextCard = cardAdapter.getCard(1);
					if (nextCard.getType() == MessageType.AD)
					{
						cardAdapter.removeCard(1);
					}
				}
				cardAdapter.insertCard(adCard, 1);
			} else if (card.getType() == MessageType.AD)
			{
				cardAdapter.removeCard(0);
				cardAdapter.insertCard(adCard, 0);
			} else
			{
				cardAdapter.insertCard(adCard, 0);
			}
		}
	}

	/**
	 * Replaces a chain card already at position 0 instead of stacking a second one. An ad card at
	 * the top moves behind it, so [AD, CHAT] becomes [CHAIN, AD, CHAT].
	 */
	private void showFeaturedUsers()
	{
		Timber.d("Show Featured users");
		FeaturedChainCard featuredCard = createFeaturedChainCard();
		if (featuredCard != null)
		{
			if (cardAdapter.getItemCount() > 0 &&
				cardAdapter.getCard(0).getType() == MessageType.CHAIN_CARD)
			{
				cardAdapter.removeCard(0);
			}
			cardAdapter.insertCard(featuredCard, 0);
		}
	}

	private void showEmptyState()
	{
		recyclerView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);

		// The tooltip stays hidden for the honey flavor and once TOOLTIP_STATE is true, which
		// onEmptyClick and onHomeVideoClicked set. Otherwise it is shown.
		if (isHoneyFlavor())
		{
			setTooltipVisible(false);
		} else if (preferences.getBoolean("TOOLTIP_STATE", false))
		{
			setTooltipVisible(false);
		} else
		{
			setTooltipVisible(true);
		}
	}

	@Override
	public void showEmptyFeed()
	{
		// Clearing the cache stops later showGroups calls from rebuilding the chain card. Only the
		// head card is removed; the chat cards stay.
		featuredUsers = null;
		featuredGenderFilter = null;
		if (cardAdapter.getItemCount() > 0 &&
			cardAdapter.getCard(0).getType() == MessageType.CHAIN_CARD)
		{
			cardAdapter.removeCard(0);
		}
	}

	@Override
	protected void injectComponent(FragmentComponent fragmentComponent)
	{
		fragmentComponent.inject(this);
	}

	@Override
	public void restoreState(Bundle bundle)
	{
		final Intent intent = new Intent(getContext(), ChatDetailsActivity.class);
		intent.putExtras(bundle);
		this.startActivity(intent);
	}

	@Override
	public BaseView getModel()
	{
		return getHomeView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		ButterKnife.bind(this, view);
		// A new empty adapter is made on each onCreateView, so cards from an earlier view are not
		// carried over.
		cardAdapter = new CardAdapter(new ArrayList<>());
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		// dividerHeight is read after ButterKnife.bind has set it above.
		this.recyclerView.addItemDecoration(new TopSpacingDecoration(dividerHeight));
		this.recyclerView.setAdapter(cardAdapter);
		return view;
	}

	@Optional
	public void onEmptyClick()
	{
		preferences.edit().putBoolean("TOOLTIP_STATE", true).apply();
		setTooltipVisible(false);
	}

	@Optional
	void onHomeVideoClicked()
	{
		// Marks the tooltip as seen and logs the event, then delegates to the host activity. The
		// host must implement Clickable, or the cast throws ClassCastException.
		preferences.edit().putBoolean("TOOLTIP_STATE", true).apply();
		this.analytics.trackEvent(
			AnalyticsScreen.CHAT_LIST, "CHAT_LIST_START_NEW_CHAT");
		((Clickable) getActivity()).onClick();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions,
										   int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Timber.d("Permission Results available");
		permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Drops the cached ad and removes at most one ad card, checking position 0 and then
		// position 1, the two slots where insertAdCard and showGroups place it.
		nativeAd = null;
		if (cardAdapter.getItemCount() > 0 &&
			cardAdapter.getCard(0).getType() == MessageType.AD)
		{
			cardAdapter.removeCard(0);
		} else if (cardAdapter.getItemCount() > 1 &&
			cardAdapter.getCard(1).getType() == MessageType.AD)
		{
			cardAdapter.removeCard(1);
		}
	}

	@Override
	public void showLoadingFeed()
	{
		showEmptyState();
	}

	@Override
	public ViewBinder getViewBinder()
	{
		return createAdViewBinder();
	}

	@Override
	public void showGroups(List<ItemDetails> itemDetails,
						   DetailsCallback detailCallback)
	{
		showChatList();
		// The ad card goes in at index 0 first and the chain card at index 0 after it, so with
		// both present the list reads [CHAIN, AD, chat cards...].
		List<Card> cards = new ArrayList<>();
		for (ItemDetails itemDetail : itemDetails)
		{
			cards.add(new ChatCard(itemDetail, detailCallback));
		}
		AdCard adCard = createAdCard();
		if (adCard != null)
		{
			cards.add(0, adCard);
		}
		FeaturedChainCard featuredCard = createFeaturedChainCard();
		if (featuredCard != null)
		{
			cards.add(0, featuredCard);
		}

		cardAdapter.setCards(cards);
	}

	@Override
	public void saveState(Bundle bundle)
	{
		final Intent intent = new Intent(getActivity(), StoreActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void showItems(List<UserProfile> allItems,
						  AdErrorCallback filter)
	{
		this.featuredUsers = allItems;
		this.featuredGenderFilter = filter;
		showFeaturedUsers();
	}

	@Override
	public void showAdContent(AdContainer adContainer,
							  NativeAdCallback callback)
	{
		Timber.d("NATIVE AD:  add ad card");
		// Replaces any earlier ad. The adapter is changed right away only if it already holds
		// cards.
		nativeAd = null;
		nativeAd = adContainer;
		adInfo = callback;

		insertAdCard();
	}

	public FeedView getHomeView()
	{
		return this;
	}
}

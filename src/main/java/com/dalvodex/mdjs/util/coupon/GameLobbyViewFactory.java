/*
 * Inflates and styles the lobby views of a number game from its LobbyGame configuration: a promo
 * card, an after-play tile that leads back, and a past-draw results card. Each view is inflated
 * from a layout, given fonts through TypefaceCache, coloured from configuration strings and given
 * a background image loaded with Glide. When the game has a sidebar for the Top or Bottom
 * position, the promo or results builder colours the options layout and calls the matching sidebar
 * method to show or hide each option icon. Colour strings that fail to parse are caught and
 * printed, leaving the layout's own colours.
 */
package com.dalvodex.mdjs.util.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbySidebar;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.enums.SidebarPosition;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

/**
 * 
 * On Lobby Card View Factory... <br>
 * <ul>
 * <li>Sets the background.</li>
 * <li>Sets the primary and secondary colour of components.</li>
 * <li>Loads the lobby background image using Glide.</li>
 * </ul>
 * 
 *
 */
@SuppressLint("DefaultLocale")
public class GameLobbyViewFactory {

	private final static String TAG = "f";
	/**
	 * Obtained once in the constructor from the context's layout inflater service and reused by
	 * every create method.
	 */
	protected LayoutInflater inflater;
	protected Context context;

	public GameLobbyViewFactory(Context context) {

		Logger.d(TAG, "GameLobbyViewFactory");
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Builds the promo card: live-draw badge, blanked titles, play button with a running
	 * animation, next-draw labels and an optional Top sidebar.
	 */
	public View createPromoView(LobbyGame game) {

		View promoView = this.inflater.inflate(R.layout.activity_number_game_promo_view, null);
		
		// Animated live draw
		final View liveDrawAnimationContainer = (View) promoView.findViewById(R.id.live_draw_animation_container);
		TextView liveDraw = (TextView) promoView.findViewById(R.id.live_draw);
		liveDraw.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Regular.ttf"));
		// Both backgrounds use the same string, so a value that does not parse throws on the first
		// call and leaves both uncoloured.
		try {
			promoView.setBackgroundColor(Color.parseColor(game.getLobbyBackgroundColor()));
			liveDraw.setBackgroundColor(Color.parseColor(game.getLobbyBackgroundColor()));
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		liveDraw.setText(R.string.live_draw_en);
		// A live-draw value of 0 hides the animated badge; any other value shows it.
		if(game.getLobbyLiveDraw() == 0) {
			liveDrawAnimationContainer.setVisibility(View.GONE);
		}
		else {		
			liveDrawAnimationContainer.setVisibility(View.VISIBLE);
		}		

		// setting titles
		TextView promoTitle = (TextView) promoView.findViewById(R.id.promo_title);
		promoTitle.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Bold.ttf"));
		// Both titles are blanked; only their typeface is set here.
		promoTitle.setText("");
		TextView promoSubtitle = (TextView) promoView.findViewById(R.id.promo_subtitle);
		promoSubtitle.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Bold.ttf"));
		promoSubtitle.setText("");

		// options menu
		ImageView moreOptionsIcon = (ImageView) promoView.findViewById(R.id.option_more_promo_sidebar);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(this.context.getResources(), moreOptionsIcon, R.color.white, R.color.app_secondary);

		//image
		ImageView backgroundImage = (ImageView) promoView.findViewById(R.id.image);		
		// A blank URL uses the bundled lobby image directly. A URL that fails to load falls back
		// to the same image through error(). A null URL is treated like a blank one.
		if(game.getLobbyBackgroundImageURL() != null && !game.getLobbyBackgroundImageURL().equalsIgnoreCase("")) {			
			Glide.with(this.context).load(game.getLobbyBackgroundImageURL()).error(R.drawable.lobby_background).into(backgroundImage);
		}
		else {
			Glide.with(this.context).load(R.drawable.lobby_background).into(backgroundImage);
		}

		//play container
		promoView.findViewById(R.id.play_container).setBackgroundResource(R.drawable.drawable_white_oval);		
		TextView play = (TextView) promoView.findViewById(R.id.play);
		play.setTextColor(this.context.getResources().getColor(R.color.app_main));
		play.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Regular.ttf"));
		play.setText(R.string.play_en);

		TextView playNow = (TextView) promoView.findViewById(R.id.play_now);
		playNow.setTextColor(this.context.getResources().getColor(R.color.app_main));
		playNow.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Regular.ttf"));
		playNow.setText(R.string.now_en);

		ImageView playbackground = (ImageView) promoView.findViewById(R.id.play_bg);
		// drawable_play must be an animation list, because the background is cast to
		// AnimationDrawable; frames cross-fade over 500 ms in and out, and the animation starts at
		// once.
		playbackground.setBackgroundResource(R.drawable.drawable_play);
		//Start the animation
		AnimationDrawable frameAnimation = (AnimationDrawable) playbackground.getBackground();
		frameAnimation.setEnterFadeDuration(500);
		frameAnimation.setExitFadeDuration(500);
		frameAnimation.start();

		//next draw

		TextView nextDrawJackpot = (TextView) promoView.findViewById(R.id.next_draw_jackpot);
		nextDrawJackpot.setTypeface(TypefaceCache.get(this.context, "fonts/Roboto-Thin.ttf"));
		nextDrawJackpot.setText(R.string.next_draw_en);
		TextView nextDrawDate = (TextView) promoView.findViewById(R.id.next_draw_date);
		nextDrawDate.setTypeface(TypefaceCache.get(this.context, "fonts/Roboto-Thin.ttf"));


		// option layout

		View optionsLayout = promoView.findViewById(R.id.sidebar_other_options);

		// The Top sidebar is looked up by the enum constant's name; without one the options layout
		// is hidden and the drawer is left untouched.
		LobbySidebar sidebar = game.getLobbySidebarByPosition(SidebarPosition.Top.toString());

		if(sidebar != null) {
			try {
				optionsLayout.setBackgroundColor(Color.parseColor(sidebar.getSidebarColor()));
			}catch (Exception ex) {
				ex.printStackTrace();
			}

			// The icons are set up before the options layout becomes visible.
			this.createPromoViewSidebar(game, sidebar, promoView);

			optionsLayout.setVisibility(View.VISIBLE);
		}
		else {
			optionsLayout.setVisibility(View.GONE);
		}

		// For the game whose id equals Statics.JOKER, the play-now container and the more-options
		// icon are hidden after all other setup.
		if(game.getLobbyGameId() == Statics.JOKER) {
			((FrameLayout) promoView.findViewById(R.id.play_now_container)).setVisibility(View.GONE);
			moreOptionsIcon.setVisibility(View.GONE);
		}

		return promoView;
	}

	/**
	 * Configures the Top sidebar of a promo view. If no option is available for Top, promoView
	 * itself is cast to DrawerLayout and locked closed, so the promo layout's root must be a
	 * DrawerLayout. Otherwise the info and statistics icons are shown only when their option value
	 * is non-zero.
	 */
	public void createPromoViewSidebar(LobbyGame game, LobbySidebar sidebar, View promoView) {

		if(!sidebar.getSidebarOptions().isOptionsAvailableForPosition(SidebarPosition.Top)) {
			((DrawerLayout) promoView).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
		else {

			// Info 
			ImageView infoIcon = (ImageView) promoView.findViewById(R.id.option_INFO);
			if(sidebar.getSidebarOptions().getInfo() != 0) {						
				try {
					// The tint defaults to black and becomes the game's secondary colour when one
					// is set; if that colour does not parse, the icon stays untinted but is still
					// shown.
					int infoIconColor = android.support.v4.content.ContextCompat.getColor(this.context, R.color.black);
					if(game != null && game.getLobbyBackgroundSecondaryColor() != null) {
						infoIconColor = Color.parseColor(game.getLobbyBackgroundSecondaryColor());
					}
					infoIcon.setColorFilter(infoIconColor);
				}catch (Exception ex) {
					ex.printStackTrace();
				}
				infoIcon.setVisibility(View.VISIBLE);
			}
			else {
				infoIcon.setVisibility(View.GONE);
			}

			// Statistics
			ImageView statisticsIcon = (ImageView) promoView.findViewById(R.id.option_STATISTICS);
			if(sidebar.getSidebarOptions().getStatistics() != 0) {						

				// This branch reads the game's colours without a null check, so it needs a
				// non-null game.
				ViewUtils.applyColorToImageViewViaHEXFormat(statisticsIcon,game.getLobbyBackgroundSecondaryColor(),game.getLobbyBackgroundColor());

				statisticsIcon.setVisibility(View.VISIBLE);
			}
			else {
				statisticsIcon.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * The after-play tile that leads back: to the favourite tickets when the coupon came from them,
	 * to the game lobby otherwise, or only closes the screen when there is nowhere to return to.
	 */
	public View createGameLobbyView(LobbyGame game, WinningNumber winningNumber, PageTile pageTile, boolean shouldReturn, boolean comesFrom) {

		View lobbyView = this.inflater.inflate(R.layout.activity_after_play_game_lobby_view, null);

		// A colour that will not parse keeps the layout background.
		try {
			lobbyView.setBackgroundColor(Color.parseColor(game.getLobbyBackgroundColor()));
		}catch (Exception ex) {
			ex.printStackTrace();
		}

		ImageView backgroundImage = (ImageView) lobbyView.findViewById(R.id.image);
		// The background colour and image follow the same rules as the promo card, with the
		// bundled lobby image used for a null or blank URL and as the Glide error fallback.
		if(game.getLobbyBackgroundImageURL() != null && !game.getLobbyBackgroundImageURL().equalsIgnoreCase("")) {
			Glide.with(this.context).load(game.getLobbyBackgroundImageURL()).error(R.drawable.lobby_background).into(backgroundImage);
		}
		else {
			Glide.with(this.context).load(R.drawable.lobby_background).into(backgroundImage);
		}

		ImageView logo = (ImageView) lobbyView.findViewById(R.id.logo);
		// Without a page tile the logo view keeps what the layout gives it; otherwise Glide loads
		// the logo chosen from the tile's game id.
		if(pageTile != null) {
			Glide.with(this.context).load(Integer.valueOf(ViewUtils.getGameLogo(pageTile.getTileGameId()))).into(logo);
		}

		TextView title = (TextView) lobbyView.findViewById(R.id.title);
		title.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Bold.ttf"));
		// shouldReturn takes precedence: false always gives the close label, and true gives the
		// favourites label when comesFrom is true and the game lobby label otherwise.
		if(!shouldReturn) {
			title.setText(R.string.close_en);
		}
		else if(comesFrom) {
			title.setText(R.string.back_to_favorites_en);
		}
		else {
			title.setText(R.string.back_to_game_lobby_en);
		}

		// The title is recoloured only when a winning number is given and its details colour is
		// not empty.
		if(winningNumber != null && !DateUtils.isEmpty(winningNumber.getDetailsTextColor())) {
			try {
				title.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return lobbyView;
	}

	/**
	 * Builds the past-draw results card; a null game returns the inflated layout with no styling
	 * and no sidebar, and a null format or missing winning number leaves text colours as laid out.
	 */
	public View createResultsView(LobbyGame game, GUIFormat format) {

		View resultsView = this.inflater.inflate(R.layout.activity_number_game_results_view, null);

		if(game != null) {
			// As in the promo view, a lobby background colour that will not parse keeps the
			// default background.
			try {
				resultsView.setBackgroundColor(Color.parseColor(game.getLobbyBackgroundColor()));
			}catch (Exception ex) {
				ex.printStackTrace();
			}

			// options menu
			ImageView moreResultsIcon = (ImageView) resultsView.findViewById(R.id.option_more_results_sidebar);

			// setting titles
			TextView title = (TextView) resultsView.findViewById(R.id.title);
			title.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Regular.ttf"));
			title.setText(R.string.past_draw_capitalized_en);
			TextView number = (TextView) resultsView.findViewById(R.id.draw_number);
			number.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Bold.ttf"));
			TextView date = (TextView) resultsView.findViewById(R.id.draw_date);
			date.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Regular.ttf"));


			//colour formatting
			if(format != null && format.getGuiConfiguration() != null) {
				// The winning-number style is found by the lobby game id; one try covers all four
				// calls on the same string, so a bad colour leaves the icon and all three texts
				// uncoloured.
				WinningNumber winningNumber = format.getGuiConfiguration().getWinningNumberByGameId(game.getLobbyGameId());

				if(winningNumber != null && !DateUtils.isEmpty(winningNumber.getDetailsTextColor())) {

					try {
						moreResultsIcon.setColorFilter(Color.parseColor(winningNumber.getDetailsTextColor()));
						title.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
						number.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
						date.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
					}
					catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}

			View optionsLayout = resultsView.findViewById(R.id.sidebar_results_options);

			// The results card uses the Bottom sidebar, handled the same way as the Top sidebar of
			// the promo card.
			LobbySidebar sidebar = game.getLobbySidebarByPosition(SidebarPosition.Bottom.toString());

			if(sidebar != null) {
				try {
					optionsLayout.setBackgroundColor(Color.parseColor(sidebar.getSidebarColor()));
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
				this.createResultsViewSidebar(game, sidebar, resultsView);
				optionsLayout.setVisibility(View.VISIBLE);
			}
			else {
				optionsLayout.setVisibility(View.GONE);
			}
		}

		return resultsView;
	}

	/**
	 * Configures the Bottom sidebar of a results view: when no option is available for Bottom, the
	 * root, which must be a DrawerLayout, is locked closed; otherwise the All, Details and Share
	 * icons are shown when their option values are non-zero, each tinted with the game's secondary
	 * colour or black.
	 */
	public void createResultsViewSidebar(LobbyGame game, LobbySidebar sidebar, View resultsView) {

		if(!sidebar.getSidebarOptions().isOptionsAvailableForPosition(SidebarPosition.Bottom)) {
			((DrawerLayout) resultsView).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
		else {
			// All
			ImageView allIcon = (ImageView) resultsView.findViewById(R.id.option_ALL);
			if(sidebar.getSidebarOptions().getAll() != 0) {

				try {
					// A tint that fails to parse leaves this icon unfiltered; the visibility below
					// is set either way.
					int infoIconColor = android.support.v4.content.ContextCompat.getColor(this.context, R.color.black);
					if(game != null && game.getLobbyBackgroundSecondaryColor() != null) {
						infoIconColor = Color.parseColor(game.getLobbyBackgroundSecondaryColor());
					}
					allIcon.setColorFilter(infoIconColor);
				}catch (Exception ex) {
					ex.printStackTrace();
				}

				allIcon.setVisibility(View.VISIBLE);
			}
			else {
				allIcon.setVisibility(View.GONE);
			}

			// Details
			ImageView detailsIcon = (ImageView) resultsView.findViewById(R.id.option_DETAILS);
			if(sidebar.getSidebarOptions().getDetails() != 0) {						

				try {
					int infoIconColor = android.support.v4.content.ContextCompat.getColor(this.context, R.color.black);
					if(game != null && game.getLobbyBackgroundSecondaryColor() != null) {
						infoIconColor = Color.parseColor(game.getLobbyBackgroundSecondaryColor());
					}
					detailsIcon.setColorFilter(infoIconColor);
				}catch (Exception ex) {
					ex.printStackTrace();
				}

				detailsIcon.setVisibility(View.VISIBLE);
			}
			else {
				detailsIcon.setVisibility(View.GONE);
			}

			// Share
			ImageView shareIcon = (ImageView) resultsView.findViewById(R.id.option_SHARE);
			if(sidebar.getSidebarOptions().getShare() != 0) {						
				try {
					int infoIconColor = android.support.v4.content.ContextCompat.getColor(this.context, R.color.black);
					if(game != null && game.getLobbyBackgroundSecondaryColor() != null) {
						infoIconColor = Color.parseColor(game.getLobbyBackgroundSecondaryColor());
					}
					shareIcon.setColorFilter(infoIconColor);
				}catch (Exception ex) {
					ex.printStackTrace();
				}
				shareIcon.setVisibility(View.VISIBLE);
			}
			else {
				shareIcon.setVisibility(View.GONE);
			}
		}
	}
}

/*
 * Builds the page list for a tutorial pager from a tutorial type, adding a TutorialFragment for
 * each page. The constructor fills tutorialItems once with consecutive keys from zero, each
 * pairing a string resource with a drawable resource. getItem, getCount and getItemId all read
 * that map, so pages appear in the order they were added. Which pages exist depends on the type:
 * one fixed page for several types, or one page per enabled lobby sidebar option or per offered
 * play option.
 */
package com.dalvodex.mdjs.util.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.PlayOptionType;
import com.dalvodex.mdjs.core.enumeration.TutorialType;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbyGame;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.LobbySidebar;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.enums.SidebarPosition;
import com.dalvodex.mdjs.core.model.setup.Content;
import com.dalvodex.mdjs.core.model.setup.PlayOption;
import com.dalvodex.mdjs.fragment.TutorialFragment;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public final class TutorialPagerAdapter extends FragmentPagerAdapter {

	private TutorialType tutorialType;
	/**
	 * Public and keyed by page position; each value pairs a title string resource (key) with a
	 * drawable resource (value), where 0 means the page has no image.
	 */
	public HashMap<Integer, Map.Entry<Integer, Integer>> tutorialItems;
	private Content content;
	private LobbyGame lobbyGame;

	/**
	 * Instantiates a new tutorial pager adapter.
	 *
	 * @param supportFragmentManager the support fragment manager
	 * @param tutorialType           the tutorial type
	 */
	public TutorialPagerAdapter(FragmentManager supportFragmentManager, TutorialType tutorialType) {
		// Passes a null lobby game, so this form suits only types other than GAME_LOBBY, which
		// dereferences the lobby game.
		this(supportFragmentManager, null, tutorialType);
	}

	/**
	 * Instantiates a new tutorial pager adapter.
	 *
	 * @param supportFragmentManager the support fragment manager
	 * @param lobbyGame              the lobby game
	 * @param tutorialType           the tutorial type
	 */
	public TutorialPagerAdapter(FragmentManager supportFragmentManager, LobbyGame lobbyGame, TutorialType tutorialType) {
		super(supportFragmentManager);
		this.lobbyGame = lobbyGame;
		this.tutorialType = tutorialType;
		// Each key is the map's size at the moment of adding, so keys run 0, 1, 2 with no gaps and
		// match pager positions.
		tutorialItems = new HashMap<Integer, Map.Entry<Integer, Integer>>();

		switch (this.tutorialType) {
		case OPERATOR_LOBBY:
			tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
				R.string.tutorial_operator_lobby_en, R.drawable.ic_tut_swipe_up));
			break;
		case GAME_LOBBY:
			// The sidebar is looked up by the enum constant's string form; a missing top sidebar
			// simply adds no pages from it.
			LobbySidebar topPosition =
				lobbyGame.getLobbySidebarByPosition(SidebarPosition.Top.toString());
			if (topPosition != null) {
				// A nonzero option value counts as enabled; for example, info and statistics both
				// nonzero give pages 0 and 1, and the bottom options continue from 2.
				if (topPosition.getSidebarOptions().getInfo() != 0) {
					tutorialItems.put(
						tutorialItems.size(),
						new AbstractMap.SimpleEntry<Integer, Integer>(
							R.string.tutorial_game_general_option_info_en,
							R.drawable.ic_tut_info));
				}
				if (topPosition.getSidebarOptions().getStatistics() != 0) {
					tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
						R.string.tutorial_game_general_option_statistics_en,
						R.drawable.ic_tut_statistics));
				}
			}

			LobbySidebar bottomPosition =
				lobbyGame.getLobbySidebarByPosition(SidebarPosition.Bottom.toString());
			if (bottomPosition != null) {
				if (bottomPosition.getSidebarOptions().getAll() != 0) {
					tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
						R.string.tutorial_game_past_draw_option_view_all_en,
						R.drawable.ic_tut_view_all));
				}
				if (bottomPosition.getSidebarOptions().getDetails() != 0) {
					tutorialItems.put(
						tutorialItems.size(),
						new AbstractMap.SimpleEntry<Integer, Integer>(
							R.string.tutorial_game_past_draw_option_view_details_en,
							R.drawable.ic_tut_view_more));
				}
				if (bottomPosition.getSidebarOptions().getShare() != 0) {
					tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
						R.string.tutorial_game_past_draw_option_share_en,
						R.drawable.ic_tut_share));
				}
			}
			break;
		case PLAY_GAME_OPTIONS:
			// The shake page is always first for this type; play-option pages follow in the order
			// favorites, quick pick, coupon, weather.
			tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
				R.string.tutorial_play_game_option_shake_en, R.drawable.ic_tut_shake));
			if (hasPlayOption(PlayOptionType.FAVORITES)) {
				tutorialItems.put(
					tutorialItems.size(),
					new AbstractMap.SimpleEntry<Integer, Integer>(
						R.string.tutorial_play_game_option_favorites_en,
						R.drawable.ic_tut_favorites));
			}

			if (hasPlayOption(PlayOptionType.QUICKPICK)) {
				tutorialItems.put(
					tutorialItems.size(),
					new AbstractMap.SimpleEntry<Integer, Integer>(
						R.string.tutorial_play_game_option_quick_pick_en,
						R.drawable.ic_tut_quickpick));
			}
			if (hasPlayOption(PlayOptionType.COUPON)) {
				tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
					R.string.tutorial_play_game_option_manual_pick_en,
					R.drawable.ic_tut_coupon));
			}
			if (hasPlayOption(PlayOptionType.WEATHER)) {
				tutorialItems.put(
					tutorialItems.size(),
					new AbstractMap.SimpleEntry<Integer, Integer>(
						R.string.tutorial_play_game_option_weather_en,
						R.drawable.ic_tut_weather));
			}
			break;
		case WEATHER:
			// A single text-only page; drawable 0 marks that it has no image.
			tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
				R.string.tutorial_weather_en, 0));
			break;
		case INFO:
			tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
				R.string.tutorial_generic_en, 0));
			break;
		case SET_LIMIT:
			tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
				R.string.tutorial_limit_en, 0));
			break;
		case SELF_EXCLUSION:
			tutorialItems.put(tutorialItems.size(), new AbstractMap.SimpleEntry<Integer, Integer>(
				R.string.tutorial_self_exclusion_en, 0));
			break;

		// Any other type leaves the map empty, so getCount returns 0 and the pager shows no pages.
		default:
			break;
		}
	}

	/**
	 * Checks for play option.
	 *
	 * @param playOptionType the play option type
	 * @return true, if the content offers the play option
	 */
	private boolean hasPlayOption(PlayOptionType playOptionType) {
		boolean result = false;

		// Stops at the first option whose type matches; an empty option list gives false.
		for (PlayOption option : content.presentationInterface.playOptions) {
			if (option.optionType == playOptionType) {
				result = true;
				break;
			}
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentPagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(int position) {
		TutorialFragment fragment = new TutorialFragment();
		Bundle bundle = new Bundle();

		// Assumes position is a key in the map, which holds for 0 up to getCount minus one.
		bundle.putInt("title", tutorialItems.get(position).getKey());
		bundle.putInt("drawable", tutorialItems.get(position).getValue());
		// The type travels as its ordinal, so the fragment must read it back against the same enum
		// order.
		bundle.putInt("type", tutorialType.ordinal());

		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Pages of each tutorial type get their own ids, so a pager that shows another tutorial does
	 * not get back the fragment of the same position from the tutorial shown before.
	 */
	@Override
	public long getItemId(int position) {
		// For example, a type with ordinal 2 gives ids 200, 201 and 202 for its first three pages;
		// ids stay distinct across types only while a tutorial has fewer than 100 pages.
		return tutorialType.ordinal() * 100L + position;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getPageTitle(int)
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		// Every page gets an empty title.
		return "";
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return tutorialItems.size();
	}
}

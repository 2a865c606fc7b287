/*
 * Root of the setup tree: a navigation type and ordered pages, each holding contents. The lookups
 * walk pages, then each page's contents, in order and return the first match or null, so a
 * duplicate id, game type or url resolves to its earliest occurrence.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.ContentType;
import com.dalvodex.mdjs.core.enumeration.GameType;
import com.dalvodex.mdjs.core.enumeration.NavigationType;

import java.util.ArrayList;

public class Setup {
	public static final String SETUP_PREFERENCE = "Setup";

	public NavigationType navigationType;
	public ArrayList<SetupPage> pages;

	/**
	 * pages starts empty rather than null so the lookups can loop before any page is added; each
	 * page's contents list must still be non-null.
	 */
	public Setup() {
		pages = new ArrayList<SetupPage>();
	}

	public Content getContentById(long contentId) {
		for (SetupPage page : pages) {
			for (Content content : page.contents) {
				if (content.contentId == contentId) {
					return content;
				}
			}
		}
		return null;
	}

	public void setContent(Content content) {
		for (SetupPage page : pages) {
			for (Content innerContent : page.contents) {

			}
		}

	}

	/**
	 * Compares enums by identity; a null argument matches the first content whose gameType is also
	 * null.
	 */
	public Content getContentByGameType(GameType gameType) {
		for (SetupPage page : pages) {
			for (Content content : page.contents) {
				if (content.gameType == gameType) {
					return content;
				}
			}
		}

		return null;
	}

	/**
	 * url must be non-null since equalsIgnoreCase is called on it; a content with a null url
	 * simply does not match.
	 */
	public Content getContentByUrl(String url) {
		for (SetupPage page : pages) {
			for (Content content : page.contents) {
				if (url.equalsIgnoreCase(content.url)) {
					return content;
				}
			}
		}
		return null;
	}

	/**
	 * Keeps duplicates and order: two GAME contents with the same game type yield that type twice.
	 */
	public ArrayList<GameType> getAvailableGameTypes() {
		ArrayList<GameType> gameTypes = new ArrayList<GameType>();
		for (SetupPage page : pages) {
			for (Content content : page.contents) {
				if (content.type == ContentType.GAME) {
					gameTypes.add(content.gameType);
				}
			}
		}

		return gameTypes;
	}
}

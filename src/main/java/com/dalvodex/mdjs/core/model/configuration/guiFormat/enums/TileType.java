/*
 * Eight constants from Web to Default, with ordinals 0 through 7 in order.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat.enums;

public enum TileType {
	
	Web, Game, CAT, Favorites, StoreLocator, PromosVC, CasinoVC, Default

}

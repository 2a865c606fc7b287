package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types Super 3 play types (Exact, Any or Combo)</p>
 *
 */
public enum Super3GameType {
	/**
	 * The explicit values 0, 1 and 2 match ordinal order, but getValue returns the stored field,
	 * not ordinal().
	 */
	EXACT(0), ANY(1), COMBO(2);

	private final int value;

	private Super3GameType(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}
}

package com.obvadex.renrenplay.android.util.pinyin;

/** Pairs a key with a character table or a table of pinyin strings. */

public class PinyinMapping {

	/**
	 * 
	 * Instantiates a new pinyin mapping.
	 */
	public PinyinMapping() {
	}

	/**
	 * Instantiates a new pinyin mapping.
	 *
	 * @param key the key
	 * @param table the table
	 */
	public PinyinMapping(String key, char[][] table) {
		// Only charTable is set here; pinyinTable stays null. The array is stored by reference.
		this.key = key;
		this.charTable = table;
	}

	/**
	 * Instantiates a new pinyin mapping.
	 *
	 * @param key the key
	 * @param table the table
	 */
	public PinyinMapping(String key, String[][] table) {
		// Only pinyinTable is set here; charTable stays null. The array is stored by reference.
		this.key = key;
		this.pinyinTable = table;
	}

	/** The key. */
	public String key;

	/** The table. */
	public char[][] charTable;

	/** string of all possible pronunciation pinyin_. */
	private String[][] pinyinTable;

	/**
	 * Gets the pinyin table.
	 *
	 * @return the pinyinTable
	 */
	public String[][] getPinyinTable() {
		return pinyinTable;
	}

	/**
	 * Sets the pinyin table.
	 *
	 * @param pinyin the pinyin to set
	 */
	public void setPinyinTable(String[][] pinyin) {
		this.pinyinTable = pinyin;
	}
}

package com.obvadex.renrenplay.android.util.pinyin;

/**
 * PinyinUtil utilities.
 * 
 */
public class PinyinUtil {

	/**
	 * Instantiates a new pinyin util.
	 */
	private PinyinUtil() {
		// This class is a collection of utility methods and cannot be
		// instantiated.
	}

	/**
	 * Fallback lookup for a character. No fallback map is available, so this
	 * always returns null.
	 *
	 * @param c the c
	 * @return fallback-pinyin as string array
	 */
	private static String[] lookupFallback(char c) {
		return null;
	}

	/**
	 * Get the first formatted Pinyin entry for the input Character with
	 * PinyinOutputFormat.
	 * 
	 *
	 * @param c the c
	 * @param format the format
	 * @return the First formatted Pinyin String
	 * @throws PinyinException the pinyin exception
	 */
	private static String getFirstFormattedPinyin(char c, PinyinOutputFormat format)
			throws PinyinException {

		// Only the first listed reading is used, so a character with several readings always gets
		// the one the dictionary lists first.
		String[] pinyinArray = formatPinyinArray(c, format);

		if (pinyinArray != null && pinyinArray.length > 0) {
			return pinyinArray[0];
		}
		else {
			return null;
		}
	}

	/**
	 * Format pinyin array with PinyinOutputFormat.
	 * 
	 *
	 * @param c the c
	 * @param format the format
	 * @return the formatted Array of Pinyin Strings
	 * @throws PinyinException the pinyin exception
	 */
	private static String[] formatPinyinArray(char c, PinyinOutputFormat format)
			throws PinyinException {

		String[] rawPinyinArray = getRawPinyinArray(c);

		if (rawPinyinArray != null) {

			// Formatting overwrites the array in place. This leaves the dictionary unchanged
			// because each lookup returns a newly split array.
			for (int i = 0; i < rawPinyinArray.length; i++) {
				rawPinyinArray[i] = PinyinFormatter.formatPinyin(rawPinyinArray[i], format);
			}
			return rawPinyinArray;
		}
		else {
			return null;
		}

	}

	/**
	 * Gets the raw pinyin array.
	 *
	 * @param c the c
	 * @return the raw pinyin array
	 */
	private static String[] getRawPinyinArray(char c) {

		// The first call loads the dictionary asset.
		return PinyinDictionary.getInstance().getPinyinArray(c);

	}

	/**
	 * Check fallback dictionary for direct matching pinyin.
	 *
	 * @param c the c
	 * @return the fallback pinyin
	 */
	public static String[] getFallbackPinyin(char c) {
		return lookupFallback(c);
	}

	/**
	 * Converts the input string to a PinyinOutputFormat pinyin string.
	 * 
	 *
	 * @param c the input string to format
	 * @param format the format
	 * @param pinyinSeparator pinyin separator, for example "", "-", " ", etc...
	 * @return the pinyin string
	 * @throws PinyinException the pinyin exception
	 */
	public static String convertToPinyin(String c, PinyinOutputFormat format,
			String pinyinSeparator) throws PinyinException {

		// Characters without an entry are copied unchanged. The separator follows a converted
		// character unless it sits at the last index. Example: with entries zhong1 and guo2, "中a国"
		// and "-" give "zhong1-aguo2". Lookup is per char, so a surrogate pair is looked up as two
		// halves.
		StringBuffer pinyinString = new StringBuffer();
		for (int i = 0; i < c.length(); i++) {

			String pinyinTmp = getFirstFormattedPinyin(c.charAt(i), format);

			if (pinyinTmp != null) {
				pinyinString.append(pinyinTmp);
				if (i != c.length() - 1) {
					pinyinString.append(pinyinSeparator);
				}
			}
			else {
				pinyinString.append(c.charAt(i));
			}
		}

		return pinyinString.toString();
	}

	/**
	 * Get Hanyu Pinyin string array for a single Unicode value with no
	 * modifications.
	 *
	 * @param c the c
	 * @return the dictionary pinyin
	 */
	public static String[] getDictionaryPinyin(char c) {
		// Unformatted dictionary readings, or null for an unknown character.
		return getRawPinyinArray(c);
	}

	/**
	 * Get Raw Pinyin formatted with PinyinOutputFormat.
	 * 
	 *
	 * @param c the c
	 * @param format the format
	 * @return the formatted Pinyin Array
	 * @throws PinyinException the pinyin exception
	 */
	public static String[] getFormattedPinyinArray(char c, PinyinOutputFormat format)
			throws PinyinException {

		return formatPinyinArray(c, format);
	}

	/**
	 * Extra pinyin source A; none is available, so this always returns null.
	 *
	 * @param c the c
	 * @return always null
	 */
	public static String[] getExtraPinyinA(char c) {
		return null;
	}

	/**
	 * Extra pinyin source B; none is available, so this always returns null.
	 *
	 * @param c the c
	 * @return always null
	 */
	public static String[] getExtraPinyinB(char c) {
		return null;
	}

	/**
	 * Extra pinyin source C; none is available, so this always returns null.
	 *
	 * @param c the c
	 * @return always null
	 */
	public static String[] getExtraPinyinC(char c) {
		return null;
	}

	/**
	 * Extra pinyin source D; none is available, so this always returns null.
	 *
	 * @param c the c
	 * @return always null
	 */
	public static String[] getExtraPinyinD(char c) {
		return null;
	}

}

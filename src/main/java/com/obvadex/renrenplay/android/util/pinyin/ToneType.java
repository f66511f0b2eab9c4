package com.obvadex.renrenplay.android.util.pinyin;

/**
 * ToneType for Tone notation formats.
 * 
 */
public class ToneType {

	/** with tone number type. */
	public static final ToneType WITH_TONE_NUMBER = new ToneType(
			"WITH_TONE_NUMBER");

	/** without tone type. */
	public static final ToneType WITHOUT_TONE = new ToneType("WITHOUT_TONE");

	/** with tone mark type. */
	public static final ToneType WITH_TONE_MARK = new ToneType("WITH_TONE_MARK");

	/** tone notation type name. */
	protected String name;

	/**
	 * Instantiates a new tone type.
	 *
	 * @param name the name
	 */
	protected ToneType(String name) {
		// Instances are compared by reference, and the protected constructor limits new ones to
		// subclasses; the name is only a label.
		this.setName(name);
	}

	/**
	 * Gets the tone notation type name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the tone notation type name.
	 *
	 * @param name the new name
	 */
	protected void setName(String name) {
		this.name = name;
	}
}

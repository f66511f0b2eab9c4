package com.obvadex.renrenplay.android.util.pinyin;

/**
 * CaseFormat for text output format types.
 * 
 */
public class CaseFormat {

	/** type UPPERCASE. */
	public static final CaseFormat UPPERCASE = new CaseFormat("UPPERCASE");

	/** type LOWERCASE. */
	public static final CaseFormat LOWERCASE = new CaseFormat("LOWERCASE");

	/** format type's name. */
	protected String name;

	/**
	 * Instantiates a new case format.
	 *
	 * @param name the name
	 */
	protected CaseFormat(String name) {
		// Instances are compared by reference; the name is only a label, so another instance with
		// the same name is still a different type.
		this.setName(name);
	}

	/**
	 * Gets the type name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the type name.
	 *
	 * @param name the new name
	 */
	protected void setName(String name) {
		this.name = name;
	}
}

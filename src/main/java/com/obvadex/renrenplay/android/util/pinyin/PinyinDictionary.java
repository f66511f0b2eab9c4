package com.obvadex.renrenplay.android.util.pinyin;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * PinyinDictionary - manages dictionary loading and access
 * 
 */
public class PinyinDictionary {

    /** The Properties. */
    private Properties properties = null;

    /**
     * The Class Delimiters.
     */
    class Delimiters {

        /**
         * The Constant OPEN_PAREN.
         */
        static final String OPEN_PAREN = "(";

        /**
         * The Constant CLOSE_PAREN.
         */
        static final String CLOSE_PAREN = ")";

        /**
         * The Constant SEPARATOR.
         */
        static final String SEPARATOR = ",";
    }

    /**
     * Instantiates a new pinyin dictionary.
     */
    private PinyinDictionary() {
        // Loading happens in the constructor, so the asset is read once per instance and reread
        // after resetInstance.
        loadDictionary();
    }

    /**
     * The Class DictionaryHolder.
     */
    private static class DictionaryHolder {

        /**
         * The Constant INSTANCE.
         */
        static PinyinDictionary INSTANCE = new PinyinDictionary();
    }

    /**
     * Reset default instance.
     * This will allow for creating a new PinyinDictionary() instance
     */
    static public void resetInstance() {
        // After this, the next getInstance builds a new dictionary and reloads the asset.
        if (DictionaryHolder.INSTANCE != null) {
            DictionaryHolder.INSTANCE = null;
        }
    }

    /**
     * Gets the pinyin entry.
     *
     * @param key the key
     * @return the pinyin entry
     */
    private String getPinyinEntry(char key) {

        // Keys are uppercase hex code points without padding. Example: '中' (U+4E2D) looks up
        // "4E2D", and 'a' looks up "61".
        String unicodeCodePoint = Integer.toHexString(key).toUpperCase();

        String stringEntry = getProperties().getProperty(unicodeCodePoint);

        if (!isValidEntry(stringEntry)) {
            return null;
        }

        return stringEntry;

    }

    /**
     * Getter/access singleton instance.
     *
     * @return the single instance of PinyinDictionary
     */
    static synchronized PinyinDictionary getInstance() {

        if (DictionaryHolder.INSTANCE == null) {
            DictionaryHolder.INSTANCE = new PinyinDictionary();
        }

        return DictionaryHolder.INSTANCE;
    }

    /**
     * Gets the pinyin properties.
     *
     * @return the properties
     */
    private Properties getProperties() {
        return properties;
    }

    /**
     * Loads the pinyin properties files dictionary.
     */
    private void loadDictionary() {

        InputStream inputStream = null;

        try {

            // Properties is assigned before opening the asset, so a caught failure leaves an empty
            // table rather than null, and lookups then return null.
            setProperties(new Properties());

            inputStream = AssetLoader.openAsset("pinyindb/unicode_to_hanyu_pinyin.properties");

            getProperties().load(inputStream);

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        catch (IOException e) {
            e.printStackTrace();

        } // try to catch an out of memory error for mobile devices.
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Checks if is valid entry.
     *
     * @param entry the entry
     * @return true, if is valid entry
     */
    private boolean isValidEntry(String entry) {
        // An entry must be wrapped in parentheses and must not be "(none0)". For example
        // "(zhong1,zhong4)" passes.
        return (entry != null) && (!entry.equals("(none0)")) && (entry.startsWith(Delimiters.OPEN_PAREN))
                && (entry.endsWith(Delimiters.CLOSE_PAREN));
    }

    /**
     * Sets the pinyin properties.
     *
     * @param properties the properties
     */
    private void setProperties(Properties properties) {
        this.properties = properties;
    }

    /**
     * Gets the pinyin array.
     *
     * @param key the key
     * @return the pinyin array
     */
    String[] getPinyinArray(char key) {

        // Strips the outer parentheses and splits on commas: "(zhong1,zhong4)" becomes
        // ["zhong1","zhong4"]. Each call builds a new array; unknown characters give null.
        String stringEntry = getPinyinEntry(key);

        if (stringEntry != null) {

            int openParenthesis = stringEntry.indexOf(Delimiters.OPEN_PAREN);
            int closeParenthesis = stringEntry.lastIndexOf(Delimiters.CLOSE_PAREN);

            String stringEntrySubset = stringEntry.substring(openParenthesis + 1, closeParenthesis);

            return stringEntrySubset.split(Delimiters.SEPARATOR);

        }
        else {

            return null;
        }

    }

}

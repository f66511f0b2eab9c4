package com.obvadex.renrenplay.android.util.pinyin;

import com.obvadex.renrenplay.android.PlayApplication;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * AssetLoader Properties resources assets loader utility.
 * 
 */
class AssetLoader {

	/**
	 * Opens references to Properties assets.
	 *
	 * @param assetName the name of Properties assets in the Assets folder
	 * @return the buffered input stream
	 */
	static BufferedInputStream openAsset(String assetName) {

		// Returns null when the asset cannot be opened; the error is only printed. The caller owns
		// the returned stream and must close it.
		BufferedInputStream bufferedInputStream = null;

		try {
			bufferedInputStream = new BufferedInputStream(PlayApplication
					.getInstance().getAssets().open(assetName));

		}
		catch (IOException e) {
			e.printStackTrace();

		}

		return bufferedInputStream;

	}
}

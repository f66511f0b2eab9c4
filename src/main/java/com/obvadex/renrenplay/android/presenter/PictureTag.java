package com.obvadex.renrenplay.android.presenter;

/**
 * Names the report screen's picks to the image selector: its simple name is the selector's
 * "fromType".
 */
final class PictureTag {
}

/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.alnedex.library.piaxi.ui.detail;

import androidx.lifecycle.ViewModel;

public final class DetailViewModel extends ViewModel {
}

/*
 * ViewModel subclass with no fields or methods of its own.
 */
package com.alnedex.library.piaxi.ui.fragment.script;

import androidx.lifecycle.ViewModel;

public final class ScriptViewModel extends ViewModel {
}

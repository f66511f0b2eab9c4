package com.alnedex.library.piaxi.ui.activity.subject

/**
 * One row of a topic's body: index 0 holds HTML text in label, 1 an image URL.
 */
class SubjectState {
    var index: Int = 0
    var label: String = ""
}

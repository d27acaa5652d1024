/*
 * One-shot UI event telling the picker that tag changes were saved.
 */
package com.quaderel.app.ui.event.tag

sealed class EventTagPickerUIModel {

    object TagsSaved : EventTagPickerUIModel()
}

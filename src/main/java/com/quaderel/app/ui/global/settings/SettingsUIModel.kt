/*
 * Lists the one-off results the settings view model reports, currently just account deletion.
 */
package com.quaderel.app.ui.global.settings

sealed class SettingsUIModel {
  object AccountDeleted : SettingsUIModel()
}

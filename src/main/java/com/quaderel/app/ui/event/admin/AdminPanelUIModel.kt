/*
 * Declares the closed set of UI states the admin panel observes.
 */
package com.quaderel.app.ui.event.admin

sealed class AdminPanelUIModel

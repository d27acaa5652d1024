/*
 * Singleton no-argument action that does nothing when invoked.
 */
package com.quaderel.app.ui.main

object OnAdminAuthorizedAction : () -> Unit by { }

/*
 * Forwards a nullable MainUIModel.ShowBanner to showBanner on the MainActivity given at
 * construction. The wrapper is a callable reference object with arity one.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class ShowBannerReference(o: MainActivity) : FunctionReference(1, o), Function1<MainUIModel.ShowBanner?, Unit> {
    override fun invoke(p1: MainUIModel.ShowBanner?) = (receiver as MainActivity).showBanner(p1)
    override val name: String get() = "showBanner"
    /**
     * The backslash keeps the dollar sign literal, so the descriptor matches the JVM name of the
     * nested ShowBanner class.
     */
    override fun getSignature(): String = "showBanner(Lcom/quaderel/app/ui/main/MainUIModel\$ShowBanner;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}

/*
 * Bound reference that passes a nullable MainUIModel.ShowEventTagPicker through to
 * showEventTagPicker on a MainActivity. It reports name, signature and owner for reflection and
 * for equality checks between references.
 */
package com.quaderel.app.ui.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("FunctionName", "INCONSISTENT_TYPE_PARAMETER_VALUES")
private class ShowEventTagPickerReference(o: MainActivity) : FunctionReference(1, o), Function1<MainUIModel.ShowEventTagPicker?, Unit> {
    /**
     * The receiver is the activity handed to the constructor, so this cast matches the stored
     * object's type.
     */
    override fun invoke(p1: MainUIModel.ShowEventTagPicker?) = (receiver as MainActivity).showEventTagPicker(p1)
    override val name: String get() = "showEventTagPicker"
    override fun getSignature(): String = "showEventTagPicker(Lcom/quaderel/app/ui/main/MainUIModel\$ShowEventTagPicker;)V"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MainActivity::class.java)
}

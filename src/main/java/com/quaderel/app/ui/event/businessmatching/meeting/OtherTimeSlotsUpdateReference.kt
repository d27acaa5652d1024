/*
 * Forwards a nullable list of time slot items to the bound fragment's onOtherTimeSlotsUpdate as a
 * one-argument function, and describes that target method's name, owner class and JVM signature to
 * FunctionReference.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingTimeSlotItem
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

// Bound reference to BusinessMatchingMeetingFragment.onOtherTimeSlotsUpdate
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class OtherTimeSlotsUpdateReference(fragment: BusinessMatchingMeetingFragment) :
    FunctionReference(1, fragment),
    Function1<List<BusinessMatchingTimeSlotItem>?, Unit> {

    /**
     * Invoking the object and calling updateOtherTimeSlots reach the fragment the same way.
     */
    override fun invoke(p: List<BusinessMatchingTimeSlotItem>?) = updateOtherTimeSlots(p)

    /**
     * The receiver is the fragment given to the constructor, so the cast holds.
     */
    fun updateOtherTimeSlots(list: List<BusinessMatchingTimeSlotItem>?) =
        (receiver as BusinessMatchingMeetingFragment).onOtherTimeSlotsUpdate(list)

    override val name: String get() = "onOtherTimeSlotsUpdate"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(BusinessMatchingMeetingFragment::class.java)

    /**
     * JVM descriptor for one java.util.List parameter and a void return; keep it matching the
     * method.
     */
    override fun getSignature() = "onOtherTimeSlotsUpdate(Ljava/util/List;)V"
}

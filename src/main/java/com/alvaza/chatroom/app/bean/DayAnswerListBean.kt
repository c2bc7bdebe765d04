/*
 * Carries one round of choice questions between screens in a Parcel. writeToParcel writes the
 * question list through each item's CREATOR and then the per-round count. createFromParcel reads
 * them back in that same order, so the two methods must stay in step.
 */
package com.alvaza.chatroom.app.bean

import android.os.Parcel
import android.os.Parcelable

/** One round of the daily choice quiz, passed to QuestionDayActivity as extra "data". */
class DayAnswerListBean(val list: List<RequestionDayBean>, val per_question_num: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(list)
        dest.writeInt(per_question_num)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayAnswerListBean> {
            // The list is read before readInt because writeTypedList ran before writeInt.
            override fun createFromParcel(source: Parcel) =
                DayAnswerListBean(source.createTypedArrayList(RequestionDayBean.CREATOR)!!, source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<DayAnswerListBean>(size)
        }
    }
}

/** One choice question: options a..f read "A.text" (blank when absent), answer is the right letter. */
class RequestionDayBean(
    val subject: String,
    val answer: String,
    val a: String,
    val b: String,
    val c: String,
    val d: String,
    val e: String,
    val f: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All eight fields go out as one string list, so the reader restores them by position.
        // Reordering this list or the constructor call below would shift every option.
        dest.writeStringList(listOf(subject, answer, a, b, c, d, e, f))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestionDayBean> {
            override fun createFromParcel(source: Parcel): RequestionDayBean {
                // Expects at least eight entries; a shorter list throws IndexOutOfBoundsException.
                val s = source.createStringArrayList()!!
                return RequestionDayBean(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7])
            }

            override fun newArray(size: Int) = arrayOfNulls<RequestionDayBean>(size)
        }
    }
}

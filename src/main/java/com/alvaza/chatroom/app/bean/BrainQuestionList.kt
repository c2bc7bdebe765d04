package com.alvaza.chatroom.app.bean

import android.os.Parcel
import android.os.Parcelable

/** The brain quiz's questions, passed to BrainQuestionActivity as extra "data". */
class BrainQuestionList(val list: MutableList<BrainQuestionBean>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(list)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrainQuestionList> {
            override fun createFromParcel(source: Parcel) =
                BrainQuestionList(source.createTypedArrayList(BrainQuestionBean.CREATOR)!!)

            override fun newArray(size: Int) = arrayOfNulls<BrainQuestionList>(size)
        }
    }
}

/** One riddle: the answer is spelled from the single-character options, in order. */
class BrainQuestionBean(val subject: String, val answer: String, val options: List<String>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subject)
        dest.writeString(answer)
        dest.writeStringList(options)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrainQuestionBean> {
            override fun createFromParcel(source: Parcel) =
                BrainQuestionBean(source.readString()!!, source.readString()!!, source.createStringArrayList()!!)

            override fun newArray(size: Int) = arrayOfNulls<BrainQuestionBean>(size)
        }
    }
}

/** The brain quiz's strength and the seconds until the next point comes back. */
data class BrainPowerBean(val cur_strength: Int, val countdown: Int?)

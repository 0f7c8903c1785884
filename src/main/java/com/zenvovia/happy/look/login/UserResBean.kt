/*
 * Carries the signed-in user's profile, session and attribution fields from login, and flattens
 * them into a Parcel. writeToParcel emits every constructor field once, in declaration order, and
 * whatever reads the Parcel back must take the same types in the same order, because a Parcel
 * stores no field names. Adding, removing or reordering a field therefore means changing the
 * writing and reading sides together. gender and the three session fields are var, so they can be
 * replaced on an existing instance without copying the bean.
 */
package com.zenvovia.happy.look.login

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeBool
import unnamed.writeNullableInt

/**
 * The signed-in user as login returns it: the session (sessionToken, valid until session_expired
 * in UTC, renewed with refreshToken) and the attribution data the reports carry; rearr_* are the
 * values of the user's latest re-attribution. drama_id and sid are -1 when unknown.
 */
data class UserResBean(
    val user_type: Int = 0,
    val status: Int = 0,
    val age: Int = 0,
    val coins: Int = 0,
    val is_vip: Int = 0,
    val vip_level: Int = 0,
    val login_days: Int = 0,
    val drama_id: Int = 0,
    val chapter_index: Int = 0,
    val sid: Int = 0,
    val id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val email: String? = null,
    var gender: String? = null,
    val device_id: String? = null,
    var sessionToken: String? = null,
    var refreshToken: String? = null,
    var session_expired: String? = null,
    val is_new: Boolean = false,
    val created_at: String? = null,
    val is_bind: Boolean = false,
    val check_in_days: Int = 0,
    val watched_count: Int = 0,
    val unlock_count: Int = 0,
    val country: String? = null,
    val tags: List<String>? = emptyList(),
    val ip: String? = null,
    val campain_id: String? = null,
    val schan: String? = null,
    val attribution_id: String? = null,
    val arr_platform: String? = null,
    val adjust_id: String? = null,
    val language: String? = null,
    val rearr_reason: Int? = null,
    val rearr_regtime: String? = null,
    val rearr_ip: String? = null,
    val rearr_campain_id: String? = null,
    val rearr_drama_id: String? = null,
    val rearr_chapter_index: String? = null,
    val rearr_sid: String? = null,
    val rearr_schan: String? = null,
    val rearr_afid: String? = null,
    val rearr_platform: String? = null,
    val rearr_country: String? = null
) : Parcelable, BaseIgnore {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Ints, strings and Booleans are interleaved exactly as the constructor lists them; for
        // example, is_new sits between session_expired and created_at, so a reader cannot group
        // the values by type.
        out.writeInt(user_type)
        out.writeInt(status)
        out.writeInt(age)
        out.writeInt(coins)
        out.writeInt(is_vip)
        out.writeInt(vip_level)
        out.writeInt(login_days)
        out.writeInt(drama_id)
        out.writeInt(chapter_index)
        out.writeInt(sid)
        out.writeString(id)
        out.writeString(nickname)
        out.writeString(avatar)
        out.writeString(email)
        out.writeString(gender)
        out.writeString(device_id)
        // The session and refresh tokens and their expiry are written like any other string, so a
        // copy read back from the Parcel carries the same session.
        out.writeString(sessionToken)
        out.writeString(refreshToken)
        out.writeString(session_expired)
        out.writeBool(is_new)
        out.writeString(created_at)
        out.writeBool(is_bind)
        out.writeInt(check_in_days)
        out.writeInt(watched_count)
        out.writeInt(unlock_count)
        out.writeString(country)
        // tags is nullable, and Parcel.writeStringList accepts a null list, so no null check is
        // needed here.
        out.writeStringList(tags)
        out.writeString(ip)
        out.writeString(campain_id)
        out.writeString(schan)
        out.writeString(attribution_id)
        out.writeString(arr_platform)
        out.writeString(adjust_id)
        out.writeString(language)
        // rearr_reason is Int?, which plain writeInt cannot take, so it goes through
        // writeNullableInt; every other rearr_ field is a String and uses writeString.
        out.writeNullableInt(rearr_reason)
        out.writeString(rearr_regtime)
        out.writeString(rearr_ip)
        out.writeString(rearr_campain_id)
        out.writeString(rearr_drama_id)
        out.writeString(rearr_chapter_index)
        out.writeString(rearr_sid)
        out.writeString(rearr_schan)
        out.writeString(rearr_afid)
        out.writeString(rearr_platform)
        out.writeString(rearr_country)
    }

    // @JvmField makes CREATOR a real static field, which is where Android's Parcelable machinery
    // looks for it by name.
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UserResBean> = TypedParcelCreator(-1) as Parcelable.Creator<UserResBean>
    }
}

/*
 * Holds the shared constants for the community screens: enum codes, string keys for arguments and
 * intents, string action names, a regex for marked-up links, and a map from event-state codes to
 * string resources. Each enum wraps one code in its `value` field. The codes differ from enum to
 * enum, so a code is only meaningful together with its enum.
 */
package net.talritor.bluetticloud.ui.community_v3

import net.talritor.bluetticloud.R

object CommunityV3Constant {

    /**
     * Codes are strings "1" to "3". `EndorseType` reuses "1" and "2" for `POST` and `LIFE`, but
     * its "3" means `COMMENT`, not `IDEA`, so a code cannot be moved between the two enums by
     * value.
     */
    enum class Type (val value: String) {
        POST("1"), // Post
        LIFE("2"), // Life
        IDEA("3"), // Idea
    }

    enum class EndorseType (val value: String) {
        POST("1"), // Post
        LIFE("2"), // Life
        COMMENT("3") // Comment
    }

    /**
     * Unlike the other enums, these codes are `Int` and are numbered differently: `POST` is 2 here
     * but "1" in `Type`, and `IDEA` is 5 here but "3" in `Type`.
     */
    enum class ReportType (val value: Int) {
        USER(1),
        POST(2),
        COMMENT(3),
        LIFE(4),
        IDEA(5),
    }

    /**
     * The `MessageType` constant names are in mixed case, unlike the other enums, so lookups by
     * name must match that casing.
     */
    enum class MessageType(val value: String) {
        Message("1"),
        Interaction("2"),
        Official("3"),
        ;
    }

    const val KEY_ARGUMENTS_TYPE = "type"

    const val KEY_ARGUMENTS_MODEL = "model"

    const val DETAIL_DATA = "detail_data"

    const val KEY_ARGUMENTS_USER_ID = "user_id"

    const val KEY_ARGUMENTS_VIDEO = "video"

    const val KEY_ARGUMENTS_PHOTO = "photo"

    const val KEY_TAG_ID = "tag_id"

    const val KEY_TAG_NAME = "tag_name"

    /**
     * Matches text between a pair of ampersands, and capture group 1 holds the inner text. For
     * "a&x&b", group 1 is "x". Because the inner text excludes '&', "&x&&y&" gives two matches,
     * "x" and "y".
     */
    const val LINK_PATTERN = "&([^&]*)&"

    const val KEY_INTENT_USER_FROM = "user_from"

    const val REQUEST_CODE_DETAIL = 1111

    const val VALUE_USER_FROM_COMMUNITY = "user_from_community"

    const val HAS_EDITED_POST = "HAS_EDITED_POST"

    /**
     * The two list codes, "1" and "2", are strings, so they must be compared as strings, not as
     * numbers.
     */
    const val VALUE_TYPE_ATTENTION = "1"
    const val VALUE_TYPE_FANS = "2"

    const val COCREATE_POST_SUCCESS = "COCREATE_POST_SUCCESS"
    const val COCREATE_POST_COMMENT_SUCCESS = "COCREATE_POST_COMMENT_SUCCESS"
    const val COCREATE_POST_VOTE_SUCCESS = "COCREATE_POST_VOTE_SUCCESS"
    const val COCREATE_POST_ADMIRE_SUCCESS = "COCREATE_POST_ADMIRE_SUCCESS"
    const val ACTION_POST_CREATE_SUCCESS = "POST_CREATE_SUCCESS"
    const val ACTION_POST_REPLY_SUCCESS = "POST_REPLY_SUCCESS"

    /**
     * Indicates whether it is a new message or a regular system message
     */
    const val KEY_COMMUNITY_NEW_ICON = "community_new_icon"
    const val KEY_COMMUNITY_MSG_TYPE = "community_msg_type"
    const val KEY_COMMUNITY_VERSION = "community_version"
    const val VALUE_COMMUNITY_VERSION_V2 = "V2"
    const val VALUE_COMMUNITY_VERSION_V3 = "V3"

    const val KEY_COMMUNITY_MEDIA_TYPE = "community_media_type"
    const val KEY_COMMUNITY_MEDIA_COVER = "community_media_cover"
    const val KEY_COMMUNITY_MEDIA_ID = "community_media_id"

    const val KEY_COMMUNITY_DETAIL_PAGE= "community_detail_page"

    const val KEY_COMMUNITY_DETAIL_ID= "community_detail_id"

    //Jump comment to details page parameters
    const val KEY_COMMUNITY_SECOND_COMMENT_BY_PICTURE= "key_community_second_comment_by_picture"

    const val KEY_COMMUNITY_DETAIL_TIME = "community_detail_time"

    const val KEY_COMMUNITY_DETAIL_DETAIL = "community_detail_detail"

    const val KEY_COMMUNITY_DETAIL_TITLE = "community_detail_title"

    /**
     * Only the keys "1", "2" and "3" are present. Looking up any other code returns null, so
     * callers need a fallback before resolving a string resource.
     */
    val EVENT_STATE_ID_MAP = mapOf(
        "1" to R.string.v3_community_event_not_started,
        "2" to R.string.v3_community_event_in_progress,
        "3" to R.string.v3_community_event_ended
    )
}

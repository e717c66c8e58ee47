/*
 * Turns a time value into a localized "ago" label or a formatted date, and hides empty TextViews.
 * getTimeSpan, getTimeSpanV3 and formatPushTime treat time as an elapsed duration in milliseconds.
 * getTimeForV3 treats it as a timestamp and subtracts it from the current clock. Buckets are
 * chosen by comparing against one minute (60,000), one hour (3,600,000), one day (86,400,000) and
 * thirty days (2,592,000,000), and DateUtils.howLong supplies the number. Past thirty days, or
 * when parsing fails, a TimeUtils formatter renders a date string instead.
 */
@file:JvmName("CommunityHelperKt")

package net.talritor.bluetticloud.ui.community_v2.tools

import android.content.Context
import android.view.View
import android.widget.TextView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.DateUtils
import net.talritor.bluetticloud.utils.TimeUtils

/**
 * 1小时内，多少分钟前
 * 1小时至1天内，多少小时前
 * 1天至30天内，多少天前
 * 超过30天，显示日期
 */
fun Context.getTimeSpan(time: String?, elseTime: String): String? {
    // A null time returns null here; elseTime is not formatted.
    time ?: return null
    var timeString: String? = null
    timeString = try {
        // A non-numeric time throws NumberFormatException, which the catch turns into the
        // formatted elseTime.
        var millis = time.toLong()
        when {
            // This version has no "just now" case. For example, 1,800,000 (30 minutes) lands here,
            // and so does any negative value.
            millis < 60 * 60 * 1000.toLong() -> {
                getString(
                    R.string.community_how_long_minutes,
                    DateUtils.howLong(millis, false)
                )
            }
            60 * 60 * 1000 <= millis && millis < 24 * 60 * 60 * 1000 -> {
                getString(
                    R.string.community_how_long_hours,
                    DateUtils.howLong(millis, false)
                )
            }
            // The L suffix is needed because 2,592,000,000 exceeds the Int range. For example,
            // 172,800,000 (two days) picks the days string.
            24 * 60 * 60 * 1000 <= millis && millis < 30 * 24 * 60 * 60 * 1000L -> {
                getString(
                    R.string.community_how_long_days,
                    DateUtils.howLong(millis, false)
                )
            }
            else -> {
                TimeUtils.timeCommunityFormat(elseTime)
            }
        }
    } catch (e: Exception) {
        return TimeUtils.timeCommunityFormat(elseTime)
    }
    return timeString
}

fun Context.getTimeSpanV3(time: String?, elseTime: String): String? {
    var timeString: String? = null
    timeString = try {
        // When time is null the let is skipped and timeString is null, which the next check
        // handles.
        timeString = time?.let {
            var millis = time.toLong()
            return@let when {
                // Anything under 60,000 ms, including negative values, shows the "now" text.
                millis < 60 * 1000.toLong() -> {
                    getString(R.string.v3_community_how_long_now)
                }
                60 * 100 <= millis && millis < 60 * 60 * 1000 -> {
                    getString(
                        R.string.v3_community_how_long_minutes,
                        DateUtils.howLong(millis, false)
                    )
                }
                60 * 60 * 1000 <= millis && millis < 24 * 60 * 60 * 1000 -> {
                    getString(
                        R.string.v3_community_how_long_hours,
                        DateUtils.howLong(millis, false)
                    )
                }
                24 * 60 * 60 * 1000 <= millis && millis < 30 * 24 * 60 * 60 * 1000L -> {
                    getString(
                        R.string.v3_community_how_long_days,
                        DateUtils.howLong(millis, false)
                    )
                }
                else -> {
                    TimeUtils.timeFormat(elseTime)
                }
            }
        }
        // Unlike getTimeSpan, a null time falls back to the formatted elseTime.
        if (timeString == null) {
            TimeUtils.timeFormat(elseTime)
        } else {
            timeString
        }
    } catch (e: Exception) {
        TimeUtils.timeFormat(elseTime)
    }
    return timeString
}

fun Context.getTimeForV3(time: String): String {
    var timeString: String
    timeString = try {
        // For example, a timestamp 90,000 ms older than now gives 90,000 and picks the minutes
        // string. A future timestamp gives a negative value and shows "now".
        var millis = System.currentTimeMillis() - time.toLong()
        when {
            millis < 60 * 1000.toLong() -> {
                getString(R.string.v3_community_how_long_now)
            }
            60 * 1000 <= millis && millis < 60 * 60 * 1000 -> {
                getString(
                    R.string.v3_community_how_long_minutes,
                    DateUtils.howLong(millis, false)
                )
            }
            60 * 60 * 1000 <= millis && millis < 24 * 60 * 60 * 1000 -> {
                getString(
                    R.string.v3_community_how_long_hours,
                    DateUtils.howLong(millis, false)
                )
            }
            24 * 60 * 60 * 1000 <= millis && millis < 30 * 24 * 60 * 60 * 1000L -> {
                getString(
                    R.string.v3_community_how_long_days,
                    DateUtils.howLong(millis, false)
                )
            }
            else -> {
                // Beyond thirty days, the timestamp string itself is formatted, since there is no
                // separate fallback argument.
                TimeUtils.timeFormat(time)
            }
        }
    } catch (e: Exception) {
        // A non-numeric time is passed straight to TimeUtils.timeFormat.
        return TimeUtils.timeFormat(time)
    }
    return timeString
}

/**
 * Uses the same buckets as getTimeSpanV3, but with push-message strings and
 * TimeUtils.pushTimeFormat as the date fallback.
 */
fun Context.formatPushTime(time: String?, elseTime: String) : String? {
    var timeString: String? = null
    timeString = try {
        timeString = time?.let {
            val millis = it.toLong()
            return@let when {
                millis < 60 * 1000.toLong() -> {
                    getString(R.string.push_message_just_now_text)
                }
                60 * 100 <= millis && millis < 60 * 60 * 1000 -> {
                    getString(
                        R.string.push_message_minute_ago_text,
                        DateUtils.howLong(millis, false)
                    )
                }
                60 * 60 * 1000 <= millis && millis < 24 * 60 * 60 * 1000 -> {
                    getString(
                        R.string.push_message_hour_ago_text,
                        DateUtils.howLong(millis, false)
                    )
                }
                24 * 60 * 60 * 1000 <= millis && millis < 30 * 24 * 60 * 60 * 1000L -> {
                    getString(
                        R.string.push_message_day_ago_text,
                        DateUtils.howLong(millis, false)
                    )
                }
                else -> {
                    TimeUtils.pushTimeFormat(elseTime)
                }
            }
        }
        // A null time, which leaves timeString null, falls back to the formatted elseTime.
        timeString ?: TimeUtils.pushTimeFormat(elseTime)
    } catch (e: Exception) {
        TimeUtils.pushTimeFormat(elseTime)
    }
    return timeString
}

/**
 * Text made only of spaces counts as non-empty and stays visible. GONE also frees the view's
 * layout space.
 */
fun TextView.emptyHide() {
    visibility = if (text.toString().isNotEmpty()) View.VISIBLE else View.GONE
}

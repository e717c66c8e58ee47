/*
 * Reads the user id first, so each delete is scoped to that user; an empty serial takes the same
 * all-records branch as null.
 */
package net.talritor.bluetticloud.ui.device.data.repository

import net.talritor.bluetticloud.common.BluettiUtils

/**
 * 清理执行过远程操作命令的历史记录
 * deviceSn不为空时，会删除指定deviceSn的历史记录，为空时，清除当前用户所有远程操作历史记录
 * */
internal suspend fun DeviceBaseRepository.deleteRemoteMngHistoryRecords(deviceSn: String?) {
    val uid = BluettiUtils.getUserId()
    if (!deviceSn.isNullOrEmpty()) {
        commDao.deleteRemoteMngHistoryBySn(deviceSn, uid)
    } else {
        commDao.deleteRemoteMngHistoryByUid(uid)
    }

}

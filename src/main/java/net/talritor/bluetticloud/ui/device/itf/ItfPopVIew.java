package net.talritor.bluetticloud.ui.device.itf;

/**
 * 更多设置弹窗功能
 */
public interface ItfPopVIew {

    /**
     * 设为默认
     */
    void setDefault();
    /**
     * 删除群组
     */
    void delGroup();

    /**
     * 拉人入组
     */
    void inviteGroupMember();

}

/*
 * Holds a service order's integer status codes as constants. Negative values mark requests that
 * ended early through user cancellation, service rejection or a failed test. Positive values cover
 * the applying, visiting, testing, shipping, commenting and repair-finished stages.
 */
package net.talritor.bluetticloud.ui.service.data

object ServingStatus {
    const val COMMENTED = 101               //已评价
    const val WAITING_COMMENT = 100         //待评价
    const val REPAIR_FINISH = 1001          //维修完成

    const val USER_CANCEL = -1              //用户取消
    const val SERVER_REJECT = -2            //服务拒绝


    const val APPLYING_WAITING = 1          //申请中
    const val APPLIED_VISITING = 2          //已受理,服务中
    const val TEST_PASS_WAITING = 3         //检测通过
    const val TEST_PASS_RECALL = 31         //待召回
    const val TEST_PASS_SENDING = 32        //寄件中
    const val SENT_WAITING_RECEIVE = 51     //寄件中

    const val TEST_PASS_CHANGE_TIME = 41    //待修改上门时间
    const val TEST_FAIL = -3                //检测不通过
}

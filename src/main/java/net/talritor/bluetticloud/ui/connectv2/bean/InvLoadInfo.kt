package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * Every field defaults to zero or a new empty list, so a no-argument instance reads as no load;
 * nothing here ties sysPhaseNumber to phaseList size.
 */
data class InvLoadInfo(
    var dcLoadTotalPower:Long = 0, //直流负载总功率
    var dcLoadTotalEnergy:Float = 0f,  //直流负载总电能
    //5v
    var dc5VPower:Int = 0,//5v负载功率
    var dc5VCurrent:Float = 0f,//5v负载电流
    //12V
    var dc12VPower:Int = 0,//12v负载功率
    var dc12VCurrent:Float = 0f,//12v负载电流
    var dc12Volt:Int = 0,//12V电压
    //24v
    var dc24VPower:Int = 0,//24v负载功率
    var dc24VCurrent:Float = 0f,//24v负载电流
    var dc24Volt:Int = 0,//24V电压
    //总
    var dcVoltTotal:Float = 0f, //直流总电压
    var dcCurrentTotal:Float = 0f, //直流负载总电流
    //AC
    var acLoadTotalPower:Long = 0, //AC负载总功率
    var acLoadTotalEnergy:Float = 0f, //交流端负载总电能
    var sysPhaseNumber: Int =0, //单机输出路数目
    var phaseList:MutableList<InvACPhaseInfo> = ArrayList() //各项AC负载信息
)

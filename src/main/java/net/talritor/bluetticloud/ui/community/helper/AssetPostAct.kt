/*
 * Manages post drafts for a community post editor in two stores. The first is a single draft list,
 * serialized with Gson into a key-value slot through DeviceControlValue. The second is a Room
 * table of BeanDraftbox rows keyed by a timeID string. Room reads and writes run inside
 * ktxRunOnBgCache blocks, so results reach callers through lambdas invoked inside those blocks
 * rather than as return values. Each row's msg holds a JSON array of BeanPtInfo, and updates parse
 * it, change it, then write the row back with a fresh timestamp from getNewTime.
 */
package net.talritor.bluetticloud.ui.community.helper

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import androidx.core.app.ActivityCompat
import java.text.SimpleDateFormat
import net.talritor.bluetticloud.data.db.AppDatabase
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.community.bean.BeanPtInfo
import net.talritor.bluetticloud.ui.community.room.draft.BeanDraftbox
import net.talritor.bluetticloud.ui.community.room.draft.RoomDraftDao
import net.talritor.bluetticloud.ui.device.tools.DeviceControlValue
import net.talritor.lib_base.base.ktxRunOnBgCache
import net.talritor.lib_base.utils.LogUtils

class AssetPostAct {
    private val DRAFTDATA = "draftdata"
    /**
     * Resolved lazily on first access, so constructing this class does not touch the database.
     */
    val roomDraftDao: RoomDraftDao by lazy {
        AppDatabase.getInstance().roomDraftDao()
    }

    /**
     * When the storage permission is missing, this requests it with request code 1 and returns
     * without opening the gallery, so the caller has to call again after the grant. Otherwise it
     * opens an image-only picker allowing 1 to maxPhoto picks and delivers the results to
     * listener.
     */
    fun requestPhoto(maxPhoto:Int,co:Activity, listener: OnResultCallbackListener<LocalMedia>) {


            if (!PermissionChecker.checkSelfPermission(co, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                ActivityCompat.requestPermissions(co, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),1)
            }else{
                PictureSelector.create(co)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isPageStrategy(true)
                    .setRecyclerAnimationMode(-1)
                    .isMaxSelectEnabledMask(true)
                    .setMaxSelectNum(maxPhoto)
                    .setMinSelectNum(1)
                    .setImageSpanCount(4)
                    .setRequestedOrientation(-1)
                    .isPreviewImage(true)
                    .isPreviewVideo(false)
                    .isGif( false)
                    .isOpenClickSound(false)
                    .forResult(listener)
            }



    }

    /**
     * Serializes the whole list to JSON and stores it under DRAFTDATA; a null list clears the slot
     * by storing null.
     */
    fun saveDraft(data: List<BeanPtInfo>?) {
        if (data != null) {
            val json = Gson().toJson(data)
            DeviceControlValue.setKey(DRAFTDATA,json)
            if (data == null) {
                DeviceControlValue.setKey(DRAFTDATA,null)
            }
        } else {
            DeviceControlValue.setKey(DRAFTDATA,null)
        }
        LogUtils.show("saveDraft", data)
    }

    /**
     * Returns null when the slot is empty or the JSON fails to parse, since the exception is
     * printed and swallowed. A stored empty array "[]" is not an empty string, so it yields an
     * empty list rather than null.
     */
    fun getDraft(): List<BeanPtInfo>? {
        try {
            if (!TextUtils.isEmpty(DeviceControlValue.getKey(DRAFTDATA))) {
                LogUtils.show("zxczc",DeviceControlValue.getKey(DRAFTDATA))
                val type = object : TypeToken<List<BeanPtInfo>>() {}.type
                return Gson().fromJson<List<BeanPtInfo>>(DeviceControlValue.getKey(DRAFTDATA), type)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Calls b inside the background block with the row count, reporting 0 when the DAO returns
     * null.
     */
    fun getRoomDraftSize(b: (size:Int)->Unit){
        ktxRunOnBgCache {
            val listDrafts = roomDraftDao.getListDrafts()
            if (listDrafts != null) {
                b(listDrafts.size)
            } else {
                b(0)
            }
        }
    }

    /**
     * Unlike getRoomDraftSize, b is never called when the DAO returns null, so a caller waiting on
     * it gets no callback.
     */
    fun getRoomList(b: (list: MutableList<BeanDraftbox>) -> Unit){
        ktxRunOnBgCache {
            val listDrafts = roomDraftDao.getListDrafts()
            if (listDrafts != null) {
                b(listDrafts.toMutableList())
            }
        }
    }


    /**
     * Works as an upsert keyed by ltime: an existing row gets the new JSON, ids and timestamp,
     * otherwise a new row is inserted with ltime as its timeID. A null list does nothing and
     * leaves any stored row untouched.
     */
    fun saveRoomDraft(data: List<BeanPtInfo>?,ltime:String,newpreId: String?,newtopId: String?) {
        LogUtils.show("saveRoomDraft",ltime,newpreId,Gson().toJson(data))
        if (data!=null){
            val json = Gson().toJson(data)
            // The JSON string is built before entering the background block, so the stored text
            // reflects data as it was at call time even if the list changes afterwards.
            data.ktxRunOnBgCache {
                //根据ltime判断是否存在
                val draftboxInfo = roomDraftDao.findDraftboxInfo(ltime)
                if (draftboxInfo != null) {
                    draftboxInfo.time = getNewTime()
                    draftboxInfo.msg = json
                    draftboxInfo.preId=newpreId
                    draftboxInfo.topId=newtopId
                    roomDraftDao.updateRoomDraft(draftboxInfo)
                } else {
                    val beanDraftbox = BeanDraftbox(
                        time = getNewTime(),
                        msg = json,
                        timeID = ltime,
                        preId = newpreId
                        ,
                        topId = newtopId
                    )
                    roomDraftDao.insertRoomDraft(beanDraftbox)
                }
            }
        }
    }

    /**
     * Deletes by timeID string; b runs after the DAO call, inside the background block.
     */
    fun deleteStringRoomDraft(data:String,b:()->Unit){
        LogUtils.show("deleteStringRoomDraft",data)
        data.ktxRunOnBgCache {
            roomDraftDao.deleteStringRoomDraft(data)
            b()
        }
    }

    /**
     * Sets preId and refreshes the timestamp; no row is created when ltime is not found.
     */
    fun updataPreIdRoomDraft(ltime:String, preId:String?){
        ktxRunOnBgCache {
            //根据ltime判断是否存在
            val draftboxInfo = roomDraftDao.findDraftboxInfo(ltime)
            if (draftboxInfo != null) {
                draftboxInfo.time = getNewTime()
                draftboxInfo.preId = preId
                roomDraftDao.updateRoomDraft(draftboxInfo)
            }
        }
    }

    /**
     * Sets text to idValue on every entry whose imgName equals key (case-sensitive), then
     * re-serializes the list. For example, with entries named a, b, a and key a, both a entries
     * get idValue. When no row matches ltime, nothing is written.
     */
    fun updataRoomDraft(ltime: String,key: String,idValue:String?) {
        ktxRunOnBgCache  {
            //根据ltime判断是否存在
            val draftboxInfo = roomDraftDao.findDraftboxInfo(ltime)
            if (draftboxInfo != null) {
                draftboxInfo.time = getNewTime()
                //解析json
                val type = object : TypeToken<List<BeanPtInfo>>() {}.type
                val fromJson = Gson().fromJson<List<BeanPtInfo>>(draftboxInfo.msg, type)
                for (i in fromJson.indices) {
                    if (fromJson[i].imgName.equals(key,false)) {
                        fromJson[i].text=idValue
                    }
                }
                // 将指定属性的值重新赋值给原始对象
                val updatedJson = Gson().toJson(fromJson)
                draftboxInfo.msg=updatedJson
            }
            if (draftboxInfo != null) {
                roomDraftDao.updateRoomDraft(draftboxInfo)
            }
        }
    }



    /**
     * The pattern has one-second precision, so two saves within the same second get equal time
     * strings; the device's default locale and time zone apply.
     */
    fun getNewTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(System.currentTimeMillis())
    }
}

/*
 * Exposes community data from RepositoryCommunity to the UI as LiveData in two styles. Single
 * requests wrap one repository call in a flow that emits its result once; asLiveData starts that
 * flow when the LiveData gets an active observer. Lists use Paging 2: a DataSource.Factory builds
 * a fresh data source on each create(), and toLiveData turns it into a LiveData of PagedList with
 * prefetch distance pageDistance. The two follower lists share followListDataSource, so
 * refreshSubsribePage reloads whichever of them created its source last.
 */
package net.talritor.bluetticloud.ui.community.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.community.bean.BeanFlowwerUser
import net.talritor.bluetticloud.ui.community.bean.BeanListByUserId
import net.talritor.bluetticloud.ui.community.bean.BeanPostCap
import net.talritor.bluetticloud.ui.community.bean.BeanPostInvitation
import net.talritor.bluetticloud.ui.community.bean.BeanPtInfo
import net.talritor.bluetticloud.ui.community.bean.BeanQstFollowers
import net.talritor.bluetticloud.ui.community.bean.BeanThumb
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.bean.SubscribeBean
import net.talritor.bluetticloud.ui.community.data.datasource.FollowMeDataSource
import net.talritor.bluetticloud.ui.community.data.datasource.ListPageDataSource
import net.talritor.bluetticloud.ui.community.data.datasource.ListPageUserFollowDataSource
import net.talritor.bluetticloud.ui.community.data.datasource.ListlistByTopicSource
import net.talritor.bluetticloud.ui.community.data.datasource.ListlistByUserIdDataSource
import net.talritor.bluetticloud.ui.community.data.datasource.MyFollowersDataSource
import net.talritor.bluetticloud.ui.community.data.datasource.MyMomentsDataSource
import net.talritor.bluetticloud.ui.community.data.repository.RepositoryCommunity

/**
 *Describe :社区
 */
class ModelCommunity constructor(private var deviceInfoRepository: RepositoryCommunity) :
    ViewModel() {
    /**
     *预加载的数量
     */
    val pageDistance = 3
    /**
     * Holds the data source most recently built by followMePage or myFollowersPage, and stays null
     * until one of those factories' create() runs.
     */
    private var followListDataSource: DataSource<Int, BeanFlowwerUser>? = null


    /**
     * Each call returns a new LiveData, so each caller triggers its own request. If observers
     * leave for longer than the asLiveData timeout and then return, the block runs again and
     * repeats the request.
     */
    fun bannerList() = flow {
        val bannerList = deviceInfoRepository.bannerList()
        emit(bannerList)
    }.asLiveData()

    fun fileApplyId() = flow {
        val fileApplyId = deviceInfoRepository.fileApplyId()
        emit(fileApplyId)
    }.asLiveData()

    /**
     * The repository result is emitted as is, and nothing here catches or maps failures, so any
     * success or error state has to travel inside the returned value.
     */
    fun fileUpload(beanPtInfo: BeanPtInfo, preUploadId: String) = flow {
        val bannerList = deviceInfoRepository.fileUpload(beanPtInfo, preUploadId)
        emit(bannerList)
    }.asLiveData()

    fun bannerDetail(id: String) = flow {
        val bannerList = deviceInfoRepository.bannerDetail(id)
        emit(bannerList)
    }.asLiveData()

    fun topsListInfo(b: BeanQstFollowers) = flow {
        val bannerList = deviceInfoRepository.topsListInfo(b)
        emit(bannerList)
    }.asLiveData()

    fun userFollowers(beanqstinvation: BeanQstFollowers) = flow {
        val bannerList = deviceInfoRepository.userFollowers(beanqstinvation)
        emit(bannerList)
    }.asLiveData()

    fun userFollower(subscribeBean: SubscribeBean) = flow {
        val bannerList = deviceInfoRepository.userFollower(subscribeBean)
        emit(bannerList)
    }.asLiveData()

    fun pageHot() = flow {
        val bannerList = deviceInfoRepository.pageHot()
        emit(bannerList)
    }.asLiveData()

    fun postInvitationSave(postData: BeanPostInvitation) = flow {
        val bannerList = deviceInfoRepository.postInvitationSave(postData)
        emit(bannerList)
    }.asLiveData()

    fun postInvitation(postData: BeanPostCap) = flow {
        val bannerList = deviceInfoRepository.postInvitation(postData)
        emit(bannerList)
    }.asLiveData()

    fun recommend(userFollowersPost: BeanQstFollowers) = flow {
        val bannerList = deviceInfoRepository.recommend(userFollowersPost)
        emit(bannerList)
    }.asLiveData()

    fun getFollowerMePage(beanqstinvation: BeanListByUserId) = flow {
        val bannerList = deviceInfoRepository.getFollowerMePage(beanqstinvation)
        emit(bannerList)
    }.asLiveData()

    fun getMyFollowersPage(beanqstinvation: BeanListByUserId) = flow {
        val bannerList = deviceInfoRepository.getMyFollowersPage(beanqstinvation)
        emit(bannerList)
    }.asLiveData()


    /**
     * With page size 10 and Paging's default initial load hint of three pages, the first load asks
     * for 30 items. The next 10 are requested once the list is accessed within 3 items of its
     * loaded end.
     */
    fun followMePage(): LiveData<PagedList<BeanFlowwerUser>> {
        val pageConfig = PagedList.Config.Builder().setPageSize(10)
            .setPrefetchDistance(pageDistance)
            .build()
        // create() runs again after every invalidation and overwrites followListDataSource each
        // time, which keeps refreshSubsribePage pointed at the source currently in use.
        return object : DataSource.Factory<Int, BeanFlowwerUser>() {
            override fun create(): DataSource<Int, BeanFlowwerUser> {
                followListDataSource =
                    FollowMeDataSource(deviceInfoRepository, pageConfig.pageSize)
                return followListDataSource as FollowMeDataSource
            }
        }.toLiveData(pageConfig)
    }

    /**
     * 通知委托类刷新
     */
    fun refreshSubsribePage() {
        // Invalidating makes the paged LiveData call create() again and reload from the first
        // page. Before any source exists this does nothing. Only the source stored last is
        // reached, so if both follower lists are live, the other one is not refreshed.
        followListDataSource?.invalidate()
    }

    fun give(data: BeanThumb) = flow {
        val bannerList = deviceInfoRepository.give(data)
        emit(bannerList)
    }.asLiveData()

    /**
     * Only the page size comes from beanQstFollowers; the data source is built from the repository
     * alone.
     */
    fun userFollowersPost(beanQstFollowers: BeanQstFollowers): LiveData<PagedList<InvitationBean>> {
        val config =
            PagedList.Config.Builder().setPageSize(beanQstFollowers.pageSize)
                .setPrefetchDistance(pageDistance)
                .build()
        return object : DataSource.Factory<Int, InvitationBean>() {
            override fun create(): DataSource<Int, InvitationBean> {
                return ListPageUserFollowDataSource(deviceInfoRepository)
            }
        }.toLiveData(config)

    }

    /**
     * The request bean sets the page size and is also passed to every ListPageDataSource, so
     * sources rebuilt after invalidation reuse that same bean object.
     */
    fun page(userFollowersPost: BeanQstFollowers): LiveData<PagedList<InvitationBean>> {
        val config =
            PagedList.Config.Builder().setPageSize(userFollowersPost.pageSize)
                .setPrefetchDistance(pageDistance)
                .build()
        return object : DataSource.Factory<Int, InvitationBean>() {
            override fun create(): DataSource<Int, InvitationBean> {
                return ListPageDataSource(deviceInfoRepository, userFollowersPost)
            }
        }.toLiveData(config)

    }

    /**
     * The factory captures the topic id, so every source created after an invalidation queries the
     * same topic, 10 items per page.
     */
    fun listByTopicId(
        id: String
    ): LiveData<PagedList<InvitationBean>> {
        val config = PagedList.Config.Builder().setPageSize(10)
            .setPrefetchDistance(pageDistance).build()
        return object : DataSource.Factory<Int, InvitationBean>() {
            override fun create(): DataSource<Int, InvitationBean> {
                return ListlistByTopicSource(deviceInfoRepository, id)
            }
        }.toLiveData(config)

    }

    /**
     * Mirrors followMePage but stores a MyFollowersDataSource in the shared field. Once its
     * create() runs, refreshSubsribePage targets this list instead.
     */
    fun myFollowersPage(): LiveData<PagedList<BeanFlowwerUser>> {
        val pageConfig = PagedList.Config.Builder().setPageSize(10)
            .setPrefetchDistance(pageDistance)
            .build()
        return object : DataSource.Factory<Int, BeanFlowwerUser>() {
            override fun create(): DataSource<Int, BeanFlowwerUser> {
                followListDataSource =
                    MyFollowersDataSource(deviceInfoRepository, pageConfig.pageSize)
                return followListDataSource as MyFollowersDataSource
            }
        }.toLiveData(pageConfig)
    }


    /**
     * This paged overload is keyed by a user id string, while the overload taking BeanListByUserId
     * makes one request instead of paging.
     */
    fun listByUserId(uid: String): LiveData<PagedList<InvitationBean>> {
        val config = PagedList.Config.Builder().setPageSize(10)
            .setPrefetchDistance(pageDistance).build()
        return object : DataSource.Factory<Int, InvitationBean>() {
            override fun create(): DataSource<Int, InvitationBean> {
                return ListlistByUserIdDataSource(deviceInfoRepository, uid)
            }
        }.toLiveData(config)
    }

    fun listByUserId(beanqstinvation: BeanListByUserId) = flow {
        val bannerList = deviceInfoRepository.listByUserId(beanqstinvation)
        emit(bannerList)
    }.asLiveData()

    /**
     * Built from the repository alone, with no id or request bean, and paged 10 at a time.
     */
    fun myMoments(): LiveData<PagedList<InvitationBean>> {
        val config = PagedList.Config.Builder().setPageSize(10)
            .setPrefetchDistance(pageDistance).build()
        return object : DataSource.Factory<Int, InvitationBean>() {
            override fun create(): DataSource<Int, InvitationBean> {
                return MyMomentsDataSource(deviceInfoRepository)
            }
        }.toLiveData(config)

    }

    /**
     * Nothing here invalidates any paged list, such as myMoments, so reloading a list after a
     * removal is up to the caller.
     */
    fun removeMoments(postId: String) = flow {
        val bannerList = deviceInfoRepository.removeMoments(postId)
        emit(bannerList)
    }.asLiveData()
}

package net.talritor.bluetticloud.ui.community_v2.viewmodel

import androidx.lifecycle.MutableLiveData
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityDisUserBean

/**
 * Top-level, so one instance is shared process-wide, outside any ViewModel.
 */
val disUserLiveData = MutableLiveData<CommunityDisUserBean>()

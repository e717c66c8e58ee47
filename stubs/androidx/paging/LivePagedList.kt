// Stand-in for androidx.paging:paging-runtime-ktx 2.1 (not served by Maven Central): its
// DataSource.Factory.toLiveData extension, built on paging-runtime's LivePagedListBuilder.
package androidx.paging

import androidx.lifecycle.LiveData

fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(config: PagedList.Config): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, config).build()

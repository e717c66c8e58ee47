/*
 * Registers SOP dependencies with Koin: one shared SopRepository over AfterSaleApiService, and
 * SopViewModel instances built from it plus a FileRepository that another module must provide.
 */
package net.talritor.bluetticloud.ui.sop.di

import net.talritor.bluetticloud.data.api.AfterSaleApiService
import net.talritor.bluetticloud.ui.common.repo.FileRepository
import net.talritor.bluetticloud.ui.sop.repository.SopRepository
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sopModule = module {
    single {
        //Repository
        SopRepository(get<AfterSaleApiService>())
    }
    viewModel {
        //ViewModel
        SopViewModel(get<SopRepository>(), get<FileRepository>())
    }
}
